/*
 * Binds one Service as a row showing an icon chosen by its type, its name, the number of its
 * actions and its first hashtag. A tap passes the service to onClickPoint. The id is the type's
 * ordinal, so services of the same type share an id.
 */
package lorderio.ui

import com.xwray.groupie.viewbinding.BindableItem
import android.view.View
import com.dalvorix.skiyaki.bitfanUser.models.data.owner.Service
import app.course.serviceNameRes
import app.ui.binding2.StatsBinding
import format.setClickAction

data class MemberInfoPointItem(
    private val service: Service,
    private val onClickPoint: (Service) -> Unit
) : BindableItem<StatsBinding>(
    service.type.ordinal.toLong(),
) {
    override fun getLayout(): Int = Layouts.memberInfoPoint

    override fun initializeViewBinding(view: View): StatsBinding {
        return StatsBinding.bind(view)
    }

    override fun bind(
        binding: StatsBinding,
        position: Int
    ) {
        binding.root.setClickAction { onClickPoint(service) }

        // Hashtags from all actions are flattened in order and only the first is shown. For
        // example, actions with [a, b] and [c] show "#a".
        val hashTags = service.actions.flatMap { it.hashTags }
        if (hashTags.isNotEmpty()) {
            binding.valueView.visibility = View.VISIBLE
            binding.valueView.text = "#${hashTags[0].keyword}"
        } else {
            binding.valueView.visibility = View.GONE
        }

        binding.iconView.setImageResource(service.type.serviceNameRes())
        binding.subtitleView.text = service.name
        // The title shows the number of actions, not the number of hashtags.
        binding.titleView.text = service.actions.size.toString()
    }
}
