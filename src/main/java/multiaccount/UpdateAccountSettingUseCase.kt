/*
 * Refreshes a user's stored nickname and profile image and saves the setting, returning at once
 * when multi-account use is not allowed for that user.
 */
package multiaccount

import com.dalvorix.skiyaki.bitfanUser.models.data.user.User

class UpdateAccountSettingUseCase(
	private val settingService:MultiAccountSettingService
) {
	 fun updateSetting(user:User)
    {
    if (!settingService.isAccountAllowed(user)) return

        //ユーザーのプロフィール情報を更新する
    val setting = settingService.getSetting()
		setting.updateUserProfile(user.id,user.nickname,user.profileImage)

        //更新した設定を保存する
    settingService.saveSetting(setting)
    }
}
