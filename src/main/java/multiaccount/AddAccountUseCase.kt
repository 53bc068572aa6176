/*
 * Adds another account to the stored multi-account setting. It loads the setting and logs in with
 * the given Auth to get the user. It rejects a user already in the setting or one with no
 * nickname, then switches the app session to that user. Last, it saves the setting with the new
 * user added and activated. The setting is saved only after the switch returns, so an exception
 * anywhere earlier ends the call before saveSetting runs.
 */
package multiaccount

import app.account.MultiAccount
import app.account.MultiAccountUser
import app.auth.Auth
import app.multiaccount.domain.MultiAccountErrorType
import app.lorderio.OtherAccountLoginWithRollback
import app.logging.AppLogger
import com.dalvorix.skiyaki.bitfanUser.shared.feature.multiaccount.data.MultiAccountUseCaseException

/**
 * マルチアカウント追加のロジックを担うクラス。
 * ユーザー取得、マルチアカウント設定のサービス、トークンを登録するためのクラスを受け取る。
 */
class AddAccountUseCase(
    private val otherUserFetcher: OtherAccountLoginWithRollback,
    private val multiAccountSettingService: MultiAccountSettingService,
    private val multiAccountAppTokensRegister: SwitchAccountUseCase
) {
    /**
     * 新しいユーザーをマルチアカウントに追加し、設定を永続化する。
     */
    suspend fun addAccount(auth: Auth): MultiAccount {
        val multiAccount = multiAccountSettingService.getSetting()

        AppLogger.d("（１）追加するユーザーを検証する")
        // A null result ends the call with an IllegalStateException from error(), before any check
        // or switch runs.
        val user = otherUserFetcher.loginWithRollback(auth) ?: error("ユーザーが存在しません。")

        // The duplicate check uses the id of the user just fetched, so it runs before any push
        // token or stored auth is touched.
        if (multiAccount.hasUser(user.id)) throw MultiAccountUseCaseException(MultiAccountErrorType.ALREADY_EXISTS_USER)

        AppLogger.d("（２）ユーザーのニックネームが未登録の場合は例外を送出する")
        if (user.nickname.isEmpty()) {
            throw MultiAccountUseCaseException(MultiAccountErrorType.NOT_REGISTERED_NICKNAME)
        }

        AppLogger.d("（３）認証情報設定し各種トークンを登録する")
        val switchedUser = multiAccountAppTokensRegister.switchUser(auth)

        AppLogger.d("(４) 設定をレポジトリに保存する")
        // The stored entry takes its id, nickname and image from the user returned by switchUser,
        // not from the user checked above, and keeps the given auth as is.
        multiAccount.addAndActivate(
            MultiAccountUser(
                userId = switchedUser.id,
                nickname = switchedUser.nickname,
                profileImage = switchedUser.profileImage,
                auth = auth
            )
        )
        // The return value of addAndActivate is not used; the same loaded setting object is saved
        // and returned.
        multiAccountSettingService.saveSetting(multiAccount)
        return multiAccount
    }
}
