/*
 * Switches the app session to the account behind an Auth in a fixed order. It unregisters the
 * current push token, logs out and purges cached data, stores the new Auth, fetches the current
 * user and then syncs the push token. Each network step goes through retry, which repeats a
 * failing block every 500 ms and finally throws IllegalStateException with that step's message.
 * The user is fetched only after the new Auth is saved.
 */
package multiaccount

import app.account.api.AppPreferences
import app.account.api.AuthRepository
import app.account.api.getNotificationToken
import app.account.api.saveAuth
import app.auth.Auth
import app.core.LogoutHandler
import app.lorderio.TokenSyncUseCase
import app.lorderio.UserUseCase
import app.logging.AppLogger
import com.dalvorix.skiyaki.bitfanUser.models.data.user.User
import kotlinx.coroutines.delay

/**
 * マルチアカウントの切り替えを行うヘルパークラス。
 */
class SwitchAccountUseCase(
    private val userUseCase: UserUseCase,
    private val userDataPurger: LogoutHandler,
    private val authRepository: AuthRepository,
    private val prefs: AppPreferences,
    private val firebasePushTokenRegister: TokenSyncUseCase
) {
    /**
     * ユーザーの切り替えをする。
     */
    suspend fun switchUser(auth: Auth): User {

        AppLogger.d("(1) Firebaseのトークンを削除する")
        // The token is read from preferences here, before logout runs.
        retry("Firebaseのトークンを削除できませんでした。") { authRepository.unregisterPushToken(prefs.getNotificationToken()) }

        AppLogger.d("(2) LoginManager.logoutしてキャッシュを削除する")
        // This step is not retried, so an exception here stops the switch after the old token has
        // already been unregistered.
        userDataPurger.logout()

        AppLogger.d("(3)ログインに成功したユーザーの認証情報をセットし、ユーザー情報を切り替える")
        prefs.saveAuth(auth)
        // ユーザーの情報を反映する

        AppLogger.d("(4) ユーザーの情報を反映させる")
        // This fetched user is what switchUser returns to its caller.
        val currentUser = retry("ユーザー情報を取得できませんでした。") { userUseCase.fetchCurrentUser() }

        AppLogger.d("(5) Firebaseのトークンを登録する")
        retry("Firebaseのトークンを登録できませんでした。") { firebasePushTokenRegister.syncFirebaseToken() }

        return currentUser
    }

    /**
     * 処理が成功するまで最大32768回リトライする。すべて失敗した場合は例外を送出する。
     */
    private suspend fun <T> retry(message: String, block: suspend () -> T): T {
        // The counter starts at 0 and the throw fires when it equals 32767 after a failure, so
        // block runs at most 32768 times with 32767 waits of 500 ms, about 4.5 hours in total.
        var count = 0
        while (true) {
            try {
                return block()
            } catch (e: Throwable) {
                // Every caught Throwable is logged with the zero-based attempt index before the
                // limit is checked.
                AppLogger.e(e, "retry: $count")
                if (count == Short.MAX_VALUE.toInt()) throw IllegalStateException(message, e) else delay(500)
            }
            count++
        }
    }
}
