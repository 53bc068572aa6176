/*
 * Shows the deregistration section only for registration info: spacing, a title, and a setting row
 * between dividers that calls onClickDeregistration.
 */
package lorderio.ui

import app.common.res.ColorResources
import divider.DividerItem
import divider.FixedSpaceItem
import app.ui.controller.ModelController

/**
 * 登録・契約中ファンクラブ画面のController
 */
class DeregistrationController(
    private val onClickDeregistration: () -> Unit
) : ModelController() {

    fun buildDeregistrationItems(isRegistrationInfo: Boolean) {
        setModels(buildList {
            // When false the list is set empty, so any section from an earlier build is removed.
            if (isRegistrationInfo) {
                // 解約
                add(FixedSpaceItem(24))
                add(MemberInfoTitleItem(BroadcastAction.deregistrationTitle))
                add(FixedSpaceItem(8))
                add(DividerItem(ColorResources.divider))
                add(MemberInfoSettingItem(onClickDeregistration))
                add(DividerItem(ColorResources.divider))
            }
        })
    }
}
