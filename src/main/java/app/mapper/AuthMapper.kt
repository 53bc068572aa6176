/*
 * Copies the access, ID and refresh tokens of an auth response unchanged into the app's Auth
 * result.
 */
package app.mapper

import app.auth.result.Auth
import com.dalvorix.skiyaki.bitfanUser.network.auth.AuthResponse

object AuthMapper {
    fun toAuth(response: AuthResponse): Auth {
        return Auth(
            accessToken = response.accessToken,
            idToken = response.idToken,
            refreshToken = response.refreshToken
        )
    }
}
