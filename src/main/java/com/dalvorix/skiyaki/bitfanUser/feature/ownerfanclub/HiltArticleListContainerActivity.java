/*
 * Sets ArticleListContainerActivity's members: inject() casts the result of h() to the nested
 * Injector and passes itself as an ArticleListContainerActivity.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.ownerfanclub;

import app.ui.HiltScreenActivity;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of ArticleListContainerActivity: injects the activity
 * through {@link Injector} (the activity component's K).
 */
public abstract class HiltArticleListContainerActivity extends HiltScreenActivity {

    /** Implemented by the activity component that injects ArticleListContainerActivity's members (the graph's Z6.e_2.K). */
    public interface Injector {
        /**
         * Only ArticleListContainerActivity instances reach this, because inject() casts this
         * object before the call and throws ClassCastException otherwise.
         */
        void injectArticleListContainer(ArticleListContainerActivity activity);
    }

    public HiltArticleListContainerActivity() {
        super();
    }

    @Override
    protected void inject() {
        ((Injector) h()).injectArticleListContainer((ArticleListContainerActivity) UnsafeCasts.unsafeCast(this));
    }
}
