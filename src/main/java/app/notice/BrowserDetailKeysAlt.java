/*
 * Holds the same non-final static string as BrowserDetailKeys, under lookupName.
 */
package app.notice;

public abstract class BrowserDetailKeysAlt {
    public static String lookupName = "app.notice.NoticeListViewModel";
}
