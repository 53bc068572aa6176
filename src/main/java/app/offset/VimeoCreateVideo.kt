/*
 * Pair of a video's URL and its upload URL, with equality, hashing and string form over both
 * values.
 */
package app.offset

class VimeoCreateVideo(
    /** 動画のURL */
    val url: String,

    /** 動画アップロードURL */
    val uploadUrl: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VimeoCreateVideo) return false

        if (url != other.url) return false
        if (uploadUrl != other.uploadUrl) return false

        return true
    }

    /**
     * Combines both URLs with the usual 31 multiplier, matching equals field for field.
     */
    override fun hashCode(): Int {
        var result = url.hashCode()
        result = 31 * result + uploadUrl.hashCode()
        return result
    }

    override fun toString(): String {
        return "VimeoCreateVideo(url=$url, uploadUrl=$uploadUrl)"
    }
}
