package app.common.logging

/** The app's log (see [logging.Logger]). */
typealias Logger = logging.Logger
