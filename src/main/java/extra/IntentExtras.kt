package extra

/** A screen's inputs as properties (see [app.common.extras.IntentExtras]). */
typealias IntentExtras = app.common.extras.IntentExtras
