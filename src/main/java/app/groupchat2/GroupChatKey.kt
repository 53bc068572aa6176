/*
 * Parcelable group chat identifier made of a stock code and an id; both have defaults, so it can
 * be built without arguments.
 */
package app.groupchat2

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class GroupChatKey(
    val stockCode: String = "",
    val groupChatId: Long = 0L
) : Parcelable
