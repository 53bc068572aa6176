/*
 * Exposes one public, non-final static string naming a detail view-model class.
 */
package app.notice;

public abstract class NoticeDetailKeys {
    public static String lookupName = "app.notice.NoticeDetailViewModel";
}
