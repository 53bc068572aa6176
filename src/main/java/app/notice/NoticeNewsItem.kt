/*
 * Binds one news entry to a list row that shows its title and publication date, and calls the
 * click callback with that entry when the row is tapped.
 */
package app.notice

import android.view.View
import app.article.format.setClickAction
import databinding.NoticeNewsBinding
import com.xwray.groupie.viewbinding.BindableItem
import notice.NoticeNews

internal data class NoticeNewsItem(
    private val news: NoticeNews,
    private val onClickItem: (NoticeNews) -> Unit
) : BindableItem<NoticeNewsBinding>(news.id) {

    override fun getDefaultLayout() = LayoutIds.noticeNewsItem

    override fun createBinding(view: View): NoticeNewsBinding = NoticeNewsBinding.bind(view)

    override fun bind(viewBinding: NoticeNewsBinding, position: Int) = viewBinding.populate(position)

    private fun NoticeNewsBinding.populate(position: Int) {
        titleText.text = news.title

        dateText.text = news.publishedAt.displayName

        root.setClickAction { onClickItem(news) }
    }
}
