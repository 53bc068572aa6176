package dialog

/** A message's actions and reactions sheet under the name the chat screen opens it by (see [app.dialog.MessageActionsSheet]). */
typealias MessageMenuDialogFragment = app.dialog.MessageActionsSheet
