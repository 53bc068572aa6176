package app.account.api

import app.api.YoutubeApi
import app.mapper.toYoutubeUser
import com.dalvorix.skiyaki.bitfanUser.network.user.sns.GoogleUserResponse
import javax.inject.Inject

/**
 * Get SNS accounts user
 */
class SnsUserClient
@Inject constructor(private val api: YoutubeApi) {

    suspend fun getGoogleUser(): GoogleUserResponse.User {
        // Only the nested user of the response is returned; the rest of the response is dropped.
        return api.getGoogleUser().user
    }

    suspend fun getYoutubeUser(): YoutubeUser {
        return api.getYoutubeUser().toYoutubeUser()
    }
}
