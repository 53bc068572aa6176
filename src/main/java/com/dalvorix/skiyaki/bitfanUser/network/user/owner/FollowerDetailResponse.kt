/*
 * Decodes one follower entry with its user, points and optional course; an absent point decodes as
 * -1 and an absent course as null.
 */
package com.dalvorix.skiyaki.bitfanUser.network.user.owner

import com.dalvorix.skiyaki.bitfanUser.network.contents.comment.RelatedUserResponse
import kotlinx.serialization.Serializable

@Serializable
data class FollowerDetailResponse(
    val user: RelatedUserResponse = RelatedUserResponse(),
    val point: Int = -1,
    val course: CourseResponse? = null
)
