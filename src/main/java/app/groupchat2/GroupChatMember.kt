/*
 * Parcelable group chat member with main and sub owner roles and a mute flag.
 */
package app.groupchat2

import android.os.Parcelable
import com.dalvorix.skiyaki.bitfanUser.models.data.user.RelatedUser
import kotlinx.parcelize.Parcelize

@Parcelize
data class GroupChatMember(
    val user: RelatedUser,
    val isMainOwner: Boolean,
    val isSubOwner: Boolean,
    var isMute: Boolean
) : Parcelable {

    /**
     * True for main owners and sub owners alike.
     */
    val isAnyOwner: Boolean
        get() = isMainOwner || isSubOwner
}
