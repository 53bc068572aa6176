/*
 * Callback for the name edit dialog's host, which receives the chosen thumbnail and name.
 */
package dialog

import app.currency.SelectedUrl

/** A screen that opens app.dialog.NameEditDialog: gets the edited thumbnail and name when the dialog closes. */
interface NameEditListener {
    fun onNameEdited(thumbnailUrl: SelectedUrl, name: String)
}
