/*
 * A one-method contract that the fragment component implements; it is called with ArticleFragment
 * to inject it.
 */
package app.feed;

import com.dalvorix.skiyaki.bitfanUser.feature.article.ArticleFragment;

/** Implemented by the fragment component that injects ArticleFragment (the graph's Z6.g_2.D, an empty inject). */
public interface ArticleFragmentInjector {
    void inject(ArticleFragment fragment);
}
