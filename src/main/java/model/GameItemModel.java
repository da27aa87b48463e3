/*
 * Immutable record of one Gali Desawar market: nine strings set once in constructor order. Unlike
 * GameItem it has only an open time, with no close time, close result status or chart link.
 */
package model;

/** A Gali Desawar market, as its game list sends it. */
public final class GameItemModel {

    public final String id;
    public final String name;
    public final String nameHindi;
    public final String openTime;
    public final String openTimeLabel;
    public final String gameStatus;
    public final String marketStatus;
    public final String openResultStatus;
    public final String result;

    public GameItemModel(String id, String name, String nameHindi, String openTime, String openTimeLabel, String gameStatus, String marketStatus, String openResultStatus, String result) {
        this.id = id;
        this.name = name;
        this.nameHindi = nameHindi;
        this.openTime = openTime;
        this.openTimeLabel = openTimeLabel;
        this.gameStatus = gameStatus;
        this.marketStatus = marketStatus;
        this.openResultStatus = openResultStatus;
        this.result = result;
    }
}
