/*
 * A loading row with nothing to bind; it only supplies the loading layout.
 */
package app.article.list

import android.view.View
import app.article.databinding.LoadingBinding
import app.common.res.LayoutIds
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem

internal class PlaceholderItem :
    BindableItem<LoadingBinding>() {
    override fun bind(binding: LoadingBinding, position: Int) {
        // 何もしない
    }

    override fun initializeViewBinding(view: View): LoadingBinding =
        LoadingBinding.bind(view)

    override fun getLayout(): Int =
        LayoutIds.loading

    /**
     * Returns the new item's id as the change payload. bind ignores it, so the view itself never
     * changes.
     */
    override fun getChangePayload(newItem: Item<*>): Any? {
        return newItem.id
    }
}
