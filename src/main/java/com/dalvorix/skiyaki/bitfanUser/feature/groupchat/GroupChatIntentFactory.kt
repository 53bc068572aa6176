/*
 * Implements GroupChatIntents by handing each request to a builder on the matching activity and
 * passing its arguments through unchanged.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.groupchat

import android.content.Context
import android.content.Intent
import app.groupchat2.GroupChatKey
import app.intents.GroupChatIntents

class GroupChatIntentFactory(): GroupChatIntents {
    override fun createGroupChatListIntent(context: Context, isReject: Boolean): Intent {
        return GroupChatSettingListActivity.createIntent(context, isReject)
    }

    override fun createGroupChatSettingListIntent(context: Context, isReject: Boolean): Intent {
        return GroupChatSettingActivity.createForSettingList(context, isReject)
    }

    /**
     * A null groupChatId is passed on as null.
     */
    override fun createGroupChatIntent(context: Context, groupChatKey: GroupChatKey, groupChatId: Long?): Intent {
        return GroupChatActivity.newIntent(context, groupChatKey, groupChatId)
    }
}
