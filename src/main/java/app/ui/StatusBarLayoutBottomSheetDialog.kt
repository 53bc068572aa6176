package app.ui

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.annotation.LayoutRes
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.a0_2
import app.account2.ThemeColors
import app.common.res.StyleRes
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Same dialog setup as BaseFragment, plus a content layout id passed to the fragment constructor.
 */
abstract class StatusBarLayoutBottomSheetDialog : BottomSheetDialogFragment {

    constructor(@LayoutRes contentLayoutId: Int) : super(contentLayoutId)

    // Fragment's members under the coded names that the Hilt fragment bases override and call, as
    // BaseFragment has them: Fragment's own calls go through them.
    open fun w(): Context? = super.getContext()

    override fun getContext(): Context? = w()

    open fun L0(savedInstanceState: Bundle?): LayoutInflater = super.onGetLayoutInflater(savedInstanceState)

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater = L0(savedInstanceState)

    @Suppress("DEPRECATION")
    open fun y0(activity: Activity) = super.onAttach(activity)

    @Deprecated("Deprecated in Java")
    @Suppress("DEPRECATION")
    override fun onAttach(activity: Activity) = y0(activity)

    open fun z0(context: Context) = super.onAttach(context)

    override fun onAttach(context: Context) = z0(context)

    open fun r(): a0_2.c_2 = a0_2.c_2.of(super.defaultViewModelProviderFactory)

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory get() = r()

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
