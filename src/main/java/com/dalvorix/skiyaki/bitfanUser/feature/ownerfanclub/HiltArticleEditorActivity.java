/*
 * Sets ArticleEditorActivity's members by passing the activity to the result of h(), cast to
 * ArticleEditorInjector.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.ownerfanclub;

import app.article3.ArticleEditorInjector;
import app.ui.HiltScreenActivity;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of {@link ArticleEditorActivity}: injects the activity through the activity component's
 * {@link ArticleEditorInjector} (component plumbing in {@link HiltScreenActivity}).
 */
public abstract class HiltArticleEditorActivity extends HiltScreenActivity {

    HiltArticleEditorActivity() {
        super();
    }

    /**
     * Both casts are checked: a subclass other than ArticleEditorActivity, or an h() result
     * without the interface, throws ClassCastException.
     */
    @Override
    protected void inject() {
        ((ArticleEditorInjector) h()).injectArticleEditor((ArticleEditorActivity) UnsafeCasts.unsafeCast(this));
    }
}
