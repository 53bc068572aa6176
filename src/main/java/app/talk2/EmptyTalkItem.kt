/*
 * A list row with the fixed id 0 that shows the static text_item layout. TalkEventListAdapter uses
 * it as the single row when there are no events.
 */
package app.talk2

import android.view.View
import com.dalvorix.skiyaki.bitfanUser.R
import com.xwray.groupie.viewbinding.BindableItem
import view.binding.TextItemBinding

class EmptyTalkItem : BindableItem<TextItemBinding>(0L) {
    override fun bind(binding: TextItemBinding, position: Int) {
        // Static layout; nothing to bind.
    }

    override fun initializeViewBinding(view: View): TextItemBinding {
        return TextItemBinding.bind(view)
    }

    override fun getLayout(): Int = R.layout.text_item
}
