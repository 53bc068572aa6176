/*
 * Maps each ReactionType to the resource ids for its title and subtitle text, with both functions
 * returning the same DrawableRes.iconNone for None. Each when is used as an expression with no
 * else, so adding a ReactionType constant requires a branch in both.
 */
package groupchat.text

import app.common.res.DrawableRes
import app.groupchat.GroupChatActionResourceIds
import app.groupchat2.ReactionType

fun ReactionType.getActionTitleRes(): Int = when (this) {
    ReactionType.None -> DrawableRes.iconNone
    ReactionType.Laughter -> GroupChatActionResourceIds.laughterTitle
    ReactionType.Pien -> GroupChatActionResourceIds.pienTitle
    ReactionType.Heart -> GroupChatActionResourceIds.heartTitle
    ReactionType.Sad -> GroupChatActionResourceIds.sadTitle
    ReactionType.Party -> GroupChatActionResourceIds.partyTitle
    ReactionType.Good -> GroupChatActionResourceIds.goodTitle
}

fun ReactionType.getActionSubtitleRes(): Int = when (this) {
    ReactionType.None -> DrawableRes.iconNone
    ReactionType.Laughter -> GroupChatActionResourceIds.laughterSubtitle
    ReactionType.Pien -> GroupChatActionResourceIds.pienSubtitle
    ReactionType.Heart -> GroupChatActionResourceIds.heartSubtitle
    ReactionType.Sad -> GroupChatActionResourceIds.sadSubtitle
    ReactionType.Party -> GroupChatActionResourceIds.partySubtitle
    ReactionType.Good -> GroupChatActionResourceIds.goodSubtitle
}
