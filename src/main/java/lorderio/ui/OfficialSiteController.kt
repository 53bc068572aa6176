/*
 * Shows the official-site link section with the same spacing, title and divider layout as the
 * deregistration section, and its row invokes onClickOfficialSite.
 */
package lorderio.ui

import app.common.res.ColorResources
import divider.DividerItem
import divider.FixedSpaceItem
import app.ui.controller.ModelController

class OfficialSiteController(
    private val onClickOfficialSite: () -> Unit
) : ModelController() {
    fun buildOfficialSiteItems(isRegistrationInfo: Boolean, isInvisibleUnauthorizedContent: Boolean, isAnyPlanAvailable: Boolean, isSubscribedAnyCourse: Boolean) {
        setModels(buildList {
            // Needs registration info plus at least one of these: no plan available, unauthorized
            // content hidden, or a subscribed course. E.g. plans available, content visible and no
            // subscription yield an empty list.
            if (isRegistrationInfo && (!isAnyPlanAvailable || isInvisibleUnauthorizedContent || isSubscribedAnyCourse)) {
                add(FixedSpaceItem(24))
                add(MemberInfoTitleItem(BroadcastAction.officialSiteTitle))
                add(FixedSpaceItem(8))
                add(DividerItem(ColorResources.divider))
                add(MemberInfoLinkItem(onClickOfficialSite))
                add(DividerItem(ColorResources.divider))
            }
        })
    }
}
