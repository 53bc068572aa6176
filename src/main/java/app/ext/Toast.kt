/*
 * Binds a click that shows the ticket message in the given TextView or runs the event instead.
 */
package app.ext

import android.content.Context
import android.view.View
import android.widget.TextView
import app.article.format.fadeInOutText
import app.article.format.setClickAction
import com.dalvorix.skiyaki.bitfanUser.feature.broadcast.BroadcastStrings

fun View.bindTicketClick(
    context: Context,
    toastView: TextView, isTicket: () -> Boolean,
    event: () -> Unit
) {
    setClickAction {
        // isTicket is read on each click rather than at binding, so a change takes effect on the
        // next tap.
        if (isTicket()) {
            val string = context.getString(BroadcastStrings.ticket_message)
            toastView.fadeInOutText(string)
        } else {
            event()
        }
    }
}
