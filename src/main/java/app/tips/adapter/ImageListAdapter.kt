/*
 * Shows a list of Media thumbnails, marking videos with an icon, and sends only taps on video
 * items to the subclass's onMediaClick. ArticleCardAdapter nests it inside rows of articles that
 * have several media.
 */
package app.tips.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.article.format.setClickAction
import app.article.list.BaseListAdapter
import app.article.Media
import app.binding3.ThumbnailCardBinding
import app.image.ImageLoader

abstract class ImageListAdapter(
    context: Context,
    private val lifecycleOwner: LifecycleOwner,
) : BaseListAdapter<Media>(context) {
    /**
     * 指定位置のデータをViewHolderにバインド
     */
    fun bindImage(holder: ImageViewHolder, position: Int) {
        // 指定位置のアイテムを取得
        val item = this.items[position]

        // The thumbnail is loaded on every bind, tied to lifecycleOwner.
        ImageLoader.loadUrl(holder.binding.photoView, item.getImageUrl(), lifecycleOwner)
        holder.binding.iconView.isVisible = item.isVideo()

        // クリックリスナー設定
        holder.binding.root.setClickAction {
            // Taps on non-video media are ignored.
            if (!item.isVideo()) {
                return@setClickAction
            }
            onMediaClick(item)
        }
    }

    /**
     * ViewHolder
     */
    class ImageViewHolder(val binding: ThumbnailCardBinding) : RecyclerView.ViewHolder(binding.getRoot())


    /**
     * Final, so every holder is an ImageViewHolder and the cast in onBindViewHolder holds.
     */
    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        return ImageViewHolder(
            ThumbnailCardBinding.inflate(
                layoutInflater,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindImage(holder as ImageViewHolder, position)
    }

    // 動画メディアのクリックを通知
    abstract fun onMediaClick(media: Media)
}
