/*
 * Declares injectList, which implementers apply to a NoticeListFragment.
 */
package app.notice;

import com.dalvorix.skiyaki.bitfanUser.feature.notice.NoticeListFragment;

public interface NoticeListFragmentInjector {
    void injectList(NoticeListFragment fragment);
}
