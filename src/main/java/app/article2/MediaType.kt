/*
 * Maps media keys to types, falling back to Content for any unknown key.
 */
package app.article2

enum class MediaType(val key: String) {
    Content("Content"), Video("Movie"), Sound("Sound"), Image("Photo");

    fun isSound(): Boolean = this == Sound
    fun isMovie(): Boolean = this == Video

    companion object {
        fun findByKey(key: String): MediaType {
            // Video's key is "Movie", so findByKey("Video") returns Content.
            return MediaType.entries.firstOrNull { it.key == key } ?: Content
        }
    }
}
