package dialog

/** A member's sheet (mute, talk) under the name the chat screen opens it by (see [app.dialog.MemberActionsSheet]). */
typealias UserDialog = app.dialog.MemberActionsSheet
