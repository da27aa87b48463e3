/*
 * Immutable record of one notice: five strings set once, with the date and time kept as separate
 * unparsed texts.
 */
package model;

/** A notice of the notice board. */
public final class NoticeItem {

    public final String id;
    public final String title;
    public final String content;
    public final String noticeDate;
    public final String noticeTime;

    public NoticeItem(String id, String title, String content, String noticeDate, String noticeTime) {
        this.id = id;
        this.title = title;
        this.content = content;
        this.noticeDate = noticeDate;
        this.noticeTime = noticeTime;
    }
}
