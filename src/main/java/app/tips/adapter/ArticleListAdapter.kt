/*
 * Binds OwnerArticle rows for an owner's article list and forwards row taps to onArticleClick and
 * menu-icon taps to onMenuClick. A row shows publish status, show period, menu name, title,
 * preview text, an optional disclosure label, an optional tag list and an optional preview image.
 * The tag list, the preview image and container3 are dimmed for unavailable or ended articles.
 * findPositionById maps an id to an index, and dispatchUpdate replaces the item at a caller-given
 * position.
 */
package app.tips.adapter

import android.content.Context
import android.graphics.Rect
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.article.format.DisclosureTextUtils
import app.article.format.rectAt
import app.article.format.screenLocation
import app.article.format.setClickAction
import app.article.format.setStartDrawable
import app.article.format.viewPosition
import app.article.list.BaseListAdapter
import app.article.list.GalvaTroPhotoViewModel
import app.article2.OwnerArticle
import app.binding3.ArticleStatusBinding
import app.common.view.plus
import app.image.ImageLoader

abstract class ArticleListAdapter(
    context: Context,
    private val lifecycleOwner: LifecycleOwner,
) : BaseListAdapter<OwnerArticle>(context) {

    /**
     * IDから位置を取得
     */
    fun findPositionById(id: Long): Int {
        // Scans linearly and returns the first matching index, or -1 when no item has that id, so
        // callers must check before using the result as a position.
        for ((index, item) in items.withIndex()) {
            if (item.id == id) {
                return index
            }
        }
        return -1
    }

    /**
     * 指定位置のデータをViewHolderにバインド
     */
    open fun bindArticle(holder: ArticleViewHolder, position: Int) {
        // 指定位置のアイテムを取得
        val item = this.items[position]
        val viewHolder = holder

        viewHolder.binding.statusTextView.setState(item.publishedStatus)
        // The show period is built as start, a wave dash, then end; with no end date the text ends
        // after the dash, such as "start 〜 ".
        viewHolder.binding.textView3.text = (
            item.showStartDate.toDateTimeString() +
                " \u301c " +
                (item.showEndDate?.toDateTimeString() ?: "")
            )
        viewHolder.binding.textView2.text = item.menuName
        viewHolder.binding.textView5.text = item.title
        viewHolder.binding.textView.text = item.previewDescription

        val disclosureText = viewHolder.binding.textView4
        // The label, its icon and its compact text are set only when the disclosure scope is
        // specific.
        disclosureText.isVisible = item.disclosureScope.isSpecific
        if (disclosureText.isVisible) {
            disclosureText.setStartDrawable(DisclosureTextUtils.getDisclosureLabelRes(item.disclosureScope))
            disclosureText.text = DisclosureTextUtils.getDisclosureTextCompact(
                item.disclosureScope,
                context
            )
        }

        // The tag area is hidden for an empty tag list; otherwise a new GalvaTroPhotoViewModel
        // adapter is built for this row on each bind.
        viewHolder.binding.container2.isVisible = item.tagList.isNotEmpty()
        if (viewHolder.binding.container2.isVisible) {
            viewHolder.binding.recyclerView.adapter = GalvaTroPhotoViewModel(context).apply {
                setItems(item.tagList)
            }
        }

        val previewImageView = viewHolder.binding.urlImageView
        // The preview image shows for movie content, or whenever a preview URL is present.
        previewImageView.isVisible = item.contentType.isMovie() || item.previewImageUrl.length > 0
        if (previewImageView.isVisible) {
            ImageLoader.loadUrl(previewImageView, item.previewImageUrl, lifecycleOwner)
        }

        listOf(
            viewHolder.binding.container3,
            viewHolder.binding.container2,
            viewHolder.binding.urlImageView
        ).forEach {
            // Alpha is set on every bind, to 0.5 or 1.0, so a recycled row never keeps the dimming
            // of an earlier article.
            it.alpha = if (item.publishedStatus.isUnavailableOrEnd) 0.5f
            else 1.0f
        }

        // クリックリスナー設定
        viewHolder.binding.root.setClickAction {
            onArticleClick(item)
        }

        viewHolder.binding.imageView.setClickAction {
            onMenuClick(
                item,
                viewHolder.binding.imageView.run {
                    this.rectAt(
                        topLeft = viewHolder.binding.root.screenLocation + this.viewPosition,
                    )
                }
            )
        }
    }

    /**
     * ViewHolder
     */
    class ArticleViewHolder(val binding: ArticleStatusBinding) : RecyclerView.ViewHolder(binding.getRoot())

    /**
     * Unlike the other adapters here, this is not final, so a subclass may inflate its own holder
     * as long as it is still an ArticleViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ArticleViewHolder {
        return ArticleViewHolder(
            ArticleStatusBinding.inflate(
                layoutInflater,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast depends on onCreateViewHolder returning ArticleViewHolder.
        bindArticle(holder as ArticleViewHolder, position)
    }

    // 記事のクリックを通知
    abstract fun onArticleClick(item: OwnerArticle)

    // メニューボタンのクリックを通知
    abstract fun onMenuClick(item: OwnerArticle, position: Rect)

    fun dispatchUpdate(position: Int, article: OwnerArticle) {
        // Neither the position nor the article's id is checked here; the caller must pass the
        // current index, for example from findPositionById.
        updateItem(article, position)
    }
}
