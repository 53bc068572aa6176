/*
 * Builds a course's join summary by filling subscription_summary_join with its name for default
 * tier order, otherwise with its disclosure-scope text.
 */
package app.course

import android.content.Context
import app.article.format.DisclosureTextUtils
import com.dalvorix.skiyaki.bitfanUser.models.data.owner.Course
import lorderio.ui.R

fun Course.courseDisplayName(context: Context): String {
    val tierName = if (isDefaultTierOrder) {
        name
    } else {
        DisclosureTextUtils.getDisclosureText(disclosureScope, context)
    }
    return context.getString(R.string.subscription_summary_join, tierName)
}
