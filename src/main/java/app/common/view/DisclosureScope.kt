package app.common.view

import com.dalvorix.skiyaki.bitfanUser.models.data.DisclosureScope
import com.dalvorix.skiyaki.bitfanUser.models.data.owner.Course

/**
 * Map DisclosureScope to the corresponding "master" scope from the courses list.
 * Only course scopes are looked up; any other scope is returned as is.
 */
fun DisclosureScope.findMatchingScope(courses: List<Course>): DisclosureScope {
    if (!(isPaid || isPro)) return this
    // Matches by code alone; the first course with that code wins, and with no match the receiver
    // is kept.
    val userOwnerScope = courses.map { it.disclosureScope }.find { it.code == code }
    return userOwnerScope ?: this
}
