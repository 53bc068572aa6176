/*
 * Answers whether a user id is in the joined set; the contains operator also allows writing uid in
 * state.
 */
package talk

/** The remote users who are in the talk's channel at a join or leave. */
class JoinState(private val joinedUserIds: Set<Long>) {
    fun isJoined(uid: Long): Boolean = uid in joinedUserIds

    operator fun contains(uid: Long): Boolean = isJoined(uid)
}
