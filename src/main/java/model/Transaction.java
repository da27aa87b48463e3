/*
 * Immutable record of one wallet row: eight strings set once in constructor order. Whether it is a
 * credit or a debit is carried only by the type text, which is never checked here.
 */
package model;

/** A wallet transaction: a credit or a debit. */
public final class Transaction {

    public final String id;
    public final String points;
    public final String type;
    public final String status;
    public final String heading;
    public final String reference;
    public final String date;
    public final String time;

    public Transaction(String id, String points, String type, String status, String heading, String reference, String date, String time) {
        this.id = id;
        this.points = points;
        this.type = type;
        this.status = status;
        this.heading = heading;
        this.reference = reference;
        this.date = date;
        this.time = time;
    }
}
