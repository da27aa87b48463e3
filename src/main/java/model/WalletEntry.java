/*
 * Immutable record of one withdrawal: seven strings set once in constructor order, with points,
 * status and the date fields kept as unparsed server text.
 */
package model;

/** A withdrawal request. */
public final class WalletEntry {

    public final String id;
    public final String number;
    public final String points;
    public final String status;
    public final String note;
    public final String date;
    public final String time;

    public WalletEntry(String id, String number, String points, String status, String note, String date, String time) {
        this.id = id;
        this.number = number;
        this.points = points;
        this.status = status;
        this.note = note;
        this.date = date;
        this.time = time;
    }
}
