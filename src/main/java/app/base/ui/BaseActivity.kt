package app.base.ui

/** The app's base activity under the name the tip comment sheet casts its host to. */
typealias BaseActivity = app.ui.AppBaseActivity
