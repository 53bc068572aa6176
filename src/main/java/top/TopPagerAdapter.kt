/*
 * Builds one center-cropped ImageView per drawable in pages and uses that view itself as the
 * pager's page key.
 */
package top

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import com.dalvorix.skiyaki.bitfanUser.R

/**
 * The pages of the signed-out top screen's intro pager, one image a page; TopActivity marks the
 * shown page with one indicator per page.
 */
class TopPagerAdapter(private val context: Context) : PagerAdapter() {
    private val pages = intArrayOf(R.drawable.top_page_one, R.drawable.top_page_two, R.drawable.top_page_three)

    override fun getCount(): Int = pages.size

    /**
     * instantiateItem returns the view as its key, so an identity check matches a page to its
     * view.
     */
    override fun isViewFromObject(view: View, item: Any): Boolean = view === item

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val page = ImageView(context).apply {
            scaleType = ImageView.ScaleType.CENTER_CROP
            setImageResource(pages[position])
        }
        // The adapter must add the page to the container itself.
        container.addView(page)
        return page
    }

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        // The cast holds because every key is the ImageView that instantiateItem added.
        container.removeView(item as View)
    }
}
