/*
 * Shows tip history rows with the user's icon, display name, date, tip count, title and body, and
 * sends a tapped item to the subclass's onItemClick. The activity serves both as the list's
 * context and as the owner for icon loading.
 */
package app.tips.adapter

import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.article.format.getDisplayName
import app.article.format.getFormattedDate
import app.article.format.loadImageOrEmptyAlt
import app.article.format.setClickAction
import app.article.list.BaseListAdapter
import app.binding3.UserRowBinding
import app.ranking.TipHistory

abstract class TipHistoryAdapter(
    private val activity: FragmentActivity,
) : BaseListAdapter<TipHistory>(activity) {

    /**
     * 指定位置のデータをViewHolderにバインド
     */
    fun bindItem(holder: ItemViewHolder, position: Int) {
        // 指定位置のアイテムを取得
        val item = this@TipHistoryAdapter.items[position]

        // Loads the user's icon, falling back to the empty alternative that loadImageOrEmptyAlt
        // provides.
        holder.binding.coverView.loadImageOrEmptyAlt(item.user.iconUrl, activity)
        holder.binding.infoView.text = item.user.getDisplayName(context)
        holder.binding.dateView.text = item.getFormattedDate()
        // The hearts count and the article's title are shown as the item holds them, with no formatting.
        holder.binding.scoreView.text = item.tipCount.toString()
        holder.binding.handleView.text = item.title
        // The item's body goes into nameView.
        holder.binding.nameView.text = item.body

        holder.binding.root.setClickAction {
            onItemClick(item)
        }
    }

    /**
     * ViewHolder
     */
    class ItemViewHolder(val binding: UserRowBinding) : RecyclerView.ViewHolder(binding.getRoot())


    /**
     * Final, so the cast in onBindViewHolder always holds.
     */
    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        return ItemViewHolder(
            UserRowBinding.inflate(
                layoutInflater,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindItem(holder as ItemViewHolder, position)
    }

    // アイテムのクリックを通知
    abstract fun onItemClick(item: TipHistory)
}
