package model

/**
 * The title and preview image read back for a video link (sns_informations/ogp_image); an empty
 * one stands until the first fetch succeeds.
 */
data class SnsVideo(
    val title: String = "",
    val thumbnailUrl: String = "",
)
