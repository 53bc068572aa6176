package app.article.format

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity

/** Shows [dialog] over [activity] (in its fragment manager, untagged). */
@JvmName("showDialogOver")
fun showDialog(dialog: DialogFragment, activity: FragmentActivity) = dialog.show(activity.supportFragmentManager, null)

/** Shows this dialog over [activity]. */
fun DialogFragment.showDialog(activity: FragmentActivity) = showDialog(this, activity)
