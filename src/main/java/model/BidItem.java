/*
 * Immutable record of one bid row: seven strings set once in constructor order, with no parsing,
 * so points and the date fields stay as the server's text.
 */
package model;

/** A placed bid, as the bid histories send it. */
public final class BidItem {

    public final String id;
    public final String heading;
    public final String points;
    public final String reference;
    public final String date;
    public final String time;
    public final String dateTime;

    public BidItem(String id, String heading, String points, String reference, String date, String time, String dateTime) {
        this.id = id;
        this.heading = heading;
        this.points = points;
        this.reference = reference;
        this.date = date;
        this.time = time;
        this.dateTime = dateTime;
    }
}
