package app.ui

import android.app.Dialog
import android.os.Bundle
import app.account2.ThemeColors
import app.common.res.StyleRes
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

abstract class BaseFragment : BottomSheetDialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The style must be set before super.onCreateDialog builds the dialog, or the theme is not
        // applied.
        setStyle(STYLE_NORMAL, StyleRes.bottomSheetDialogTheme)
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.apply {
            statusBarColor = ThemeColors.colorSurface
        }
        return dialog
    }
}
