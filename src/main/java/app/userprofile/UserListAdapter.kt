/*
 * Binds ChannelOwner items into ListItemBinding rows, showing the avatar, the name and, when
 * stockEnabled is set, the formatted stockCount. Concrete subclasses decide what a row tap does by
 * implementing onUserSelected, which each row's click action calls with that row's item.
 */
package app.userprofile

import android.content.Context
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.article.format.loadImageOrEmptyAlt
import app.article.format.setClickAction
import app.article.list.BaseListAdapter
import app.article2.ChannelOwner
import app.binding2.ListItemBinding
import app.common.util.formatWithSeparators
import app.core.ContentCache

abstract class UserListAdapter(context: Context, private val lifecycleOwner: LifecycleOwner) :
    BaseListAdapter<ChannelOwner>(context) {

    /**
     * Stops at the first item for which ContentCache.isOwnerChanged returns true, and returns
     * false for an empty list.
     */
    fun hasAnyVerified(): Boolean {
        return items.any {
            ContentCache.isOwnerChanged(it)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        (holder as ViewHolder).binding.apply {
            avatarImage.loadImageOrEmptyAlt(item.imageKeywords, lifecycleOwner)
            timeText.text = item.name
            // The title and subtitle are shown or hidden together. titleText is still given the
            // count below even while it is hidden.
            listOf(titleText, subtitleText).forEach {
                it.isVisible = item.stockEnabled
            }
            titleText.text = item.stockCount.formatWithSeparators()
            root.setClickAction {
                onUserSelected(item)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToParent is false because RecyclerView adds the row view to the parent itself.
        return ViewHolder(ListItemBinding.inflate(layoutInflater, parent, false))
    }

    class ViewHolder(val binding: ListItemBinding) : RecyclerView.ViewHolder(binding.root)
    abstract fun onUserSelected(user: ChannelOwner)
}
