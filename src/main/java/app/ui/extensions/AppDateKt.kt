/*
 * Formats an AppDate with a date pattern read from the app's string resources.
 */
package app.ui.extensions

import android.content.Context
import app.galvatro.StringIds
import com.dalvorix.skiyaki.bitfanUser.models.data.AppDate

fun AppDate.formatDateLabel(context: Context): String {
    return formatAs(context.getString(StringIds.dateFormat))
}
