package divider

import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import com.xwray.groupie.viewbinding.BindableItem
import com.xwray.groupie.viewbinding.GroupieViewHolder
import spacing.SpaceFreeBinding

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
     * Applies this item's margins and colors on each bind, since holders are recycled between
     * divider items.
     */
    override fun bind(viewBinding: SpaceFreeBinding, position: Int) {
        val resources = viewBinding.root.context.resources
        val layoutParams = viewBinding.contentView.layoutParams as? ViewGroup.MarginLayoutParams
        if (layoutParams != null) {
            layoutParams.marginStart = startMarginDimenRes?.let(resources::getDimensionPixelSize) ?: 0
            layoutParams.marginEnd = endMarginDimenRes?.let(resources::getDimensionPixelSize) ?: 0
            viewBinding.contentView.layoutParams = layoutParams
        }
        backgroundColorRes?.let(viewBinding.root::setBackgroundResource)
        dividerColorRes?.let(viewBinding.contentView::setBackgroundResource)
    }

    /**
     * Margins and colors are set when the holder is built, from this item's values, and again on
     * each bind.
     */
    override fun createViewHolder(itemView: View): GroupieViewHolder<SpaceFreeBinding> {
        val holder = super.createViewHolder(itemView)

        val resources = holder.binding.root.context.resources

        // Margins are applied only for MarginLayoutParams; other parent types keep their own
        // params.
        val layoutParams = holder.binding.contentView.layoutParams as? ViewGroup.MarginLayoutParams
        if (layoutParams != null) {
            // A missing dimen resource means a zero margin, overriding any margin from the layout.
            val start = startMarginDimenRes?.let(resources::getDimensionPixelSize) ?: 0
            val end = endMarginDimenRes?.let(resources::getDimensionPixelSize) ?: 0
            layoutParams.marginStart = start
            layoutParams.marginEnd = end
        }

        backgroundColorRes?.let(holder.binding.root::setBackgroundResource)

        dividerColorRes?.let(holder.binding.contentView::setBackgroundResource)

        return holder
    }

    override fun createBinding(view: View): SpaceFreeBinding {
        return SpaceFreeBinding.bind(view)
    }
}
