/*
 * Maps each group chat reaction to a drawable resource id for a title place and a subtitle place.
 * It also holds two icons kept under their resource names. Every value is read from R when the
 * object is first used.
 */
package app.groupchat

import com.dalvorix.skiyaki.bitfanUser.R

/** The icons of the reactions on a group chat message (title and subtitle sizes share one image). */
object GroupChatActionResourceIds {
    /**
     * Each pair holds its own val, so giving a subtitle a different image means changing only its
     * line.
     */
    val laughterTitle = R.drawable.group_chat_reaction_laughter
    val laughterSubtitle = R.drawable.group_chat_reaction_laughter
    val pienTitle = R.drawable.group_chat_reaction_pien
    val pienSubtitle = R.drawable.group_chat_reaction_pien
    val heartTitle = R.drawable.group_chat_reaction_heart
    val heartSubtitle = R.drawable.group_chat_reaction_heart
    val sadTitle = R.drawable.group_chat_reaction_sad
    val sadSubtitle = R.drawable.group_chat_reaction_sad
    val partyTitle = R.drawable.group_chat_reaction_party
    val partySubtitle = R.drawable.group_chat_reaction_party
    val goodTitle = R.drawable.group_chat_reaction_good
    val goodSubtitle = R.drawable.group_chat_reaction_good
    val ic_fa_solid_circle_chevron_rigi = R.drawable.ic_fa_solid_circle_chevron_rigi
    val ic_fa_regular_circle = R.drawable.ic_fa_regular_circle
}
