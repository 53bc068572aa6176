/*
 * Exposes one public, non-final static string naming an info view-model class.
 */
package app.notice;

public abstract class NoticeNewsKeys {
    public static String lookupName = "app.notice.NoticeInfoViewModel";
}
