/*
 * Holds one token string that stays empty until setAccessToken runs; the private setter makes that
 * method the only way to change it.
 */
package app.youtube

/**
 * The Google access token of the YouTube link in progress: set once the sign-in step returns it,
 * read by the bearer-token interceptor of the YouTube API client on each request.
 */
class AccessToken2 {
    var token: String = ""
        private set

    fun setAccessToken(token: String) {
        this.token = token
    }
}
