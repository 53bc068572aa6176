/*
 * Keeps the owners list of a comment action current, appending the acting user on create and
 * removing every owner with that user's id on delete.
 */
package article.comment

import com.dalvorix.skiyaki.bitfanUser.models.data.user.RelatedUser

/**
 * コメント
 */
data class ArticleCommentAction(
    val owners: MutableList<RelatedUser>
) {

    /**
     * アクションを適用する
     */
    fun applyAction(actionUser: RelatedUser, type: CommentActionType) {
        if (type.isCreate()) {
            // Appended even if already present.
            owners.add(actionUser)
        } else if (type.isDelete()) {
            owners.removeIf { isSameUser(actionUser, it) }
        }
    }

    companion object {
        private fun isSameUser(
            user: RelatedUser,
            owner: RelatedUser
        ): Boolean {
            return owner.id == user.id
        }
    }
}
