/*
 * Maps an apiFrom string to a service, resolving unmatched strings to None.
 */
package app.article2

@Suppress("unused")
enum class ServiceMapping(val apiFrom: String, val apiTo: String)
{
    None("", ""),
    Spotify("spotify", "SpotifyService");

    fun isNone(): Boolean = this == None

    companion object {
        fun findByApiFrom(apiFrom: String): ServiceMapping {
            // An empty string matches None's apiFrom, so it also yields None.
            return ServiceMapping.entries.firstOrNull { it.apiFrom == apiFrom } ?: None
        }
    }
}
