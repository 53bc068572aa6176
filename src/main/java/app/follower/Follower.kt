package app.follower

import com.dalvorix.skiyaki.bitfanUser.models.data.owner.Course
import com.dalvorix.skiyaki.bitfanUser.models.data.user.RelatedUser

/** A follower of an owner with their stock points and course, as the follower lists show them. */
data class Follower(
    val user: RelatedUser,
    val point: Int,
    val course: Course?,
    /** Whether the owner's fan club has courses at all (set per page by FollowerListFetcher). */
    val hasCourses: Boolean = false,
    /** How many courses the owner's fan club has (the course badge's steps), set per page by FollowerListFetcher. */
    val courseLevel: Int? = null,
)
