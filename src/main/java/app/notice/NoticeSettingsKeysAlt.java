/*
 * Holds the same non-final static string as NoticeSettingsKeys, under lookupName.
 */
package app.notice;

public abstract class NoticeSettingsKeysAlt {
    public static String lookupName = "app.notice.NoticeNewsViewModel";
}
