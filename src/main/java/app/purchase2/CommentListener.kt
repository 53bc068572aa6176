/*
 * Keeps a tip comment draft outside the sheet. Implementers provide the storage for the two
 * properties and onSubmitted, and the default methods write straight to that storage.
 */
package app.purchase2

import app.purchase.PurchaseState

/**
 * The host of the tip comment sheet ([CommentDialogFragment]): it keeps the unsent comment and its
 * publish flag while the sheet is closed (the sheet hands them back on dismiss and restores them
 * when it opens again) and hears of the tip that went through.
 */
interface CommentListener {
    var published: Boolean?
    var text: String

    fun updatePublished(published: Boolean?) {
        this.published = published
    }

    fun updateText(text: String) {
        this.text = text
    }

    /**
     * Does nothing unless the host overrides it.
     */
    fun notifyClosed() {}

    fun onSubmitted(state: PurchaseState.SuccessState)
}
