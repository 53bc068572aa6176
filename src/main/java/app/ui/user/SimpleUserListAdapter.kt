/*
 * Shows group chat members in a RecyclerView as an icon and a nickname, coloured by whether the
 * member is an owner. Subclasses supply only onItemClicked, because view creation, counting and
 * binding are final. Rows come from items() held by BaseListAdapter.
 */
package app.ui.user

import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.article.format.loadImageOrEmptyAlt
import app.article.format.setClickAction
import app.article.list.BaseListAdapter
import app.binding.UrlImageItemBinding
import app.common.res.ColorResources
import app.groupchat2.GroupChatMember

abstract class SimpleUserListAdapter(private val activity: FragmentActivity) : BaseListAdapter<GroupChatMember>(activity) {

    abstract fun onItemClicked(member: GroupChatMember)

    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = UrlImageItemBinding.inflate(layoutInflater(), parent, false)
        return SimpleUserViewHolder(binding)
    }

    final override fun getItemCount(): Int {
        return items().size
    }

    final override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only this adapter's own holder type carries the binding; any other holder is left
        // unbound.
        if (holder !is SimpleUserViewHolder) {
            return
        }
        val member = items()[position]
        holder.binding.apply {
            userIcon.loadImageOrEmptyAlt(member.user.iconUrl, activity)
            label.setTextColor(context().getColor(if (member.isAnyOwner()) ColorResources.owner else ColorResources.member))
            label.text = member.user.nickname
            // The click action is set again on every bind, so a recycled row reports the member
            // now at its position.
            root.setClickAction {
                onItemClicked(member)
            }
        }
    }

    class SimpleUserViewHolder(val binding: UrlImageItemBinding) :
        RecyclerView.ViewHolder(binding.root)
}
