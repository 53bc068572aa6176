package app.ui

import android.app.Dialog
import android.os.Bundle
import androidx.annotation.LayoutRes
import app.account2.ThemeColors
import app.common.res.StyleRes
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Same dialog setup as BaseFragment, plus a content layout id passed to the fragment constructor.
 */
abstract class StatusBarLayoutBottomSheetDialog : BottomSheetDialogFragment {

    constructor(@LayoutRes contentLayoutId: Int) : super(contentLayoutId)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Set before the dialog is built so the theme applies.
        setStyle(STYLE_NORMAL, StyleRes.bottomSheetDialogTheme)
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.apply {
            statusBarColor = ThemeColors.colorSurface
        }
        return dialog
    }
}
