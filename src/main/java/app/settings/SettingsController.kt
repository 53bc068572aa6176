/*
 * Assembles the whole settings screen as a Groupie adapter built from the account, site and footer
 * sections, plus a trailing space item. buildSettingsModels must run first, because it fills each
 * section and adds them to the adapter in that order. After that, the update methods rebuild a
 * single section in place, which changes what the adapter shows without rebuilding the outer list.
 */
package app.settings

import app.common.item.SpaceItem
import app.verify.VerificationStatus
import com.xwray.groupie.GroupieAdapter

class SettingsController(
    onClickMailSetting: () -> Unit,
    onClickPasswordSetting: () -> Unit,
    onClickUserInfoSetting: () -> Unit,
    onClickLanguageSetting: () -> Unit,
    onClickMuteSetting: () -> Unit,
    onClickNoticeSetting: () -> Unit,
    onClickTalkTest: () -> Unit,
    onClickCreateSite: () -> Unit,
    onClickTerm: () -> Unit,
    onClickPrivacy: () -> Unit,
    onClickSct: () -> Unit,
    onClickQuestion: () -> Unit,
    onClickContact: () -> Unit,
    onClickMultiAccount: () -> Unit,
    onClickLogout: () -> Unit,
    version: String,
    onClickDeleteAccount: () -> Unit
) : GroupieAdapter() {

    /**
     * Each section is created once and kept, so the update methods below act on the same instances
     * that buildSettingsModels adds to the adapter.
     */
    private val accountSection = AccountSettingsModels(
        onClickMailSetting,
        onClickPasswordSetting,
        onClickUserInfoSetting,
        onClickLanguageSetting,
        onClickMuteSetting,
        onClickNoticeSetting,
        onClickTalkTest
    )
    private val siteSection = SiteSettingsModels(onClickCreateSite)
    private val footerSection = FooterSettingsModels(
        onClickTerm,
        onClickPrivacy,
        onClickSct,
        onClickQuestion,
        onClickContact,
        onClickMultiAccount,
        onClickLogout,
        version,
        onClickDeleteAccount
    )

    fun updateIdentification(identification: VerificationStatus) {
        accountSection.buildAccountModels(identification)
    }

    fun updateFooter(hasSct: Boolean, hasMultiAccount: Boolean) {
        footerSection.buildFooterModels(hasSct, hasMultiAccount)
    }

    /**
     * The flag is passed straight through, and SiteSettingsModels shows its rows only when the
     * flag is false.
     */
    fun updateSite(siteCreationCount: Boolean) {
        siteSection.buildSiteModels(siteCreationCount)
    }

    /**
     * Each call rebuilds every section and replaces the adapter's groups with the same three
     * sections followed by SpaceItem(20).
     */
    fun buildSettingsModels(
        isSctUser: Boolean,
        identification: VerificationStatus,
        creatingSiteEnabled: Boolean,
        existsMultiAccount: Boolean
    ) {
        val modelList = buildList {
            accountSection.buildAccountModels(identification)
            add(accountSection)
            siteSection.buildSiteModels(creatingSiteEnabled)
            add(siteSection)
            footerSection.buildFooterModels(isSctUser, existsMultiAccount)
            add(footerSection)
            add(SpaceItem(20))
        }
        update(modelList)
    }
}
