/*
 * Holds the same non-final static string as NoticeDetailKeys, under lookupName.
 */
package app.notice;

public abstract class NoticeDetailKeysAlt {
    public static String lookupName = "app.notice.NoticeDetailViewModel";
}
