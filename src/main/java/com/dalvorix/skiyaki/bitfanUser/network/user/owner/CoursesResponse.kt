/*
 * Wraps a list of courses; a missing courses key decodes to an empty list.
 */
package com.dalvorix.skiyaki.bitfanUser.network.user.owner

import kotlinx.serialization.Serializable

@Serializable
data class CoursesResponse(
    val courses: List<CourseResponse> = emptyList()
)
