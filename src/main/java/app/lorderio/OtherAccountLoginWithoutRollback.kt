/*
 * Sets the given auth, tries a token refresh and reports whether it succeeded, then clears the
 * store after both success and failure.
 */
package app.lorderio

import app.auth.Auth
import app.core.AuthStore
import com.dalvorix.skiyaki.bitfanUser.models.data.user.User

// 渡されたauthを一時的に設定し、終了時には成功/失敗にかかわらず消す
class OtherAccountLoginWithoutRollback(
    private val otherAccountAuth: AuthStore,
    private val otherAccountUseCase: OtherAccountAuthUseCase,
) {
    suspend fun loginOnly(auth: Auth): Boolean {
        return runCatching {
            otherAccountAuth.auth = auth
            otherAccountUseCase.refreshToken()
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
