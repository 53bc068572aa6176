/*
 * Builds a dialog fragment's base dialog, either full-screen themed or with the default theme, and
 * shows or loads dialog fragments. Both create functions share one builder that differs only in
 * theme. The loading helpers work on the dialog's content container. DialogUtils repeats the
 * extensions as static methods that take the fragment as an argument.
 */
package app.article.format

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import res.R

private fun DialogFragment.buildDialog(fullscreen: Boolean) =
    (if (fullscreen) Dialog(requireContext(), R.style.FullScreenDialog) else Dialog(requireContext())).apply {
    // The title feature has to be requested before setContentView, or the platform rejects the
    // request.
    requestWindowFeature(Window.FEATURE_NO_TITLE)
    setContentView(R.layout.base_dialog)
    window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    // Both variants get a transparent window that matches the parent in width and height.
    window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
}

fun DialogFragment.createThemedDialog(): Dialog {
    return buildDialog(true)
}

fun DialogFragment.createDialog(): Dialog {
    return buildDialog(false)
}

fun DialogFragment.clearContentViews() {
    findContentView()?.removeLoading()
}

fun DialogFragment.prepareContentViews() {
    findContentView()?.showLoading(requireContext())
}

private fun DialogFragment.findContentView(): ViewGroup? {
    val dialog = this.dialog
    // This is null until the fragment's dialog exists, and then both loading helpers do nothing.
    return  dialog?.findViewById(android.R.id.content)
}

fun DialogFragment.navigateToFragment(fragment: Fragment) {
    val tag = fragment.childFragmentManager
    // Shows this dialog with no tag on the given fragment's child fragment manager.
    show(tag, null)
}

fun DialogFragment.navigateToActivity(activity: FragmentActivity) {
    show(activity.supportFragmentManager, null)
}

/** The same dialog in the form that takes the fragment as an argument. */
@JvmName("createThemedDialogFor")
fun createThemedDialog(fragment: DialogFragment): Dialog = fragment.createThemedDialog()

/** The helpers above under the class name that Kotlin and Java callers use (`DialogUtils.createThemedDialog(this)`). */
object DialogUtils {
    // @JvmStatic compiles these to static methods, so Java calls them without going through
    // INSTANCE.
    @JvmStatic
    fun createThemedDialog(fragment: DialogFragment): Dialog = fragment.createThemedDialog()

    @JvmStatic
    fun navigateToFragment(dialog: DialogFragment, fragment: Fragment) = dialog.navigateToFragment(fragment)

    @JvmStatic
    fun navigateToActivity(dialog: DialogFragment, activity: FragmentActivity) = dialog.navigateToActivity(activity)

    @JvmStatic
    fun prepareContentViews(fragment: DialogFragment) = fragment.prepareContentViews()

    @JvmStatic
    fun clearContentViews(fragment: DialogFragment) = fragment.clearContentViews()
}
