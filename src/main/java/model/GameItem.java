/*
 * Immutable record of one dashboard market: thirteen strings set once in constructor order and
 * never parsed, so times, statuses and the result stay as the server's text. Checks such as
 * whether a market is open are made by the code that reads these fields.
 */
package model;

/** A market of the main dashboard, as the game list sends it. */
public final class GameItem {

    public final String gameId;
    public final String name;
    public final String nameHindi;
    public final String openTime;
    public final String openTimeLabel;
    public final String closeTime;
    public final String closeTimeLabel;
    /**
     * Game and market status are kept as separate strings, and nothing here derives one from the
     * other.
     */
    public final String gameStatus;
    public final String marketStatus;
    public final String result;
    /**
     * Open and close results each have their own status string, matching the separate open and
     * close times above.
     */
    public final String openResultStatus;
    public final String closeResultStatus;
    public final String chartUrl;

    public GameItem(String gameId, String name, String nameHindi, String openTime, String openTimeLabel, String closeTime, String closeTimeLabel, String gameStatus, String marketStatus, String result, String openResultStatus, String closeResultStatus, String chartUrl) {
        this.gameId = gameId;
        this.name = name;
        this.nameHindi = nameHindi;
        this.openTime = openTime;
        this.openTimeLabel = openTimeLabel;
        this.closeTime = closeTime;
        this.closeTimeLabel = closeTimeLabel;
        this.gameStatus = gameStatus;
        this.marketStatus = marketStatus;
        this.result = result;
        this.openResultStatus = openResultStatus;
        this.closeResultStatus = closeResultStatus;
        this.chartUrl = chartUrl;
    }
}
