/*
 * Plain holder for the access, refresh and ID token strings.
 */
package app.auth.result

data class Auth(
    val accessToken: String = "",
    val refreshToken: String = "",
    val idToken: String = "",
)
