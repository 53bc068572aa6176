/*
 * Passes an edited ArticleEditor and a "saved" signal as events to whatever observes this view
 * model.
 */
package app.article3

import app.base.BaseViewModel
import app.article.ArticleEditor

class ArticleEditViewModel : BaseViewModel() {
    val editor = createEventChannel<ArticleEditor>()
    val saved = createEventChannel<Unit>()

    fun submitEditor(articleEditor: ArticleEditor) {
        send(editor, articleEditor)
    }

    fun notifySaved() {
        send(saved, Unit)
    }
}
