/*
 * Builds the point-services block. When services exist it adds top space, a title, a small space,
 * then a divider above and below every service row. For example, two services give 8 items. An
 * empty list empties the section completely, title included.
 */
package lorderio.ui

import com.xwray.groupie.Section
import com.dalvorix.skiyaki.bitfanUser.models.data.owner.Service
import divider.DividerItem
import divider.FixedSpaceItem
import app.common.res.ColorResources

class MemberInfoServiceSection(
    private val onClickPoint: (Service) -> Unit
) : Section() {

    fun buildItems(services: List<Service>) {
        val items = buildList {
            if (services.isNotEmpty()) {
                add(FixedSpaceItem(24))
                add(MemberInfoTitleItem(BroadcastAction.pointServicesTitle))
                add(FixedSpaceItem(8))
                add(DividerItem(ColorResources.divider))
                addAll(services.flatMap {
                    listOf(
                        MemberInfoPointItem(it, onClickPoint),
                        DividerItem(ColorResources.divider)
                    )
                })
            }
        }

        update(items)
    }
}
