/*
 * Dialog fragment that shows a title and a vertical list of text menu items built at runtime. When
 * an item is tapped, it passes the item's index and an opaque Parcelable to a listener.
 * newInstance packs the title, labels and data into one MenuArgs in the arguments Bundle, and
 * input reads it back on each access. The listener is not stored in the arguments: it must be set
 * through setListener and is cleared in onDetach, so a dialog without a listener just dismisses on
 * taps.
 */
package app.groupchat3

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import app.account2.ThemeColors
import app.article.format.createThemedDialog
import app.article.format.setClickAction
import app.article.format.setHorizontalPadding
import app.common.res.DrawableRes
import app.common.res.StyleRes
import app.common.util.dpToPxInt
import app.common.util.spToPx
import app.groupchatbinding.MenuDialogBinding
import kotlinx.parcelize.Parcelize

class MenuDialogFragment :
    AppCompatDialogFragment(GroupChatLayoutRes.menuDialog) {
    @Parcelize
    private data class MenuArgs(
        val title: String = "",
        val menus: List<String> = emptyList(),
        val data: Parcelable? = null,
    ) : Parcelable {
        override fun toString(): String {
            return "Input(title=$title, menus=$menus, data=$data)"
        }
    }

    private val input: MenuArgs
        get() =
            arguments?.let { bundle ->
                if (Build.VERSION.SDK_INT >= 33) {
                    bundle.getParcelable(KEY_INPUT, MenuArgs::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    bundle.getParcelable<MenuArgs>(KEY_INPUT)
                }
            } ?: MenuArgs()

    private lateinit var binding: MenuDialogBinding

    private var listener: MenuListener? = null

    override fun onDetach() {
        listener = null
        super.onDetach()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        binding = MenuDialogBinding.bind(view)

        // Tapping anywhere on the root view dismisses the dialog without notifying the listener.
        binding
            .root
            .setClickAction {
                dismiss()
            }

        binding.titleText.text = input.title

        input.menus.forEachIndexed { i, menu ->
            if (i > 0) {
                val separator =
                    View(requireContext()).apply {
                        setBackgroundColor(ThemeColors.colorMutedVariant)
                    }
                val separatorParams =
                    LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        1.dpToPxInt(),
                    )
                binding.menuContainer.addView(separator, separatorParams)
            }

            val textView =
                AppCompatTextView(requireContext(), null, StyleRes.menuItemStyle).apply {
                    // The size is converted to pixels by spToPx and set with COMPLEX_UNIT_PX so it
                    // is not scaled a second time.
                    setTextSize(TypedValue.COMPLEX_UNIT_PX, 14f.spToPx())
                    setTextColor(ThemeColors.colorDisabled)
                    setHorizontalPadding(24.dpToPxInt())
                    maxLines = 1
                    gravity = Gravity.CENTER_VERTICAL

                    text = menu
                    background = ContextCompat.getDrawable(requireContext(), DrawableRes.menuItemBackground)

                    setClickAction {
                        // The index i counts labels only, not separators, so it matches the
                        // position in the menus list given to newInstance.
                        dismiss()
                        listener?.onMenuItemSelected(i, input.data)
                    }
                }
            val textParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, MENU_ITEM_HEIGHT)
            binding.menuContainer.addView(textView, textParams)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = createThemedDialog(this)

    fun setListener(listener: MenuListener) {
        this.listener = listener
    }

    companion object {
        private const val KEY_INPUT = "inputKey"

        /**
         * Converted to pixels once, when the companion object is initialised.
         */
        private val MENU_ITEM_HEIGHT = 48.dpToPxInt()

        fun newInstance(
            title: String,
            menus: List<String>,
            data: Parcelable?,
        ): MenuDialogFragment =
            MenuDialogFragment()
                .apply {
                    arguments =
                        Bundle().apply {
                            putParcelable(KEY_INPUT, MenuArgs(title, menus, data))
                        }
                }
    }
}
