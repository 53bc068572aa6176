/*
 * Switches the active account to a stored user, but only after that user's saved auth still logs
 * in. A failed login drops the user and returns Failure with the updated setting. Otherwise tokens
 * are switched and the active user and profile are updated. Both paths save the setting.
 */
package multiaccount

import app.lorderio.OtherAccountLoginWithoutRollback
import app.logging.Logger
import app.multiaccount.domain.MultiAccountErrorType
import com.dalvorix.skiyaki.bitfanUser.shared.feature.multiaccount.data.MultiAccountUseCaseException

class SwitchAccountUseCase2(
	private val otherUserVerifier: OtherAccountLoginWithoutRollback,
	private val multiAccountSettingService: MultiAccountSettingService,
	private val appTokensRegister:SwitchAccountUseCase
) {

	suspend fun switchAccount(toUserId: Long): SwitchResult
	{
		val setting = multiAccountSettingService.getSetting()

		val switchable = setting.canSwitchTo(toUserId)

		if (!switchable) throw MultiAccountUseCaseException(MultiAccountErrorType.CANNOT_SWITCH_TO_USER)


		//ユーザーIDがリストに存在しない場合エラーを返す
		val foundUser = setting.findUser(toUserId) ?:error("切り替えるユーザーが存在しません。")

		Logger.AppLogger.d("(1) ユーザーが退会済みか確認する")

		//アカウントが有効か確認する
		if (!otherUserVerifier.loginOnly(foundUser.auth)) {
			Logger.AppLogger.d("ユーザーが退会済みのためユーザーリストから削除する")

			setting.removeUser(toUserId)
			//設定を保存する
			multiAccountSettingService.saveSetting(setting)

			return SwitchResult.Failure(setting)
		}

		Logger.AppLogger.d("(2) 認証情報設定し各種トークンを登録する")

		//各APIの認証情報を設定後トークンを登録
		val setUser = appTokensRegister.switchUser(foundUser.auth)

		Logger.AppLogger.d("(3) 設定をレポジトリに保存する")
		// The id, nickname and image come from the user that switchUser returns, not from toUserId
		// or the stored entry, so the saved profile matches that user.
		setting.switchActiveUser(setUser.id)
		setting.updateUserProfile(setUser.id, setUser.nickname, setUser.profileImage)
		//設定を保存する
		multiAccountSettingService.saveSetting(setting)

		return SwitchResult.Success(setting)
	}
}
