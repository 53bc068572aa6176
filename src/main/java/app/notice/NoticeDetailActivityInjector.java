/*
 * Declares injectDetail, which implementers apply to a NoticeInfoMessageDetailActivity.
 */
package app.notice;

import com.dalvorix.skiyaki.bitfanUser.feature.notice.NoticeInfoMessageDetailActivity;

public interface NoticeDetailActivityInjector {
    void injectDetail(NoticeInfoMessageDetailActivity activity);
}
