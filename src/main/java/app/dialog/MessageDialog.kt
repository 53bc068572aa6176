package app.dialog

/** The message dialog (see [dialog.MessageDialog]). */
typealias MessageDialog = dialog.MessageDialog
