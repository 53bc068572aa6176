/*
 * Has a single method: the implementing component sets the detail activity's injected members in
 * one call.
 */
package app.article3;

import com.dalvorix.skiyaki.bitfanUser.feature.ownerfanclub.ArticleDetailActivity;

/** Implemented by the activity component that injects ArticleDetailActivity's members (the graph's Z6.e_2.Z). */
public interface ArticleDetailInjector {
    void injectArticleDetail(ArticleDetailActivity activity);
}
