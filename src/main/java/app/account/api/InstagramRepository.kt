/*
 * Passes three Instagram calls through to two API clients: exchanging an authorization code for an
 * access token, refreshing a token, and reading the user's id and username. The methods share no
 * state beyond the ServerConfig values they pass along.
 */
package app.account.api

import app.api.InstagramApi
import app.api.InstagramEndpointApi
import app.contract.ServerConfig
import com.dalvorix.skiyaki.bitfanUser.network.user.sns.InstagramRefreshTokenResponse
import com.dalvorix.skiyaki.bitfanUser.network.user.sns.InstagramUserResponse

class InstagramRepository(
    private val api: InstagramApi,
    private val graphApi: InstagramEndpointApi,
    private val provider: ServerConfig,
) {

    suspend fun getAccessToken(code: String): String {
        // The grant type is fixed, and only the accessToken field of the response is returned.
        return api.getAccessToken(provider.path(), provider.scheme(), provider.port(), code, "authorization_code").accessToken
    }

    suspend fun refreshAccessToken(refreshToken: String): InstagramRefreshTokenResponse {
        return graphApi.getRefreshToken(provider.scheme(), refreshToken, "ig_exchange_token")
    }

    suspend fun getInstagramUser(accessToken: String): InstagramUserResponse {
        // Asks for just the id and username fields.
        return graphApi.getUser(accessToken, "id,username")
    }
}
