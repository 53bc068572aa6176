/*
 * Wraps setClickAction so that each tap checks the lock first and then either shows a toast or
 * runs the action.
 */
package ui

import android.content.Context
import android.view.View
import android.widget.TextView
import android.widget.Toast

/**
 * A row that runs [onClick] while [isLocked] answers false; while it answers true, a tap shows the
 * text of [message] as a toast instead.
 */
fun View.setClickOrShowToast(context: Context, message: TextView, isLocked: () -> Boolean, onClick: () -> Unit) {
    setClickAction {
        // isLocked and message.text are read at tap time, so later changes take effect without
        // binding again.
        if (isLocked()) {
            Toast.makeText(context, message.text, Toast.LENGTH_SHORT).show()
        } else {
            onClick()
        }
    }
}
