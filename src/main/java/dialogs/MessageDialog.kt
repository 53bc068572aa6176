package dialogs

/** The message dialog (see [dialog.MessageDialog]). */
typealias MessageDialog = dialog.MessageDialog
