/*
 * Builds disclosure-scope lists for an OwnerLorderio by putting fixed scopes ahead of its courses,
 * and gives its published-state label as a resource id or as text with the published date.
 */
package app.article.format

import android.content.Context
import com.dalvorix.skiyaki.bitfanUser.models.data.DisclosureScope
import com.dalvorix.skiyaki.bitfanUser.models.data.owner.OwnerLorderio

/**
 * The order is All, then Follower, then every course from getAllCoursesList.
 */
fun OwnerLorderio.getAllDisclosureScopes(): List<DisclosureScope> {
    return listOf<DisclosureScope>(DisclosureScope.All, DisclosureScope.Follower) + getAllCoursesList()
}

fun OwnerLorderio.getFollowerScopes(): List<DisclosureScope> {
    return listOf<DisclosureScope>(DisclosureScope.Follower) + disclosedCourses
}

fun OwnerLorderio.getVisibleScopes(): List<DisclosureScope> {
    val baseList = listOf<DisclosureScope>(DisclosureScope.Follower)
    // Courses with isFreePro are dropped, so an owner whose courses are all isFreePro yields only
    // [Follower].
    val visibleCourses = getAllCoursesList().filterNot { it.isFreePro }
    return baseList + visibleCourses
}

val OwnerLorderio.disclosureLabel: Int
    get() = getPublishedStateRes(publishedState)

fun OwnerLorderio.getDisclosureLabel(context: Context): String {
    return getPublishedStateText(context, publishedState, publishedDate)
}
