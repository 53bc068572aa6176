package ui

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import app.article.format.showDialog

/** Shows this dialog or sheet over [activity] (see [app.article.format.showDialog]). */
fun DialogFragment.showIn(activity: FragmentActivity) = showDialog(activity)
