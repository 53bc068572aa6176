/*
 * Keeps its own mutable member list and redraws in full on each page, so every submit rebinds all
 * rows. The list reference is captured on attach, and that list is what receives the meta as its
 * tag.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.groupchat.adapter

import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.currency.Meta
import app.groupchat2.GroupChatMember
import com.dalvorix.skiyaki.bitfanUser.R

/**
 * The members of a group chat, one row each: the nickname, marked when the member is an owner or
 * muted. [submitMembers] replaces the rows with the first page and appends later pages, and hands
 * the page's meta to the list (its tag, which the list's paging listener reads); a click on any
 * member but the current user ([myUserId]) goes to [onItemClicked].
 */
abstract class GroupChatMemberAdapter(
    private val activity: FragmentActivity,
    private val myUserId: Long,
) : RecyclerView.Adapter<GroupChatMemberAdapter.ViewHolder>() {

    class ViewHolder(val text: TextView) : RecyclerView.ViewHolder(text)

    private val members = mutableListOf<GroupChatMember>()
    private var list: RecyclerView? = null
    var meta: Meta = Meta()
        private set

    abstract fun onItemClicked(member: GroupChatMember)

    fun submitMembers(users: List<GroupChatMember>, meta: Meta) {
        // A current page of 0 or 1 replaces the rows; page 2 onward appends, with no check for
        // members already present.
        if (meta.currentPage <= 1) members.clear()
        members.addAll(users)
        this.meta = meta
        // Before the adapter is attached, list is null and only the meta field is updated.
        list?.tag = meta
        notifyDataSetChanged()
    }

    /**
     * Changes matching members in place and redraws just their rows; an unknown id changes
     * nothing.
     */
    fun updateMuteState(userId: Long, isMute: Boolean) {
        members.forEachIndexed { index, member ->
            if (member.user.id == userId) {
                member.isMute = isMute
                notifyItemChanged(index)
            }
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        list = recyclerView
    }

    override fun getItemCount(): Int = members.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val text = TextView(activity).apply {
            gravity = Gravity.CENTER_VERTICAL
            // 16dp on each side and half that above and below; at density 2.0 that is 32px and
            // 16px.
            val padding = (16 * resources.displayMetrics.density).toInt()
            setPadding(padding, padding / 2, padding, padding / 2)
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        return ViewHolder(text)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val member = members[position]
        val marks = listOfNotNull(
            activity.getString(R.string.group_chat_member_owner).takeIf { member.isAnyOwner },
            activity.getString(R.string.group_chat_member_muted).takeIf { member.isMute },
        )
        // The nickname comes first, then the marks, joined by two spaces; for example, a muted
        // owner shows the nickname, the owner label and the muted label.
        holder.text.text = (listOf(member.user.nickname) + marks).joinToString("  ")
        holder.text.setOnClickListener {
            // Tapping the current user's own row does nothing.
            if (member.user.id != myUserId) onItemClicked(member)
        }
    }
}
