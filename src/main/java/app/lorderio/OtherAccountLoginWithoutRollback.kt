package app.lorderio

import app.auth.Auth
import app.core.AuthStore

// 渡されたauthを一時的に設定し、終了時には成功/失敗にかかわらず消す
class OtherAccountLoginWithoutRollback(
    private val otherAccountAuth: AuthStore,
    private val otherAccountUseCase: OtherAccountAuthUseCase,
) {
    suspend fun loginOnly(auth: Auth): Boolean {
        return runCatching {
            otherAccountAuth.set(auth)
            otherAccountUseCase.refreshToken()
        }
            .onFailure {
                // Cleared even on success, so the refreshed auth is discarded and only the Boolean
                // result reaches the caller.
                otherAccountAuth.clear()
            }
            .onSuccess {
                otherAccountAuth.clear()
            }
            .getOrThrow()
    }
}
