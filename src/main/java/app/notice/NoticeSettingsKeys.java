/*
 * Exposes one public, non-final static string naming a news view-model class.
 */
package app.notice;

public abstract class NoticeSettingsKeys {
    public static String lookupName = "app.notice.NoticeNewsViewModel";
}
