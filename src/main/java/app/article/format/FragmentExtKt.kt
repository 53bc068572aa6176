/*
 * Fragment helpers for a loading indicator on the root view, back-stack navigation, fragment
 * replacement, activity-result listeners and message dialogs. The helpers that go through the host
 * activity do nothing when the fragment is detached and activity is null. replaceFragment names
 * each back-stack entry after the new fragment's class unless a tag is given, and popBackStackTo
 * can return to that name.
 */
package app.article.format

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Parcelable
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import dialog.MessageDialog
import app.common.res.Ids
import logging.AppLogger

/**
 * Removes the loading indicator from the root view if that view is a ViewGroup; any Throwable is
 * logged and swallowed, so callers never see a failure.
 */
fun Fragment.hideKeyboard() {
    try {
        rootViewGroup()?.removeLoading()
    } catch (e: Throwable) {
        AppLogger.e(e)
    }
}

fun Fragment.getClassTag(): String = this::class.java.simpleName

private fun Fragment.rootViewGroup(): ViewGroup? = view as? ViewGroup

fun Fragment.clearBackStack() {
    activity?.hideKeyboard()
}

/**
 * Flags 0 keeps the named entry and pops only the ones above it; with a null name only the top
 * entry is popped.
 */
fun Fragment.popBackStackTo(name: String? = null) {
    activity?.supportFragmentManager?.popBackStack(name, 0)
}

fun Fragment.resetBackStack(name: String? = null) {
    clearBackStack()
    popBackStackTo(name)
}

fun Fragment.replaceFragment(fragment: Fragment, containerId: Int = Ids.fragmentContainer, tag: String? = null) {
    val transaction = parentFragmentManager.beginTransaction()
    transaction.addToBackStack(tag ?: fragment.getClassTag())
    transaction.replace(containerId, fragment)
    transaction.commit()
}

/**
 * Only RESULT_OK results whose intent carries a Parcelable under resultKey reach event; cancelled
 * results or missing extras are dropped.
 */
fun Fragment.registerResultListener(resultKey: String, event: (Parcelable) -> Unit): ActivityResultLauncher<Intent> {
    val launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val intent = result.data
            val parcelable = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent?.getParcelableExtra(resultKey, Any::class.java) as Parcelable?
            } else {
                intent?.getParcelableExtra<Parcelable>(resultKey)
            }
            parcelable?.let { event(it) }
        }
    }
    return launcher
}

fun Fragment.showKeyboard() {
    rootViewGroup()?.showLoading(requireContext())
}

fun Fragment.showMessageDialog(
    message: String = "",
    event: () -> Unit = {}
) {
    activity?.let { MessageDialog(it, message, event).show() }
}

/** An error's message in the message dialog; [onDismiss] runs when it is closed. */
fun Fragment.showErrorDialog(message: String?, onDismiss: () -> Unit = {}) = showMessageDialog(message.orEmpty(), onDismiss)

// The helpers above in the form that takes the fragment as an argument (`showKeyboard(this)`).
@JvmName("showKeyboardIn")
fun showKeyboard(fragment: Fragment) = fragment.showKeyboard()

/**
 * Without a JvmName this would compile to the same static signature as the hideKeyboard extension
 * above and clash on the JVM.
 */
@JvmName("hideKeyboardIn")
fun hideKeyboard(fragment: Fragment) = fragment.hideKeyboard()

/**
 * No JvmName is needed: the extension's JVM signature also takes the event function, so the two
 * signatures differ.
 */
fun showMessageDialog(fragment: Fragment, message: String) = fragment.showMessageDialog(message)
