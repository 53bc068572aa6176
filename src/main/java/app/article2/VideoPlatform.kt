/*
 * Maps platform keys to platforms, falling back to YouTube for unmatched keys.
 */
package app.article2

enum class VideoPlatform(val key: String) {
    YouTube("Youtube"), Vimeo("Vimeo"), Tiktok("Tiktok"), Instagram("Instagram");

    fun isVimeo(): Boolean = this == Vimeo

    companion object {
        fun findByKey(key: String): VideoPlatform {
            // Matching is case-sensitive, so "Vimeo" matches but "vimeo" falls back to YouTube.
            return VideoPlatform.entries.firstOrNull { it.key == key } ?: YouTube
        }
    }
}
