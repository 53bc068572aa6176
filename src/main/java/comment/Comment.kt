/*
 * Models a comment with its nested replies and like data, and passes it between Android components
 * through a Parcel. writeToParcel and createFromParcel must handle the fields in the same order.
 * Replies and like owners go out as a count followed by each entry, and the optional reply target
 * goes out as a 0/1 marker before its data.
 */
package comment

import android.os.Parcel
import android.os.Parcelable
import com.dalvorix.skiyaki.bitfanUser.models.data.AppDate
import com.dalvorix.skiyaki.bitfanUser.models.data.user.RelatedUser

data class Comment(
        val id: Long,
        val user: RelatedUser,
        val sanitizedBody: String = "",
        val comments: MutableList<Comment>,
        val replyFromUser: ReplyFromUser?,
        val createdAt: AppDate,
        var likeCount: Int,
        var likeFlag: Boolean,
        var likeOwners: List<RelatedUser>,
        val ownFlag: Boolean,
        val ownerFlag: Boolean,
        val className: String,
        var isOwnerMyself: Boolean = false,
        var isReply: Boolean = false,
        var visibleReply: Boolean = false
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<Comment> {
        override fun createFromParcel(parcel: Parcel): Comment {
            return with(parcel) {
                // Arguments are read in exactly the order writeToParcel writes them, so adding or
                // moving a field on one side only shifts every later read. readString()!! throws
                // if a null string was written.
                Comment(
                        readLong(),
                        RelatedUser.CREATOR.createFromParcel(parcel),
                        readString()!!,
                        MutableList(readInt()) { createFromParcel(parcel) },
                        when (readInt()) {
                            // A 0 marker means no reply target was written, so nothing more is
                            // read for it; any other value reads a ReplyFromUser next.
                            0 -> null
                            else -> ReplyFromUser.CREATOR.createFromParcel(parcel)
                        },
                        readParcelable(Comment::class.java.classLoader)!!,
                        readInt(),
                        readInt() != 0,
                        List(readInt()) { RelatedUser.CREATOR.createFromParcel(parcel) },
                        readInt() != 0,
                        readInt() != 0,
                        readString()!!,
                        readInt() != 0,
                        readInt() != 0,
                        readInt() != 0
                )
            }
        }

        override fun newArray(size: Int): Array<Comment?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeLong(id)
            user.writeToParcel(dest, flags)
            writeString(sanitizedBody)
            // The count goes first so the reader knows how many nested Comments follow, and each
            // reply writes its own replies the same way, recursively.
            writeInt(comments.size)
            comments.forEach { it.writeToParcel(dest, flags) }
            when (replyFromUser) {
                null -> writeInt(0)
                else -> {
                    writeInt(1)
                    replyFromUser.writeToParcel(dest, flags)
                }
            }
            writeParcelable(createdAt, flags)
            writeInt(likeCount)
            // Booleans go out as 1 or 0, and the reader treats any nonzero value as true.
            writeInt(if (likeFlag) 1 else 0)
            writeInt(likeOwners.size)
            likeOwners.forEach { it.writeToParcel(dest, flags) }
            writeInt(if (ownFlag) 1 else 0)
            writeInt(if (ownerFlag) 1 else 0)
            writeString(className)
            writeInt(if (isOwnerMyself) 1 else 0)
            writeInt(if (isReply) 1 else 0)
            writeInt(if (visibleReply) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    // Sets the flag on this comment and on its direct replies only.
    fun updateOwnerMyself(value: Boolean) {
        isOwnerMyself = value
        comments.forEach { it.isOwnerMyself = value }
    }

    // Inserts right after the comment with the given id, or at the start if none matches.
    fun insertCommentAfter(comment: Comment, afterId: Long) {
        // indexOfFirst gives -1 when no id matches, so the insert index becomes 0; a match at
        // index 2 inserts at 3.
        comments.add(comments.indexOfFirst { it.id == afterId } + 1, comment)
    }

    fun isOwnedByUser(): Boolean {
        // True when either ownFlag or isOwnerMyself is set, for example after
        // updateOwnerMyself(true).
        return ownFlag || isOwnerMyself
    }

    fun hasComments(): Boolean {
        return comments.isNotEmpty()
    }
}
