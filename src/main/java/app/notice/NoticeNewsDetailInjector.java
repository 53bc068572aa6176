/*
 * Declares injectNewsDetail, which implementers apply to a NoticeNewsDetailActivity.
 */
package app.notice;

import com.dalvorix.skiyaki.bitfanUser.feature.notice.NoticeNewsDetailActivity;

public interface NoticeNewsDetailInjector {
    void injectNewsDetail(NoticeNewsDetailActivity activity);
}
