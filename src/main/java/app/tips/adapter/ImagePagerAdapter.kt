/*
 * Supplies ViewPager pages, one per image URL. Each page is a newly inflated view that is added to
 * the container and returned as the page's key object, which is why isViewFromObject only needs to
 * compare the view with that object, and destroyItem removes the same view.
 */
package app.tips.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager.widget.PagerAdapter
import app.binding3.ImageItemBinding

class ImagePagerAdapter(
    context: Context,
    private val imageUrls: List<String>,
    private val lifecycleOwner: LifecycleOwner,
) : PagerAdapter() {
    private val inflater: LayoutInflater = LayoutInflater.from(context)

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        if (obj is View) {
            container.removeView(obj)
        }
    }

    override fun getCount(): Int = imageUrls.size

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // Inflated without attaching, and then added explicitly to the container.
        val itemBinding = ImageItemBinding.inflate(inflater, container, false)
        val imageView = itemBinding.imageView
        // The image is loaded with lifecycleOwner.
        imageView.load(imageUrls[position], lifecycleOwner = lifecycleOwner)
        container.addView(itemBinding.root)
        return itemBinding.root
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean = view == obj
}
