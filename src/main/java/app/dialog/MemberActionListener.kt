/*
 * Two chains of default methods carry the sheet's member actions: mute ends at updateUserState and
 * mention at mentionUser, both empty, so a host that overrides neither chain ignores the action.
 */
package app.dialog

import com.dalvorix.skiyaki.bitfanUser.models.data.user.RelatedUser

/**
 * What the member actions sheet's host does when a member is muted or unmuted, or talked to
 * (mentioned). Hosts override it under one of the names below; each hands on to the next, so the
 * one a host overrides is the one called.
 */
interface MemberActionListener {
    /**
     * If a host overrides two links of one chain, only the earlier runs; the later runs only if
     * that override calls on down the chain.
     */
    fun onMuteChanged(user: RelatedUser, muted: Boolean) = onMuteUser(user, muted)

    fun onMuteUser(user: RelatedUser, muted: Boolean) = updateUserState(user, muted)

    fun updateUserState(user: RelatedUser, muted: Boolean) {}

    fun onTalkRequested(user: RelatedUser) = onMentionUser(user)

    fun onMentionUser(user: RelatedUser) = mentionUser(user)

    fun mentionUser(user: RelatedUser) {}
}
