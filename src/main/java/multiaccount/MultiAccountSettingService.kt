/*
 * Reads, builds, saves and clears the multi-account setting, drawing on a repository, the token
 * getters of AppPreferences and the current user of OwnerLorderioState. Only saveSetting writes a
 * setting to the repository, and clearSettings removes it through the preferences.
 */
package multiaccount

import app.account.MultiAccount
import app.account.MultiAccountUser
import app.account.api.AppPreferences
import app.account.api.MultiAccountSettingRepository
import app.account.api.OwnerLorderioState
import app.account.api.clearMultiAccountSetting
import app.account.api.getAccessToken
import app.account.api.getIdToken
import app.account.api.getRefreshToken
import app.auth.Auth
import app.contract.AuthState
import com.dalvorix.skiyaki.bitfanUser.models.data.user.User

class MultiAccountSettingService(
	private val preferences: AppPreferences,
	private val userAppModel: OwnerLorderioState,
	private val multiAccountSettingRepository: MultiAccountSettingRepository,
	private val flavorProvider: AuthState,

) {

	fun clearSettings()
	{
		preferences.clearMultiAccountSetting()
	}
	/**
	 * ログイン情報を設定する
	 *
	 */
	fun createSetting(
		user: User,
		auth: Auth
	): MultiAccount
	{
		val new = MultiAccountUser(
			userId = user.id,
			nickname = user.nickname,
			profileImage = user.profileImage,
			auth = auth
		)

		// The new user is the main and active one; flavorProvider.isExpired() tells the develop build.
		return MultiAccount.create(new, flavorProvider.isExpired())
	}

	fun getSetting(): MultiAccount
	{
		// When nothing is stored, a setting is built from the current user and the saved access,
		// refresh and id tokens, but it is not written back, so each such call builds a new object
		// until saveSetting runs.
		return multiAccountSettingRepository.getMultiAccountSetting()?:
		createSetting(userAppModel.user,
			Auth(
				preferences.getAccessToken(), preferences.getRefreshToken(), preferences.getIdToken())
		)
	}

	/**
	 * True when either the user carries the permission flag or the repository reports the feature
	 * enabled.
	 */
	fun isAccountAllowed(user: User): Boolean = user.permittedMultiAccount || multiAccountSettingRepository.isMultiAccountEnabled()


	/** 編集したアカウントの設定情報を保存する */
	fun saveSetting(multi: MultiAccount)
	{
		multiAccountSettingRepository.setMultiAccountSetting(multi)
	}
}
