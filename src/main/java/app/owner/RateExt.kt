package app.owner

/** A service action's point rate is given (the server leaves it out for actions that give no points). */
fun Double?.hasValue(): Boolean = this != null
