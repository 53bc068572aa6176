package app.notice;

import com.dalvorix.skiyaki.bitfanUser.feature.notice.NoticeBrowserScreen;

/**
 * Implemented by the component that injects members into a NoticeBrowserScreen.
 */
public interface NoticeBrowserInjector {
    void injectBrowserDetail(NoticeBrowserScreen screen);
}
