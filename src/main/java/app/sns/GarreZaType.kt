/*
 * Sorts SNS accounts and link entries into a fixed set of kinds and maps string keys to them. Each
 * key is matched against a per-kind label, and anything that does not match becomes Unknown.
 */
package app.sns


enum class GarreZaType {
    Twitter,
    Instagram,
    Youtube,
    TikTok,
    Showroom,
    Niconico,
    Vimeo,
    Spotify,
    Facebook,
    Line,
    Tumblr,
    Linkedin,
    Skype,
    Discord,
    Soundcloud,
    Twitch,
    Linelive,
    Pinterest,
    Weibo,
    Threads,
    Bluesky,
    AppleMusic,
    LineMusic,
    AmazonMusic,
    Home,
    Shop,
    Music,
    Video,
    Photo,
    Link,
    Mail,
    Unknown;

    val isMail: Boolean get() {
        return this == Mail
    }

    /**
     * This is the text fromKey compares against. Three kinds use a word other than their name, so
     * the key "music" matches nothing and gives Unknown, while "audio" gives Music.
     */
    private val label: String get() {
        return when (this) {
            Music -> "Audio"
            Photo -> "Camera"
            GarreZaType.Mail -> "Envelope"
            else -> name
        }
    }

    companion object {
        fun fromKey(key: String): GarreZaType {
            // The key is passed through removeSuffix with "_s" and lowercased, so the match ignores
            // case.
            val key = key.removeSuffix("_s").lowercase()
            // For example, "Camera_s" becomes "camera" and returns Photo.
            return entries.find { it.label.lowercase() == key }
                ?: Unknown
        }
    }
}
