package app.mapper

import app.auth.Auth
import com.dalvorix.skiyaki.bitfanUser.network.auth.AuthResponse

fun AuthResponse.toAuth(): Auth {
    return Auth(
        token = accessToken,
        userId = userId,
        refreshToken = refreshToken
    )
}
