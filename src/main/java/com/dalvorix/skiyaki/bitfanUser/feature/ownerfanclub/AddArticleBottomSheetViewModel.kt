/*
 * Relays UI events for a bottom sheet: it republishes a given ArticleEditor on articleEditorEvent
 * and signals dismissal with Unit on dismissEvent.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.ownerfanclub

import base.BaseViewModel
import app.article.ArticleEditor

class AddArticleBottomSheetViewModel : BaseViewModel() {
    val articleEditorEvent = newEvent<ArticleEditor>()
    val dismissEvent = newEvent<Unit>()

    fun postArticleEditor(articleEditor: ArticleEditor) {
        postEvent(articleEditorEvent, articleEditor)
    }

    fun dismiss() {
        postEvent(dismissEvent, Unit)
    }
}
