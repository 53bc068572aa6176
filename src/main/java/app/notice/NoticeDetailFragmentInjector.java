/*
 * Declares injectDetailComponent; HiltNoticeFragment casts its component to this type to inject
 * itself.
 */
package app.notice;

import com.dalvorix.skiyaki.bitfanUser.feature.notice.NoticeTabsFragment;

public interface NoticeDetailFragmentInjector {
    void injectDetailComponent(NoticeTabsFragment fragment);
}
