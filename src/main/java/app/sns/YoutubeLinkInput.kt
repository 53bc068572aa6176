package app.sns

/**
 * An owner's Google authorization with the YouTube channel to link: the Google user id, the
 * tokens with the access token's lifetime in seconds, and the channel's title and URL.
 */
data class YoutubeLinkInput(
    val id: String,
    val accessToken: String,
    val refreshToken: String,
    val expiresAt: Long,
    val channelTitle: String,
    val channelUrl: String,
)
