/*
 * Builds a Follower from one follower response, copying user, point and course, where a missing
 * course stays null.
 */
package app.mapper

import app.follower.Follower
import com.dalvorix.skiyaki.bitfanUser.network.user.owner.FollowerDetailResponse

/** Followers of an owner as the user stock points list gives them. */
object FollowerMapper {
    fun toFollower(response: FollowerDetailResponse): Follower =
        Follower(
            user = toRelatedUser(response.user),
            point = response.point,
            course = response.course?.toCourse(),
        )
}
