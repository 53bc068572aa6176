/*
 * Three builders. The setting list defaults isReject to false while the plain list requires it,
 * and a single chat needs its GroupChatKey with an optional id.
 */
package app.intents

import android.content.Context
import android.content.Intent
import app.groupchat2.GroupChatKey

/** Intents into the group chat screens (made by GroupChatIntentFactory). */
interface GroupChatIntents {
    fun createGroupChatListIntent(context: Context, isReject: Boolean): Intent

    fun createGroupChatSettingListIntent(context: Context, isReject: Boolean = false): Intent

    fun createGroupChatIntent(context: Context, groupChatKey: GroupChatKey, groupChatId: Long?): Intent
}
