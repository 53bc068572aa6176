package app.twitter

/**
 * The X (Twitter) account an OAuth sign-in returned; email and name stay empty unless the
 * credentials were verified.
 */
data class TwitterSession(
    val userId: String,
    val screenName: String,
    val email: String,
    val token: String,
    val tokenSecret: String,
    val name: String,
)
