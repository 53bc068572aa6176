/*
 * Calls the user API for the other account held in the AuthStore. refreshToken reads that store's
 * auth, so the auth must be set first, and on success it writes the new auth back to the store;
 * getUser fetches the current user.
 */
package app.lorderio

import app.api.UserApi
import app.contract.UrlConfig
import app.core.AuthStore
import app.currency.HttpStatus
import app.mapper.AuthMapper
import app.mapper.toUser
import com.dalvorix.skiyaki.bitfanUser.models.data.user.User
import com.dalvorix.skiyaki.bitfanUser.network.auth.RefreshTokenRequest
import retrofit2.HttpException

class OtherAccountAuthUseCase(
    private val api: UserApi,
    private val otherAccountAuth: AuthStore,
    private val authSettingProvider: UrlConfig,
) {
    suspend fun getUser(): User {
        val response = api.getCurrentUser()
        return response.user.toUser()
    }

    /**
     * otherAccountAuth.refreshToken を使って新しいIDトークンを取得し、
     * otherAccountAuth の auth を更新します。
     * ステータスコードに応じて成功/失敗を判断します。
     * @return otherAccountAuth の auth を更新できたかどうか
     */
    suspend fun refreshToken(): Boolean {
        val response = api.refreshToken(
            RefreshTokenRequest.create(
                refreshToken = otherAccountAuth.auth.refreshToken,
                clientId = authSettingProvider.baseUrl(),
                clientSecret = authSettingProvider.apiUrl(),
            ),
        )
        // ステータスコードに応じて分岐
        return when (response.code().let(HttpStatus::fromCode)) {
            HttpStatus.BadRequest, HttpStatus.Unauthorized -> {
                // 失敗
                false
            }

            HttpStatus.Ok -> {
                // 成功
                val result = response.body() ?: error("body is null")
                otherAccountAuth.auth = AuthMapper.toAuth(result)
                true
            }

            else -> {
                throw HttpException(response)
            }
        }
    }
}
