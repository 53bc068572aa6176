package app.ui

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.annotation.LayoutRes
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.a0_2
import app.account2.ThemeColors
import app.common.res.StyleRes
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * A content layout id, when given, goes to the fragment constructor (StatusBarLayoutBottomSheetDialog
 * passes one); 0 means none, as with the no-argument constructor.
 */
abstract class BaseFragment @JvmOverloads constructor(@LayoutRes contentLayoutId: Int = 0) :
    BottomSheetDialogFragment(contentLayoutId) {

    // Fragment's members under the coded names that the Hilt fragment bases override and call (as
    // androidx.fragment.app.n_2 has them): Fragment's own calls go through them.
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

    // onDetach and getTheme under the coded names (K0, e2) and the other name (getThemeResId) that
    // some sheets override; DialogFragment's own calls reach the override through them.
    open fun K0() = super.onDetach()

    override fun onDetach() = K0()

    // onStop under the coded name (a1) that some sheets override.
    open fun a1() = super.onStop()

    override fun onStop() = a1()

    open fun getThemeResId(): Int = super.getTheme()

    open fun e2(): Int = getThemeResId()

    override fun getTheme(): Int = e2()

    /** onStart under the coded name that sheets override (they size themselves once started). */
    open fun Z0() = super.onStart()

    override fun onStart() = Z0()

    fun M1(args: Bundle?) {
        arguments = args
    }

    /** dismiss under the coded name that the sheets call. */
    fun a2() = dismiss()

    /** Closes the sheet (the name the sheets call and override). */
    open fun close() = dismiss()

    fun o(): FragmentActivity? = activity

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
