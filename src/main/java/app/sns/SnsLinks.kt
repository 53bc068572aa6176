/*
 * Holds the linked services as a list. get finds one by type, and findByKey maps a stored key to
 * its type.
 */
package app.sns

/**
 * The external services linked on the user's profile (current_user/stock_external_providers), one
 * per service; the screen name the user gave is the link shown for it.
 */
data class SnsLinks(val items: List<SnsLink>) {
    operator fun get(type: SnsLinkType): SnsLink? = items.find { it.type == type }
}

data class SnsLink(val screenName: String, val type: SnsLinkType?) {
    /**
     * The URL is the screen name, unchanged.
     */
    val url: String get() = screenName
}

enum class SnsLinkType(val key: String) {
    Spotify("spotify"), Discord("discord");

    companion object {
        fun findByKey(key: String): SnsLinkType? = entries.find { it.key == key }
    }
}
