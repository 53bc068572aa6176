/*
 * Holds the same non-final static string as NoticeListKeys, under lookupName.
 */
package app.notice;

public abstract class NoticeListKeysAlt {
    public static String lookupName = "com.dalvorix.skiyaki.bitfanUser.feature.notice.NoticeInfoMessageBrowserDetailViewModel";
}
