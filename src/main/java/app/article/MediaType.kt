/*
 * Maps media type strings to constants; fromType returns Unknown for any unmatched string.
 */
package app.article

enum class MediaType(val type: String) {
    Unknown(""),
    Image("photo"),
    Video("video"),
    ;


    fun isVideo() = this == Video

    companion object {
        fun fromType(type: String) = values().find { it.type == type } ?: Unknown
    }
}
