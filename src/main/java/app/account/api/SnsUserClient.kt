/*
 * Fetches Google user info and the YouTube channel through the YouTube API; the channel is mapped
 * to YoutubeUser, while the user info is returned as received.
 */
package app.account.api

import app.api.YoutubeApi
import app.mapper.toYoutubeUser
import app.youtube.YoutubeUser
import com.dalvorix.skiyaki.bitfanUser.network.user.sns.GoogleUserResponse
import javax.inject.Inject

/**
 * Get SNS accounts user
 */
class SnsUserClient
@Inject constructor(private val api: YoutubeApi) {

    suspend fun getGoogleUser(): GoogleUserResponse {
        return api.getGoogleUserInfo()
    }

    suspend fun getYoutubeUser(): YoutubeUser {
        return api.getYoutubeChannel().toYoutubeUser()
    }
}
