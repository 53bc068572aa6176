/*
 * Has a single method: the implementing component fills the editor activity's injected members
 * with one call.
 */
package app.article3;

import com.dalvorix.skiyaki.bitfanUser.feature.ownerfanclub.ArticleEditorActivity;

/** Implemented by the activity component that injects ArticleEditorActivity's members (the graph's Z6.e_2.u). */
public interface ArticleEditorInjector {
    void injectArticleEditor(ArticleEditorActivity activity);
}
