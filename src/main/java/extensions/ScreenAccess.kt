/*
 * Forwards the dialog and click helpers of app.article.format, and hands back the activity itself
 * to callers that ask for it.
 */
package extensions

import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import app.article.format.setOnSafeClickListener as setOnSafeClickListenerOf
import app.article.format.showDialog as showDialogOf

// Screen helpers under the package name and call forms that their callers use.

/** The screen itself, where a caller wants the activity that dialogs open over. */
fun FragmentActivity.asActivity(): FragmentActivity = this

fun FragmentActivity.dialogContext(): FragmentActivity = this

/**
 * JvmName is needed because this function and the extension below both compile to
 * showDialog(DialogFragment, FragmentActivity) on the JVM.
 */
@JvmName("showDialogOver")
fun showDialog(dialog: DialogFragment, activity: FragmentActivity) = showDialogOf(dialog, activity)

fun DialogFragment.showDialog(activity: FragmentActivity) = showDialogOf(activity)

fun View.setOnSafeClickListener(body: (View) -> Unit) = setOnSafeClickListenerOf(body)
