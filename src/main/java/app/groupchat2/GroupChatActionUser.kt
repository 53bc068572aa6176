/*
 * Parcelable pairing of a related user with their reaction type and owner flag.
 */
package app.groupchat2

import android.os.Parcelable
import com.dalvorix.skiyaki.bitfanUser.models.data.user.RelatedUser
import kotlinx.parcelize.Parcelize

@Parcelize
data class GroupChatActionUser(
    val user: RelatedUser,
    val type: ReactionType,
    val isOwner: Boolean
) : Parcelable
