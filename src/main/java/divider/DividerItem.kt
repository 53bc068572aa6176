/*
 * Groupie item that draws a divider through a SpaceFreeBinding. The root view can take a
 * background color. The inner content view can take start and end margins and its own divider
 * color. All of these come from resource ids that are resolved against the view's resources at
 * bind time.
 */
package divider

import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import com.xwray.groupie.viewbinding.BindableItem
import spacing.SpaceFreeBinding

/**
 * As a data class, two dividers with the same resource ids and unique id compare equal.
 */
data class DividerItem(
    @ColorRes
    private val dividerColorRes: Int? = null,
    @ColorRes
    private val backgroundColorRes: Int? = null,
    @DimenRes
    private val startMarginDimenRes: Int? = null,
    @DimenRes
    private val endMarginDimenRes: Int? = null,
    private val uniqueId: Long = ItemTypes.DIVIDER.toLong()
) : BindableItem<SpaceFreeBinding>(uniqueId) {
    override fun getType() = ItemTypes.DIVIDER

    /**
     * Margins and colors are set on each bind, from this item's values, since holders are recycled
     * between divider items.
     */
    override fun bind(viewBinding: SpaceFreeBinding, position: Int) {
        val resources = viewBinding.root.context.resources

        // If the content view's params are not margin params, margins are skipped and only the
        // colors apply.
        val layoutParams = viewBinding.contentView.layoutParams as? ViewGroup.MarginLayoutParams
        if (layoutParams != null) {
            // A null dimen resource gives a margin of zero, so a recycled holder never keeps the
            // margins of the previous item.
            val start = startMarginDimenRes?.let(resources::getDimensionPixelSize) ?: 0
            val end = endMarginDimenRes?.let(resources::getDimensionPixelSize) ?: 0
            layoutParams.marginStart = start
            layoutParams.marginEnd = end
            viewBinding.contentView.layoutParams = layoutParams
        }

        // A null color leaves the view's current background in place, including one set by an
        // earlier bind.
        backgroundColorRes?.let(viewBinding.root::setBackgroundResource)

        dividerColorRes?.let(viewBinding.contentView::setBackgroundResource)
    }

    override fun createBinding(view: View): SpaceFreeBinding {
        return SpaceFreeBinding.bind(view)
    }
}
