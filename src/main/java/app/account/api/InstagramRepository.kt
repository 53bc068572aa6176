package app.account.api

import app.api.InstagramApi
import app.api.InstagramEndpointApi
import app.contract.ServerConfig
import app.instagram.InstagramUser
import app.instagram.RefreshToken
import app.mapper.InstagramMapper

class InstagramRepository(
    private val api: InstagramApi,
    private val graphApi: InstagramEndpointApi,
    private val provider: ServerConfig,
) {

    /**
     * Exchanges the authorization code for a token; only the access token string is kept from the
     * mapped result.
     */
    suspend fun getAccessToken(code: String): String {
        return InstagramMapper.toAccessToken(api.getAccessToken(provider.path, provider.scheme, provider.port, code)).access_token
    }

    /**
     * Refresh goes through the graph endpoint, not the API used for the initial exchange.
     */
    suspend fun refreshAccessToken(refreshToken: String): RefreshToken {
        return InstagramMapper.toRefreshToken(graphApi.refreshAccessToken(provider.scheme, refreshToken))
    }

    suspend fun getInstagramUser(accessToken: String): InstagramUser {
        return InstagramMapper.toInstagramUser(graphApi.getInstagramUser(accessToken))
    }
}
