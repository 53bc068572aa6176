/*
 * Converts comment responses, including nested replies, into Comment models and into a paged
 * Comments list with converted meta.
 */
package app.mapper

import app.article.Comments
import comment.Comment
import comment.ReplyFromUser
import com.dalvorix.skiyaki.bitfanUser.models.data.AppDate
import com.dalvorix.skiyaki.bitfanUser.network.contents.comment.CommentDetailResponse
import com.dalvorix.skiyaki.bitfanUser.network.contents.comment.CommentsResponse
import com.dalvorix.skiyaki.bitfanUser.network.contents.comment.ReplyFromUserResponse

/**
 * Calls itself for each nested comment, so replies of any depth are converted. The favorite fields
 * of the response become the like fields of Comment.
 */
fun CommentDetailResponse.toComment(): Comment {
    return Comment(
        id = id,
        user = user.toRelatedUser(),
        sanitizedBody = sanitizedBody,

        comments = comments.map { it.toComment() }.toMutableList(),
        replyFromUser = replyFromUser?.toReplyFromUser(),
        createdAt = AppDate(createdAt),
        likeCount = favoriteCount,

        likeFlag = favoriteFlag,
        likeOwners = favoriteOwners.map { it.toRelatedUser() },
        ownFlag = ownFlag,
        ownerFlag = ownerFlag,

        className = className,
    )
}

internal fun CommentsResponse.toComments(): Comments {
    return Comments(
        comments = this.comments.map { it.toComment() },
        meta = this.meta.toMeta()
    )
}

/**
 * Only the nickname of the replying user is kept.
 */
private fun ReplyFromUserResponse.toReplyFromUser(): ReplyFromUser =
    ReplyFromUser(nickname)
