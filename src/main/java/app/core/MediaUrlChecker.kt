/*
 * Classifies URLs as image, video or neither by a case-sensitive match of a trailing ".ext"
 * against fixed extension lists.
 */
package app.core

object MediaUrlChecker {
    /**
     * A URL that ends in a query, such as "a.png?x=1", matches no suffix.
     */
    private fun hasSuffixIn(
        url: String,
        suffixes: List<String>,
    ) = suffixes.any { url.endsWith(".$it") }

    private fun isImageExtension(url: String) = hasSuffixIn(
        url,
        arrayOf(
            "apng",
            "avif",
            "gif",
            "jpg",
            "jpeg",
            "jfif",
            "pjpeg",
            "pjp",
            "png",
            "svg",
            "webp",
            "bmp",
            "ico",
            "cur",
            "tif",
            "tiff",
        ).asList(),
    )

    private fun isVideoExtension(url: String) = hasSuffixIn(
        url,
        arrayOf(
            "wmv",
            "mov",
            "mpg",
            "mpeg",
            "mp4",
            "mts",
            "m2t",
            "m2ts",
        ).asList(),
    )

    /**
     * Accepts a narrower list than the private image check, so "x.svg" is not an image URL here,
     * yet isNeitherImageNorVideo still returns false for it.
     */
    fun isImageUrl(url: String) = hasSuffixIn(
        url,
        arrayOf("bmp", "gif", "jpg", "jpeg", "png", "webp").asList(),
    )
    fun isNeitherImageNorVideo(url: String) = !isImageExtension(url) && !isVideoExtension(url)
}
