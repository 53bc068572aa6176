/*
 * Casts and forwarders for screens; none checks state or catches failures.
 */
package ext

import android.app.Activity
import android.content.Context
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import app.ui.AppBaseActivity
import app.article.format.showDialog as showDialogOf

// Screen helpers under the package name and call forms that their callers use.

/** The screen as a context for views and resources. */
val Activity.activityContext: Context get() = this

/** The screen as the app's base screen; it throws for any other activity. */
fun Activity.requireBaseActivity(): AppBaseActivity = this as AppBaseActivity

/**
 * Takes the activity explicitly and forwards it, with the dialog as receiver, to the aliased
 * helper.
 */
fun DialogFragment.showDialog(activity: FragmentActivity) = showDialogOf(activity)
