/*
 * Groupie item that shows the fixed image layout. bind does nothing, since the layout takes no
 * per-item data.
 */
package lorderio.ui

import android.view.View
import com.xwray.groupie.viewbinding.BindableItem
import app.ui.binding2.ImageBinding

internal class SimpleItemBinder : BindableItem<ImageBinding>() {

    override fun bind(binding: ImageBinding, position: Int) {
        // Static layout; nothing to bind.
    }

    override fun initializeViewBinding(view: View): ImageBinding {
        return ImageBinding.bind(view)
    }

    override fun getLayout(): Int = Layouts.imageItem
}
