/*
 * Reads and writes the multi-account setting stored in AppPreferences, passing the AuthState
 * expiry flag into the read, which may return null.
 */
package app.account.api

import app.account.MultiAccount
import app.contract.AuthState

class MultiAccountSettingRepository(
    private val bitfanSharedPreferences: AppPreferences,
    private val flavorProvider: AuthState,
) {

    /**
     * Checks only that a setting is stored, without reading it or checking expiry.
     */
    fun isMultiAccountEnabled(): Boolean{
        return bitfanSharedPreferences.hasMultiAccountSetting()
    }

    fun getMultiAccountSetting() : MultiAccount? {
        return bitfanSharedPreferences.getMultiAccountSetting(flavorProvider.isExpired())
    }

    fun setMultiAccountSetting(multiAccountSetting: MultiAccount) {
        return bitfanSharedPreferences.saveMultiAccountSetting(multiAccountSetting)
    }

}
