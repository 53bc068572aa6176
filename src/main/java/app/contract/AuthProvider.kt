/*
 * Contract for the OAuth settings one sign-in flow reads; YoutubeSettingProvider fills each from
 * HostSettings on every read.
 */
package app.contract

/**
 * youtubeSettingProvider: the Google OAuth endpoints and client the YouTube link signs in with,
 * and the base URL of the YouTube API.
 */
interface AuthProvider {
    val authEndpoint: String
    val tokenEndpoint: String
    val clientId: String
    val redirectScheme: String
    val scope: String

    fun baseUrl(): String
}
