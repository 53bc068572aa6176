/*
 * Both public forms reach one private helper that shows a long snackbar and reports its dismissal.
 */
package ext

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar

/** Shows [message] in a snackbar over the screen's content; [onDismissed] runs once it has gone. */
fun Activity.showSnackbar(message: String, onDismissed: () -> Unit = {}) =
    findViewById<View>(android.R.id.content).showSnackbar(message, onDismissed)

/**
 * requireView throws when the fragment has no view yet, or no longer has one.
 */
fun Fragment.showSnackbar(message: String, onDismissed: () -> Unit = {}) =
    requireView().showSnackbar(message, onDismissed)

private fun View.showSnackbar(message: String, onDismissed: () -> Unit) =
    Snackbar.make(this, message, Snackbar.LENGTH_LONG)
        .addCallback(object : BaseTransientBottomBar.BaseCallback<Snackbar>() {
            // Runs for every way the bar goes away, whether it timed out, was swiped or was
            // replaced, since event is ignored.
            override fun onDismissed(transientBottomBar: Snackbar?, event: Int) = onDismissed()
        })
        .show()
