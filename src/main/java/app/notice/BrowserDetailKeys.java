/*
 * Exposes one public, non-final static string naming a view-model class.
 */
package app.notice;

public abstract class BrowserDetailKeys {
    public static String lookupName = "app.notice.NoticeListViewModel";
}
