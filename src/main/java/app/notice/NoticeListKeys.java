/*
 * Its single non-final string names a class in the feature.notice package, not app.notice.
 */
package app.notice;

public abstract class NoticeListKeys {
    public static String lookupName = "com.dalvorix.skiyaki.bitfanUser.feature.notice.NoticeInfoMessageBrowserDetailViewModel";
}
