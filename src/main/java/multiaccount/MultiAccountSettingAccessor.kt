/*
 * Forwards setting reads and the multi-account permission check to MultiAccountSettingService
 * unchanged, adding no logic of its own.
 */
package multiaccount

import app.account.MultiAccount
import com.dalvorix.skiyaki.bitfanUser.models.data.user.User

class MultiAccountSettingAccessor(private val settingService:MultiAccountSettingService) {
	fun getSetting(): MultiAccount {
		return settingService.getSetting()
	}

	fun isAccountAllowed(user: User): Boolean {
		return settingService.isAccountAllowed(user)
	}
}
