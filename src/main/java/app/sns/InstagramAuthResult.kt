package app.sns

/**
 * An owner's Instagram authorization, linked as the owner's Instagram connection: the Instagram
 * user's id and name, and the long-lived access token with its lifetime in seconds.
 */
data class InstagramAuthResult(
    val igUserId: String,
    val longLivedToken: String,
    val username: String,
    val expiresIn: Long,
)
