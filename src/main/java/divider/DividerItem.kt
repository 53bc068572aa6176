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
     * Intentionally empty: all styling is applied once in createViewHolder.
     */
    override fun bind(viewBinding: SpaceFreeBinding, position: Int) {
        Unit
    }

    /**
     * Margins and colors are set when the holder is built, from this item's values, not on each
     * bind.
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
