/*
 * Groupie item for a blank spacer whose height (vertical) or width (horizontal) is set from a dp
 * size. It can also take a fixed span size for grid layouts.
 */
package divider

import android.view.View
import app.common.util.dpToPxInt
import com.xwray.groupie.viewbinding.BindableItem
import spacing.SpaceBinding

class FixedSpaceItem(
    private val size: Int,
    private val sizeOverride: Int? = null,
    private val orientation: Orientation = Orientation.VERTICAL,
) : BindableItem<SpaceBinding>() {
    override fun getType() = ItemTypes.FIXED_SPACE

    override fun getSpanSize(spanCount: Int, position: Int): Int {
        // When sizeOverride is given, it replaces the Groupie default span size, so the spacer can
        // cover fewer than all columns.
        return sizeOverride ?: super.getSpanSize(spanCount, position)
    }

    override fun bind(binding: SpaceBinding, position: Int) {
        // A spacer without layout params is left as is.
        val layoutParams = binding.spacer.layoutParams ?: return
        val px = size.dpToPxInt()
        // The params are not reassigned when the spacer already has the target size, which avoids
        // a needless layout request.
        if (orientation == Orientation.VERTICAL && layoutParams.height == px
            || orientation == Orientation.HORIZONTAL && layoutParams.width == px
        ) return

        if (orientation == Orientation.VERTICAL) {
            layoutParams.height = px
        } else {
            layoutParams.width = px
        }
        binding.spacer.layoutParams = layoutParams
    }

    override fun createBinding(view: View): SpaceBinding {
        return SpaceBinding.bind(view)
    }

    enum class Orientation {
        VERTICAL, HORIZONTAL
    }
}
