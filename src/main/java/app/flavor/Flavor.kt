/*
 * Maps a build name to one of two environments, ignoring case, and reports whether that
 * environment is the released one.
 */
package app.flavor

/** The environment the app is built for; the production build is the active (released) one. */
enum class Flavor(private val active: Boolean) {
    DEVELOP(false),
    PRODUCTION(true);

    fun isActive(): Boolean = active

    companion object {
        /**
         * Unknown names fall back to PRODUCTION: "Develop" gives DEVELOP, and "staging" gives
         * PRODUCTION.
         */
        fun of(name: String): Flavor = entries.firstOrNull { it.name.equals(name, ignoreCase = true) } ?: PRODUCTION
    }
}
