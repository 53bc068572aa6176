/*
 * Returns the nickname, with the inactive label appended in square brackets for an inactive user.
 */
package app.article.format

import android.content.Context
import com.dalvorix.skiyaki.bitfanUser.models.data.user.RelatedUser
import app.common.res.StringRes

fun RelatedUser.getDisplayName(context: Context): String {
    val label = context.getString(StringRes.userInactive)
    return if (active) nickname else "$nickname[$label]"
}
