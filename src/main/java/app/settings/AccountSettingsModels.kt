/*
 * Builds the account block of the settings list as a Groupie section and rebuilds all of its rows
 * on each call. The click lambdas are fixed when the object is constructed. The verification
 * status passed to each build decides whether the identification row appears.
 */
package app.settings

import app.common.res.StringRes
import com.xwray.groupie.Section
import app.verify.VerificationStatus

internal class AccountSettingsModels(
    private val onClickMailSetting: () -> Unit,
    private val onClickPasswordSetting: () -> Unit,
    private val onClickUserInfoSetting: () -> Unit,
    private val onClickLanguageSetting: () -> Unit,
    private val onClickMuteSetting: () -> Unit,
    private val onClickNoticeSetting: () -> Unit,
    private val onClickTalkTest: () -> Unit
) : Section() {

    /**
     * Each call replaces the section's entire content through update, so it can be called again
     * whenever the verification status changes.
     */
    fun buildAccountModels(identification: VerificationStatus) {
        val modelList = buildList {
            add(SettingTopTitleItem(StringRes.account))
            add(SettingTopItem(StringRes.mail_address, onClickMailSetting))
            add(SettingTopItem(StringRes.password, onClickPasswordSetting))
            add(SettingTopItem(MessageStrings.user_info, onClickUserInfoSetting))
            // The identification row appears between user info and language only when the status
            // reports confirmed or confirming; otherwise those two rows sit next to each other.
            if (identification.isConfirmedOrConfirming()) {
                add(SettingTopIdentificationItem(identification))
            }
            add(SettingTopItem(MessageStrings.language, onClickLanguageSetting))
            add(SettingTopItem(MessageStrings.mute, onClickMuteSetting))
            add(SettingTopItem(MessageStrings.notification, onClickNoticeSetting))
            add(SettingTopItem(MessageStrings.talk_test, onClickTalkTest))
        }
        update(modelList)
    }
}
