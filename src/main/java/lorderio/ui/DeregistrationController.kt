package lorderio.ui

import app.common.res.ColorResources
import app.ui.common.DividerItem
import app.ui.common.SpacerItem
import app.ui.controller.ModelController

/**
 * 登録・契約中ファンクラブ画面のController
 */
class DeregistrationController(
    private val onClickDeregistration: () -> Unit
) : ModelController() {

    /**
     * When isRegistrationInfo is false the list is set empty, removing any earlier section.
     */
    fun buildDeregistrationItems(isRegistrationInfo: Boolean) {
        setModels(buildList {
            if (isRegistrationInfo) {
                // 解約
                add(SpacerItem(marginSize = 24))
                // Same spacer, title, spacer, divider, item, divider layout as the official site
                // section.
                add(MemberInfoTitleItem(BroadcastAction.deregistrationTitle))
                add(SpacerItem(marginSize = 8))
                add(DividerItem(colorRes = ColorResources.divider))
                add(MemberInfoSettingItem(onClickDeregistration))
                add(DividerItem(colorRes = ColorResources.divider))
            }
        })
    }
}
