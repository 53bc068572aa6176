package app.groupchat

import com.dalvorix.skiyaki.bitfanUser.R

/** Titles, subtitles and icons of the reactions on a group chat message. */
object GroupChatActionResourceIds {
    val laughterTitle = R.string.group_chat_action_laughter_title
    val laughterSubtitle = R.string.group_chat_action_laughter_subtitle
    val pienTitle = R.string.group_chat_action_pien_title
    val pienSubtitle = R.string.group_chat_action_pien_subtitle
    val heartTitle = R.string.group_chat_action_heart_title
    val heartSubtitle = R.string.group_chat_action_heart_subtitle
    val sadTitle = R.string.group_chat_action_sad_title
    val sadSubtitle = R.string.group_chat_action_sad_subtitle
    val partyTitle = R.string.group_chat_action_party_title
    val partySubtitle = R.string.group_chat_action_party_subtitle
    val goodTitle = R.string.group_chat_action_good_title
    val goodSubtitle = R.string.group_chat_action_good_subtitle
    val ic_fa_solid_circle_chevron_rigi = R.drawable.ic_fa_solid_circle_chevron_rigi
    val ic_fa_regular_circle = R.drawable.ic_fa_regular_circle
}
