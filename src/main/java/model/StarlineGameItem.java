/*
 * Immutable record of one Starline market: seven strings set once in constructor order. It has a
 * single time, closeTime, and keeps the result value and its declared flag as separate unparsed
 * strings.
 */
package model;

/** A Starline market, as the Starline game list sends it. */
public final class StarlineGameItem {

    public final String gameId;
    public final String gameName;
    public final String closeTime;
    public final String gameStatus;
    public final String marketStatus;
    public final String gameResult;
    public final String resultDeclared;

    public StarlineGameItem(String gameId, String gameName, String closeTime, String gameStatus, String marketStatus, String gameResult, String resultDeclared) {
        this.gameId = gameId;
        this.gameName = gameName;
        this.closeTime = closeTime;
        this.gameStatus = gameStatus;
        this.marketStatus = marketStatus;
        this.gameResult = gameResult;
        this.resultDeclared = resultDeclared;
    }
}
