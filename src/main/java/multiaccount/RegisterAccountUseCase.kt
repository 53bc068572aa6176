package multiaccount

import app.account.api.AppPreferences
import app.account.api.AuthRepository
import app.account.api.getNotificationToken
import app.lorderio.OtherAccountLoginWithoutRollback
import app.logging.Logger
import com.dalvorix.skiyaki.bitfanUser.models.data.user.User

/**
 * Removes a user from the multi-account setting and returns control to the main account; callers
 * branch on the returned UserState (Pending: logged out, Idle: the main account is gone, UserSwitch: back
 * to the main account).
 */
class RegisterAccountUseCase(
	private val authRepository: AuthRepository,
	private val preferences: AppPreferences,
	private val otherUserVerifier: OtherAccountLoginWithoutRollback,
	private val multiAccountSettingService: MultiAccountSettingService,
	private val multiAccountAppTokensRegister:SwitchAccountUseCase
) {
	private suspend fun persistAuthToken() {
		val token = getNotificationToken(preferences)
		authRepository.registerPushToken(token)
	}

	suspend fun registerAccount(user: User): UserState {
		val setting = multiAccountSettingService.getSetting()
		//マルチアカウント機能が許可されていない場合
		if (!multiAccountSettingService.isAccountAllowed(user))
		{
			// When multi-account is not allowed, nothing is stored, so only the push token is
			// re-registered.
			persistAuthToken()

			return UserState.Pending
		}
		//取得されたユーザがメインアカウントの場合削除されたであろう。
		if (setting.isMain(user.id))
		{
			//登録済みのアカウントの設定をすべて削除する。
			multiAccountSettingService.clearSettings()
			persistAuthToken()

			return UserState.Pending
		}

		// Any user that is neither main nor a registered sub-account is rejected here.
		if (!setting.isNotMainUser(user.id))
			throw IllegalStateException("このユーザーは削除できません。")

		// ユーザーが退会済みか確認する
		val userIsAlive = otherUserVerifier.loginOnly(setting.mainUser.auth)

		//ユーザーが無くなっている
		if (!userIsAlive)
		{
			//登録済みのアカウントの設定をすべて削除する。
			multiAccountSettingService.clearSettings()
			// The main account no longer logs in, so every stored account is dropped and the call
			// reports failure.
			persistAuthToken()

			return UserState.Idle
		}

		Logger.AppLogger.d("(1) 認証情報設定し各種トークンを登録する")
		//各APIの認証情報を設定後トークンを登録
		val setUser =
			multiAccountAppTokensRegister.switchUser(
				setting.mainUser.auth
			)

		Logger.AppLogger.d("(2) 設定をレポジトリに保存する")
		// Runs only after switchUser succeeded, so a failed switch leaves the saved setting
		// unchanged.
		setting.removeUserAndReturnToMain(user.id)
		// The profile comes from switchUser's result, which may be newer than the copy held in the
		// setting.
		setting.updateUserProfile(setUser.id,setUser.nickname,setUser.profileImage)
		multiAccountSettingService.saveSetting(setting)

		return UserState.UserSwitch(setting.activeUser)
	}
}
