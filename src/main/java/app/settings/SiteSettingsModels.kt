/*
 * Builds the site creation block of the settings list. It shows a title and a create-site row with
 * an icon only when the flag passed in is false; when the flag is true, the section is updated to
 * empty.
 */
package app.settings

import app.common.res.DrawableRes
import com.xwray.groupie.Section

internal class SiteSettingsModels(
    private val onClickCreateSite: () -> Unit
) : Section() {

    fun buildSiteModels(createdSites: Boolean) {
        val modelList = buildList {
            if (!createdSites) {
                add(SettingTopTitleItem(MessageStrings.create_site_title))
                add(
                    SettingTopIconItem(
                        MessageStrings.create_site,
                        DrawableRes.ic_create_site,
                        onClickCreateSite
                    )
                )
            }
        }
        update(modelList)
    }
}
