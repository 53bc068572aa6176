/*
 * Pager adapter that builds one page per media item. Images load into a UrlImageView tied to the
 * lifecycle owner, and videos into a VideoWebView. Each view is added to the container and
 * returned as the page key, so isViewFromObject matches a page to its own view, and destroyItem
 * removes it.
 */
package app.feed

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager.widget.PagerAdapter
import app.article.Media
import app.article.MediaType
import app.article.format.loadHtmlWithBaseUrl
import app.currency.WebSessionCookies
import app.locale.AppLanguage
import com.dalvorix.skiyaki.bitfanUser.shared.upper.ui.view.UrlImageView

internal class MediaPagerAdapter(
    private val medias: List<Media>,
    private val appCookie: WebSessionCookies,
    private val lifecycleOwner: LifecycleOwner,
    private val languageSetting: AppLanguage,
    private val webUrl: String
) : PagerAdapter() {
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val item = medias[position]
        return when (item.getMediaType()) {
            MediaType.Image -> {
                val view = UrlImageView(container.context)
                view.load(item.getImageUrl(), lifecycleOwner = lifecycleOwner)
                container.addView(view)
                view
            }
            MediaType.Video -> {
                val view = VideoWebView(container.context, languageSetting)
                // A non-empty URL loads with the session cookies. Otherwise the item's HTML is
                // rendered with webUrl as its base URL.
                if (item.getUrl().length > 0) {
                    view.loadVideo(appCookie, item.getUrl())
                } else {
                    view.loadHtmlWithBaseUrl(item.getHtml(), webUrl)
                }
                container.addView(view)
                view
            }
            // This branch yields Unit rather than a View, so destroyItem skips it and
            // isViewFromObject never matches it.
            MediaType.Unknown -> {
                // No page view is added for unknown media
            }
        }
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        if (obj is View) {
            container.removeView(obj as View?)
        }
    }

    override fun isViewFromObject(view: View, obj: Any) = view == obj

    override fun getCount() = medias.size
}
