/*
 * A one-method contract that the activity component implements to set ArticleActivity's injected
 * members when called.
 */
package app.feed;

import com.dalvorix.skiyaki.bitfanUser.feature.article.ArticleActivity;

/** Implemented by the activity component that injects ArticleActivity's members (the graph's Z6.e_2.D). */
public interface ArticleActivityInjector {
    void inject(ArticleActivity activity);
}
