package app.account.api

import app.api.BitfanUserApi
import app.article.Comments
import app.common.util.isNotNull
import app.mapper.toComment
import app.mapper.toComments
import com.dalvorix.skiyaki.bitfanUser.network.contents.comment.CommentLikeRequest
import com.dalvorix.skiyaki.bitfanUser.network.contents.comment.CommentRequest
import comment.Comment
import javax.inject.Inject

class CommentClient
@Inject constructor(private val api: BitfanUserApi) {

    /**
     * Clear comment
     */
    suspend fun markCommentRead(articleId: Long, commentId: Long) {
        // Despite the name, this calls the comment delete endpoint for the given article.
        api.deleteComment(articleId, commentId)
    }

    /**
     *
     * @param articleId Article id
     * @param isOwnerPlatform Flag for comment owner
     * @param comment (Optional)
     */
    suspend fun getComments(articleId: Long, isOwnerPlatform: Boolean, comment: Int?): Comments {
        // A null comment is passed straight through to the API.
        val value = api.getComments(articleId, comment).toComments()
        // Only top-level comments get the owner flag; their nested comments are only marked as
        // replies.
        for (com in value.comments) {
            com.isOwnerMyself = isOwnerPlatform
            for (reply in com.comments) reply.isReply = true
        }
        return value
    }

    /**
     * Posting comment
     * @param articleId Article id
     * @param isOwnerPlatform Comment owner flag
     * @param text comment text
     * @param channelId optional; when set, the created comment is marked as a reply
     * @param commentId optional
     */
    suspend fun createComment(
        articleId: Long,
        isOwnerPlatform: Boolean,
        text: String,
        channelId: Long?,
        commentId: Long?
    ): Comment {
        // channelId and commentId are passed as given, null included.
        return api.postComment(articleId, CommentRequest(text, channelId, commentId)).comment
            .toComment()
            .apply {
                this.isOwnerMyself = isOwnerPlatform
                // The reply flag comes only from channelId being non-null; commentId does not
                // affect it.
                this.isReply = channelId.isNotNull()
            }
    }

    /**
     * Comment like
     * @param commentId Comment's id
     * @param likeType The type of like
     */
    suspend fun likeComment(commentId: Long, likeType: String) {
        // Returns whatever postFavorite returns; the function is declared without a result type.
        return api.postFavorite(CommentLikeRequest(commentId, likeType))
    }
}
