/*
 * Holds the same non-final static string as NoticeNewsKeys, under lookupName.
 */
package app.notice;

public abstract class NoticeNewsKeysAlt {
    public static String lookupName = "app.notice.NoticeInfoViewModel";
}
