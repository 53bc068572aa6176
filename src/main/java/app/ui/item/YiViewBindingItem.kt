/*
 * Adapts Groupie's BindableItem: getLayout and bind forward to the abstract getLayoutId and
 * bindItem, and the constructor's id becomes the item's id that Groupie uses when it compares
 * rows.
 */
package app.ui.item

import androidx.viewbinding.ViewBinding
import com.xwray.groupie.viewbinding.BindableItem

/**
 * A list row with a view binding: [getLayoutId] is its layout and [bindItem] fills it.
 */
abstract class YiViewBindingItem<T : ViewBinding>(id: Long) : BindableItem<T>(id) {
    abstract fun getLayoutId(): Int

    abstract fun bindItem(binding: T, position: Int)

    override fun getLayout(): Int = getLayoutId()

    override fun bind(viewBinding: T, position: Int) = bindItem(viewBinding, position)
}
