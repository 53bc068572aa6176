package dialog

/** The app's alert (see [app.dialogs.base.BaseImageDialog]). */
typealias BaseAlertDialog = app.dialogs.base.BaseImageDialog
