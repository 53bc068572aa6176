/*
 * Both methods go through the member adapter's submitMembers: setMembers passes a found page with
 * its paging meta, and clear passes an empty list with a default Meta.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.groupchat.adapter

import androidx.fragment.app.FragmentActivity
import app.currency.Meta
import app.groupchat2.GroupChatMember

/**
 * The members found while typing a mention, one row each (as in the members list); a click goes to
 * [onItemClicked]. [setMembers] replaces the rows with a first page and appends later ones.
 */
abstract class GroupChatMentionMemberAdapter(activity: FragmentActivity) : GroupChatMemberAdapter(activity, 0L) {

    fun setMembers(members: List<GroupChatMember>, meta: Meta) = submitMembers(members, meta)

    fun clear() = submitMembers(emptyList(), Meta())
}
