/*
 * Shows a small popup menu next to an anchor rectangle and reports the chosen action. newInstance
 * packs the cells, the anchor, an opaque Parcelable payload and a placement preference into one
 * Input in the arguments, so the fragment can be rebuilt from its arguments alone. onViewCreated
 * positions the card from the anchor and adds one button per cell, with 1dp dividers between them.
 * A cell tap dismisses the dialog, then hands the cell's action and the payload to whichever
 * MenuListener onAttach found.
 */
package menu

import android.app.Dialog
import android.content.Context
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.article.databinding.CardListBinding
import format.createThemedDialog
import format.setClickAction
import format.setEndDrawable
import format.setHorizontalPadding
import app.common.res.DrawableRes
import app.common.res.StyleRes
import app.account2.ThemeColors
import util.dpToPxInt
import util.getScreenHeight
import util.getScreenWidth
import util.spToPx
import widget.ActionButton

class MenuDialogFragment: AppCompatDialogFragment() {
    /**
     * Everything the dialog needs, kept as one Parcelable so it survives in the arguments bundle.
     */
    private class Input(val cells: List<MenuCell>, val rect: Rect, val data: Parcelable?, val defaultBottom: Boolean): Parcelable {
        class MenuInputCreator: Parcelable.Creator<Input> {
            override fun createFromParcel(parcel: Parcel): Input {
                // The count written first tells how many cells to read before the rect.
                val size = parcel.readInt()
                return Input(
                    ArrayList<MenuCell>(size).also {
                        repeat(size) { _ ->
                            it.add(MenuCell.CREATOR.createFromParcel(parcel))
                        }
                    },
                    parcel.readParcelable(Input::class.java.classLoader)!!,
                    parcel.readParcelable(Input::class.java.classLoader),
                    parcel.readInt() != 0,
                )
            }

            override fun newArray(size: Int): Array<Input?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Input) return false

            if (cells != other.cells) return false
            if (rect != other.rect) return false
            if (data != other.data) return false
            if (defaultBottom != other.defaultBottom) return false

            return true
        }

        override fun hashCode(): Int {
            var result = cells.hashCode()
            result = 31 * result + rect.hashCode()
            result = 31 * result + (data?.hashCode() ?: 0)
            result = 31 * result + defaultBottom.hashCode()
            return result
        }

        override fun toString(): String {
            return "Input(cells=$cells, rect=$rect, data=$data, defaultBottom=$defaultBottom)"
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(cells.size)
            for (cell in cells) {
                // Cells go in without class names and come back through MenuCell.CREATOR directly,
                // so both sides must use this raw form.
                cell.writeToParcel(dest, flags)
            }
            dest.writeParcelable(rect, flags)
            // The payload may be null. It is read back with Input's class loader.
            dest.writeParcelable(data, flags)
            dest.writeInt(if (defaultBottom) 1 else 0)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Input> = MenuInputCreator()
        }
    }

    /**
     * Set in onAttach and cleared in onDetach, so a tap after detach reaches no listener.
     */
    private var listener: MenuListener? = null
    private lateinit var binding: CardListBinding

    private val input: Input
        get() = arguments.let {
            if (Build.VERSION.SDK_INT >= 33) {
				it?.getParcelable("input_key", Input::class.java)
            } else {
				@Suppress("DEPRECATION")
				it?.getParcelable<Input>("input_key")
            }
        }!!

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return createThemedDialog()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = CardListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDetach() {
        listener = null
        super.onDetach()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A listener on the parent fragment takes priority over the hosting context. If neither implements
        // MenuListener, taps only dismiss the dialog.
        if (parentFragment is MenuListener) {
            listener = parentFragment as MenuListener
        } else if (context is MenuListener) {
            listener = context
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tapping the root outside the menu closes it without a choice.
        binding.root.setClickAction { dismissOnTap() }
        (binding.cardView11.layoutParams as ConstraintLayout.LayoutParams).also { params ->
            params.marginEnd = requireContext().getScreenWidth() - input.rect.right + 10.dpToPxInt()
            ITEM_HEIGHT.let { itemHeight ->
                params.topMargin = if (isBelowAnchor(itemHeight * input.cells.size + 10.dpToPxInt())) {
                    10.dpToPxInt() + input.rect.bottom
                } else {
                    // When the menu goes above, its top is set so the items end 10dp over the
                    // anchor's top edge. When it goes below, it starts 10dp under the anchor's
                    // bottom.
                    input.rect.top - 10.dpToPxInt() - (itemHeight * input.cells.size)
                }
            }
            binding.cardView11.requestLayout()
        }
        input.cells.forEachIndexed { i, cell ->
            if (i > 0) {
                // A divider in the muted theme color goes before every cell but the first.
                binding.itemListContainer.addView(
                    View(requireContext()).also {
                        it.setBackgroundColor(ThemeColors.colorMutedVariant)
                    },
                    LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        1.dpToPxInt()
                    )
                )
            }
            binding.itemListContainer.addView(
                ActionButton(requireContext(), null, StyleRes.menuCellStyle).also {
                    it.background = ContextCompat.getDrawable(requireContext(), DrawableRes.menuCellBackground)
                    it.setTextSize(TypedValue.COMPLEX_UNIT_PX, 14.0f.spToPx())
                    // Normal cells get a 150dp minimum width, while long-width cells only wrap
                    // their content.
                    if (!cell.isLongWidth) {
                        it.minWidth = 150.dpToPxInt()
                    }
                    it.setHorizontalPadding(10.dpToPxInt())
                    it.compoundDrawablePadding = 6.dpToPxInt()
                    it.gravity = Gravity.CENTER_VERTICAL
                    it.text = cell.title
                    // A zero icon id leaves the button without an end drawable. Likewise, a zero
                    // color id below keeps the style's text color.
                    if (cell.iconResourceId != 0) {
                        it.setEndDrawable(cell.iconResourceId)
                    }
                    if (cell.textColorResourceId != 0) {
                        it.setTextColor(it.context.getColor(cell.textColorResourceId))
                    }
                    it.setClickAction { onCellTapped(cell) }
                },
                LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    ITEM_HEIGHT,
                ),
            )
            // Makes the item list consume taps that land between buttons, so they do not reach the
            // root's dismiss handler. Repeating this for each cell only sets the same handler
            // again.
            binding.itemListContainer.setClickAction { ignoreTap() }
        }
    }

    private fun dismissOnTap() {
        dismiss()
    }

    // Consumes taps on the menu body so they don't dismiss the dialog.
    private fun ignoreTap() {
    }

    private fun onCellTapped(cell: MenuCell) {
        // With no listener, the tap just closes the menu. The payload is whatever was given to
        // newInstance, possibly null.
        dismiss()
        listener?.onMenuSelected(cell.type, input.data)
    }

    // True when the menu is placed below the anchor rect instead of above it.
    private fun isBelowAnchor(threshold: Int) = (
        requireContext().getScreenHeight() - input.rect.bottom > threshold
        && input.defaultBottom
    ) || (!input.rect.top.let {
        // With defaultBottom set, the menu goes below only when the room under the anchor exceeds
        // the threshold, and otherwise above. Without it, the menu goes above unless rect.top is
        // not over the threshold. Example: screen height 2000, rect 1800..1900, threshold 270,
        // defaultBottom true. Here 100 > 270 fails, so the menu opens above with its top at 1800 -
        // 30 - 240 = 1530.
        it > threshold
    } && !input.defaultBottom)

    /** The menu builders' factory: FACTORY(...) and FACTORY.create(...) are newInstance. */
    object FACTORY {
        fun create(cells: List<MenuCell>, rect: Rect, data: Parcelable?, defaultBottom: Boolean) =
            newInstance(cells, rect, data, defaultBottom)

        operator fun invoke(cells: List<MenuCell>, rect: Rect, data: Parcelable?, defaultBottom: Boolean) =
            newInstance(cells, rect, data, defaultBottom)
    }

    companion object {
        /**
         * Within the code shown, this is the only place that builds an Input, and the fragment
         * reads it back under the same key.
         */
        fun newInstance(cells: List<MenuCell>, rect: Rect, data: Parcelable?, defaultBottom: Boolean): MenuDialogFragment {
            return MenuDialogFragment().also {
                it.arguments = (Bundle().apply {
                    putParcelable("input_key", Input(
                        cells,
                        rect,
                        data,
                        defaultBottom,
                    ))
                })
            }
        }

        /**
         * A fixed pixel height per button, shared by the button layout params and the placement
         * math.
         */
        private val ITEM_HEIGHT = 40.dpToPxInt()
    }
}
