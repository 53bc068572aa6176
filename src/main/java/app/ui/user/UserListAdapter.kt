/*
 * Shows group chat members as profile rows with an icon, nickname, owner badge, owner colour and
 * mute indicator, and forwards taps to the subclass's onItemClicked. Rows are read from items() on
 * every bind. This is why updateMuteState changes the stored member and then asks RecyclerView to
 * rebind that single row.
 */
package app.ui.user

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.article.format.loadImageOrEmptyAlt
import app.article.format.setClickAction
import app.article.format.setEndDrawable
import app.article.list.BaseListAdapter
import app.binding.ProfileItemBinding
import app.common.res.ColorResources
import app.common.res.DrawableRes
import app.common.util.indexOfFirstOrNull
import app.groupchat2.GroupChatMember

abstract class UserListAdapter(private val activity: FragmentActivity, private val currentUserId: Long) : BaseListAdapter<GroupChatMember>(activity) {
    abstract fun onItemClicked(member: GroupChatMember)

    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ProfileItemBinding.inflate(layoutInflater(), parent, false)
        return UserViewHolder(binding)
    }

    final override fun getItemCount(): Int {
        return items().size
    }

    final override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is UserViewHolder) {
            val member = items()[position]
            val binding = holder.binding
            binding.userIcon.loadImageOrEmptyAlt(member.user.iconUrl, activity)
            binding.userName.text = member.user.nickname
            binding.userName.setEndDrawable(if (member.isAnyOwner()) DrawableRes.badge_owner else 0)
            binding.userName.setTextColor(context().getColor(if (member.isAnyOwner()) ColorResources.owner else ColorResources.member))
            // Visibility is set in both cases, so a recycled row drops the previous member's mute
            // state; GONE also frees the icon's space.
            binding.inMute.visibility = if (member.isMute()) View.VISIBLE else View.GONE
            binding.layout.setClickAction {
                // Tapping the current user's own row does nothing
                if (member.user.id != currentUserId) {
                    onItemClicked(member)
                }
            }
        }
    }

    class UserViewHolder(val binding: ProfileItemBinding) : RecyclerView.ViewHolder(binding.root)

    fun updateMuteState(id: Long, mute: Boolean) {
        /**
         * When indexOfFirstOrNull gives null, nothing is updated or redrawn.
         */
        val userIndex = items().indexOfFirstOrNull { it.user.id == id }
        userIndex?.let {
            // setMute changes the member the adapter holds, so notifyItemChanged is needed for the
            // row to rebind and show the new state.
            items()[it].setMute(mute)
            notifyItemChanged(it)
        }
    }
}
