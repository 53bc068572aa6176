package lorderio.ui

import android.view.View
import Ea.a_2
import app.ui.binding2.ImageBinding

/**
 * Binds a fixed image layout with no per-item data.
 */
internal class SimpleItemBinder : a_2<ImageBinding>() {

    override fun u(binding: ImageBinding, position: Int) {
        // Static layout; nothing to bind.
    }

    override fun x(view: View): ImageBinding {
        return ImageBinding.bind(view)
    }

    override fun i(): Int = Layouts.imageItem
}
