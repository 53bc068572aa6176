package app.dialogs.base

/** The app's alert under the name most dialogs use. */
typealias BaseAlertDialog = BaseImageDialog
