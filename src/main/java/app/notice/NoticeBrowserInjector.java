package app.notice;

import com.dalvorix.skiyaki.bitfanUser.feature.notice.NewsFieldSetters;

/**
 * Implemented by the component that injects members into the news list (NewsFieldSetters).
 */
public interface NoticeBrowserInjector {
    void injectBrowserDetail(NewsFieldSetters screen);
}
