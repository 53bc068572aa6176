/*
 * Holds the nickname and profile image shown for a ranked user.
 */
package app.ranking

data class RankingUser(
    val nickname: String,
    val profileImage: String,
)
