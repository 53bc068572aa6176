/*
 * Declares one method, injectBrowserDetail, that implementers apply to a
 * NoticeInfoMessageBrowserDetailActivity.
 */
package app.notice;

import com.dalvorix.skiyaki.bitfanUser.feature.notice.NoticeInfoMessageBrowserDetailActivity;

public interface BrowserDetailActivityInjector {
    void injectBrowserDetail(NoticeInfoMessageBrowserDetailActivity activity);
}
