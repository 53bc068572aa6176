/*
 * Sets ArticleDetailActivity's members by passing the activity to the result of h(), cast to
 * ArticleDetailInjector.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.ownerfanclub;

import app.article3.ArticleDetailInjector;
import app.ui.HiltScreenActivity;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of {@link ArticleDetailActivity}: injects the activity
 * through the activity component's {@link ArticleDetailInjector}.
 */
public abstract class HiltArticleDetailActivity extends HiltScreenActivity {

    /**
     * Package-private, so only classes in this package can extend this base.
     */
    HiltArticleDetailActivity() {
        super();
    }

    @Override
    protected void inject() {
        ((ArticleDetailInjector) h()).injectArticleDetail((ArticleDetailActivity) UnsafeCasts.unsafeCast(this));
    }
}
