/*
 * Signs in with the given auth just long enough to refresh its token and fetch the user, then
 * clears the store whatever the outcome.
 */
package app.lorderio

import app.auth.Auth
import app.core.AuthStore
import com.dalvorix.skiyaki.bitfanUser.models.data.user.User

// 渡されたauthを一時的に設定し、終了時には成功/失敗にかかわらず消す
class OtherAccountLoginWithRollback(
    private val otherAccountAuth: AuthStore,
    private val otherAccountUseCase: OtherAccountAuthUseCase,
) {
    suspend fun loginWithRollback(auth: Auth): User? {
        return runCatching {
            otherAccountAuth.auth = auth
            if (otherAccountUseCase.refreshToken()) {
                otherAccountUseCase.getUser()
            } else null
        }
            .onFailure {
                otherAccountAuth.clearAuth()
            }
            .onSuccess {
                otherAccountAuth.clearAuth()
            }
            .getOrThrow()
    }
}
