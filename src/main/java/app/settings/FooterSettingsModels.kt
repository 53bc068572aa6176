/*
 * Builds the closing block of the settings list: legal, help, logout, version and account deletion
 * rows, with two of them switched on or off by flags passed to each build. Each build replaces the
 * section's content through update, so the flags can change and the method can be called again.
 */
package app.settings

import app.common.res.StringRes
import com.xwray.groupie.Section

internal class FooterSettingsModels(
    private val onClickTerm: () -> Unit,
    private val onClickPrivacy: () -> Unit,
    private val onClickSct: () -> Unit,
    private val onClickQuestion: () -> Unit,
    private val onClickContact: () -> Unit,
    private val onClickMultiAccount: () -> Unit,
    private val onClickLogout: () -> Unit,
    private val version: String,
    private val onClickDeleteAccount: () -> Unit
) : Section() {

    fun buildFooterModels(
        showSct: Boolean,
        showMultiAccount: Boolean
    ) {
        val modelList = buildList {
            add(SettingTopTitleItem(MessageStrings.other))
            add(SettingTopItem(StringRes.terms_of_use, onClickTerm))
            add(SettingTopItem(MessageStrings.privacy_policy, onClickPrivacy))
            // When showSct is false this row is left out, and the privacy policy row is followed
            // directly by the FAQ row.
            if (showSct) {
                add(SettingTopItem(MessageStrings.sct, onClickSct))
            }
            add(SettingTopItem(MessageStrings.faq, onClickQuestion))
            add(SettingTopItem(MessageStrings.contact, onClickContact))
            if (showMultiAccount) {
                add(SettingTopItem(MessageStrings.multi_account, onClickMultiAccount))
            }
            add(
                SettingTopIconItem(
                    StringRes.logout,
                    SettingsDrawables.ic_logout,
                    onClickLogout
                )
            )
            // This row shows the version string given at construction and takes no click handler.
            add(SettingTopValueItem(MessageStrings.app_version, version))
            add(SettingTopItem(MessageStrings.delete_account, onClickDeleteAccount))
        }
        update(modelList)
    }
}
