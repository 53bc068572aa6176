/*
 * Extends BaseListAdapter, whose items, updateItems and updateItem hold and change the rows; this
 * class only binds rows and routes taps. It keeps the RecyclerView it was attached to, so that
 * submitList can put the latest Meta in that list's tag.
 */
package adapters

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.article.format.loadImageOrEmptyAlt
import app.article.format.setClickAction
import app.article.list.BaseListAdapter
import app.currency.Meta
import app.groupchat2.GroupChatChannel
import app.groupchatbinding.AuthorizedRowBinding

/**
 * The owner's group chats in the chat settings list, one row each (icon and name). A tap goes to
 * [onItemClick], a long press to [onItemLongClick] with the row's place on screen. [submitList]
 * shows a page (the first replaces the rows) and hands its meta to the list, whose paging listener
 * reads it.
 */
abstract class GroupChatSettingAdapter(
    private val activity: FragmentActivity,
) : BaseListAdapter<GroupChatChannel>(activity) {

    class ViewHolder(val binding: AuthorizedRowBinding) : RecyclerView.ViewHolder(binding.root)

    private var list: RecyclerView? = null

    abstract fun onItemClick(item: GroupChatChannel)

    abstract fun onItemLongClick(item: GroupChatChannel, anchor: Rect)

    fun submitList(channels: List<GroupChatChannel>, meta: Meta) {
        updateItems(channels, meta)
        // Safe-call: before the adapter is attached, no list is held, and this page's meta is not
        // stored anywhere.
        list?.tag = meta
    }

    /** Shows [channel] in place of the row with its id; an unknown id changes nothing. */
    fun updateGroupChat(channel: GroupChatChannel) {
        // Rows are matched by id, so only the first row carrying that id is replaced.
        val position = items.indexOfFirst { it.id == channel.id }
        if (position >= 0) {
            updateItem(channel, position)
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        // Remembers the list so that submitList can tag it; a later attach replaces the reference.
        list = recyclerView
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(AuthorizedRowBinding.inflate(layoutInflater, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val binding = (holder as ViewHolder).binding
        val channel = items[position]
        loadImageOrEmptyAlt(binding.ownerIcon, channel.thumbnail, activity)
        binding.nameText.text = channel.name
        // These four are hidden on every bind, so no row of this list shows a check, mute icon,
        // second line or badge.
        binding.checkIcon.visibility = View.GONE
        binding.muteIcon.visibility = View.GONE
        binding.line2.visibility = View.GONE
        binding.badge.visibility = View.GONE
        binding.layout.setClickAction { onItemClick(channel) }
        binding.layout.setOnLongClickListener { view ->
            val anchor = Rect()
            // The global visible rect is in screen coordinates and covers only the part of the row
            // that is on screen, so a popup can be placed over it.
            view.getGlobalVisibleRect(anchor)
            onItemLongClick(channel, anchor)
            // Returning true consumes the long press.
            true
        }
    }
}
