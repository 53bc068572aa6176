/*
 * Binds broadcast comments to summary rows in a RecyclerView. Each row shows the commenter's
 * avatar, nickname, formatted amount and a body icon. Tapping the info area calls onItemClick,
 * which subclasses implement.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.broadcast

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.article.format.loadImageOrEmptyAlt
import app.article.format.setClickAction
import app.article.list.BaseListAdapter
import app.broadcast.BroadcastComment
import app.broadcast.binding.BroadcastSummaryBinding

abstract class CommentAdapter(private val activity: FragmentActivity) :
    BaseListAdapter<Any>(activity) {

    abstract fun onItemClick(item: BroadcastComment)

    class CommentViewHolder(val binding: BroadcastSummaryBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommentViewHolder {
        val binding = BroadcastSummaryBinding.inflate(layoutInflater, parent, false)
        return CommentViewHolder(binding)
    }

    /**
     * The count follows the items list, so every position passed to onBindViewHolder indexes into
     * it.
     */
    final override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder !is CommentViewHolder) return
        // Every item must be a BroadcastComment, because this cast throws on any other type.
        val item = items[position] as BroadcastComment
        val binding = holder.binding

        binding.avatarImage.loadImageOrEmptyAlt(item.user.iconUrl, activity)
        binding.nameText.text = item.user.nickname
        binding.dateText.text = item.formattedAmount
        // GONE rather than INVISIBLE, so the icon takes no space when the comment has no body.
        binding.iconImage.visibility = if (item.hasBody) View.VISIBLE else View.GONE

        // Set again on each bind so that a reused row calls back with the item now at its
        // position.
        binding.infoLayout.setClickAction {
            onItemClick(item)
        }
    }
}
