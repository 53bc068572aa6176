/*
 * Groupie list row with fixed id 0 that inflates the emptyVideoItem layout through
 * SimpleTextBinding.
 */
package app.galvatro

import android.view.View
import app.talk.binding.SimpleTextBinding
import com.xwray.groupie.viewbinding.BindableItem

/** 誰もいない場合の表示 */
internal class EmptyVideoItem() : BindableItem<SimpleTextBinding>(0) {
    /**
     * Nothing is bound, so the layout shows exactly as inflated.
     */
    override fun bind(binding: SimpleTextBinding, position: Int) {

    }

    override fun getLayout(): Int {
        return LayoutIds.emptyVideoItem
    }

    override fun initializeViewBinding(view: View): SimpleTextBinding {
        return SimpleTextBinding.bind(view)
    }
}
