/*
 * Every click first asks isRestricted; a restricted click only flashes the resuming message
 * through fadeInOutText and never runs action.
 */
package broadcastui

import android.content.Context
import android.view.View
import android.widget.TextView
import com.dalvorix.skiyaki.bitfanUser.R
import ui.fadeInOutText
import ui.setOnSafeClickListener

/**
 * A click on [view] that runs [action] unless [isRestricted] says the setting can't be changed now;
 * then [messageView] shows the resuming restriction message instead.
 */
fun setRestrictedClickListener(
    view: View,
    context: Context,
    messageView: TextView,
    isRestricted: () -> Boolean,
    action: () -> Unit,
) {
    view.setOnSafeClickListener {
        // isRestricted is asked on each click, not once when the listener is set, so the
        // restriction may change while the view stays.
        if (isRestricted()) {
            messageView.fadeInOutText(context.getString(R.string.broadcast_resuming_restrict_message))
        } else {
            action()
        }
    }
}
