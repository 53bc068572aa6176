/*
 * Binds Article items to post card rows and leaves both click reactions to subclasses, which
 * receive a media URL through onItemClick and the menu icon's screen rectangle through
 * onMenuClick. A row shows one thumbnail when the article has exactly one media, or a nested
 * ImageListAdapter when it has several. The row also shows a title or body depending on the list
 * kind, and three counters shortened by formatCount. Items live in BaseListAdapter's items;
 * updateArticle swaps one in by id through updateItem.
 */
package app.tips.adapter

import android.content.Context
import android.graphics.Rect
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.article.Article
import app.article.ArticleKind
import app.article.Media
import app.article.format.rectAt
import app.article.format.screenLocation
import app.article.format.setClickAction
import app.article.format.viewPosition
import app.article.list.BaseListAdapter
import app.binding3.PostCardBinding
import app.common.util.indexOfFirstOrNull
import app.common.view.plus
import app.image.ImageLoader

/**
 * RecyclerViewアダプタ
 */
abstract class ArticleCardAdapter(
    context: Context,
    private val articleListType: ArticleKind,
    private val lifecycleOwner: LifecycleOwner,
) : BaseListAdapter<Article>(context) {
    /**
     * Uses integer division to count whole thousands: 999 gives "999", 1000 gives "1k", 1500 gives
     * "1k+" because 500 remains, and 2000 gives "2k".
     */
    private fun formatCount(count: Int): String {
        val unitCount = count / 1000
        return when {
            unitCount == 0 -> count.toString()
            unitCount > 0 && (count - unitCount * 1000) > 0 -> "${unitCount}k+"
            else -> "${unitCount}k"
        }
    }

    /**
     * 指定位置のデータをViewHolderにバインド
     */
    fun bindArticle(holder: ArticleCardViewHolder, position: Int) {
        // 指定位置のアイテムを取得
        val item = this.items[position]

        // The publish date goes into shareCount.
        holder.binding.shareCount.text = item.publishedAt.toDateTimeString()
        // The single-media card and the multi-media list are shown in separate cases, and each
        // image is loaded only when its view is visible.
        holder.binding.cardView.isVisible = item.hasSingleMedia()
        if (holder.binding.cardView.isVisible) {
            ImageLoader.loadUrl(holder.binding.photoView, item.thumbnailUrl, lifecycleOwner)
        }
        // The play icon appears only when the single media is playable.
        holder.binding.iconView.isVisible = item.hasPlayableSingleMedia()
        holder.binding.commentList.isVisible = item.hasMultipleMedias()
        if (holder.binding.commentList.isVisible) {
            // A fresh adapter is built on every bind, so a recycled row never keeps the previous
            // article's media; taps on a video in it go to this adapter's onItemClick with that
            // media's URL.
            holder.binding.commentList.adapter = object : ImageListAdapter(context, lifecycleOwner) {
                override fun onMediaClick(media: Media) {
                    this@ArticleCardAdapter.onItemClick(media.getUrl())
                }
            }
            (holder.binding.commentList.adapter as ImageListAdapter).setItems(item.medias)
        }
        // YouTube lists show the title, and every other kind shows the sanitized body.
        holder.binding.likeCount.text = if (articleListType.isYoutube) {
            item.title
        } else {
            item.sanitizedBody
        }
        // The like, tip and comment counts go into descView, captionView and titleView.
        holder.binding.descView.text = formatCount(item.likeCount)
        holder.binding.captionView.text = formatCount(item.tipCount)
        holder.binding.titleView.text = formatCount(item.commentCount)

        // クリックリスナー設定
        holder.binding.photoView.setClickAction {
            // Taps on the thumbnail act only when the single media is playable, and then pass the
            // first media's URL.
            if (item.hasPlayableSingleMedia()) {
                onItemClick(item.medias[0].getUrl())
            }
        }
        holder.binding.menuIcon.setClickAction {
            onMenuClick(
                item,
                holder.binding.menuIcon.run {
                    // The rectangle is measured when the tap happens, so it follows the row's
                    // current place on screen: the row root's screen location plus the icon's
                    // viewPosition.
                    this.rectAt(
                        topLeft = holder.binding.root.screenLocation + this.viewPosition,
                    )
                }
            )
        }
    }

    /**
     * ViewHolder
     */
    class ArticleCardViewHolder(val binding: PostCardBinding) : RecyclerView.ViewHolder(binding.getRoot())


    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ArticleCardViewHolder {
        return ArticleCardViewHolder(
            PostCardBinding.inflate(
                layoutInflater,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because the final onCreateViewHolder only ever creates
        // ArticleCardViewHolder.
        bindArticle(holder as ArticleCardViewHolder, position)
    }

    // 再生するメディアのURLを通知
    abstract fun onItemClick(url: String)

    /**
     * アイテム個数
     */
    final override fun getItemCount(): Int {
        return this.items.size
    }

    abstract fun onMenuClick(item: Article, position: Rect)

    fun updateArticle(article: Article) {
        // Returns without any update when no item has the same id; otherwise replaces the first
        // match at its index.
        val index = this@ArticleCardAdapter.items.indexOfFirstOrNull { model ->
            model.id == article.id
        } ?: return
        updateItem(article, index)
    }
}
