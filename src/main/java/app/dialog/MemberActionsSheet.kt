/*
 * Shows a dialog of actions on one chat member, with the member's icon and nickname, a mute or
 * unmute toggle and a talk button. The factory stores the member, the owner flag, the mute state
 * and the talk permission in the arguments bundle. The getters read these back on every access and
 * throw if arguments is null; the user getter also throws if the parcel is absent. Choices reach
 * the host only if its context implements MemberActionListener. That listener is captured in
 * onAttach and cleared in onDestroyView.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.core.view.isVisible
import app.article.format.createThemedDialog
import app.article.format.loadImageOrEmptyAlt
import app.article.format.setClickAction
import app.article.format.setVisibleOrHidden
import app.binding.MemberActionsSheetBinding
import app.groupchat.GroupChatResourceIds
import app.groupchat.LayoutIds
import com.dalvorix.skiyaki.bitfanUser.models.data.user.RelatedUser

class MemberActionsSheet : AppCompatDialogFragment(LayoutIds.MEMBER_ACTIONS_SHEET) {

  private lateinit var binding: MemberActionsSheetBinding

  private var listener: MemberActionListener? = null

  /**
   * A missing key reads as false here; only a null arguments bundle makes the !! throw.
   */
  private val isTalkable: Boolean
    get() = arguments?.getBoolean("postable_message")!!

  /**
   * The typed getParcelable overload exists only from API 33, so older devices use the untyped
   * call.
   */
  private val user: RelatedUser
    get() = arguments?.let {
      if (Build.VERSION.SDK_INT >= 33) it.getParcelable("user", RelatedUser::class.java)
      else it.getParcelable<RelatedUser>("user")
    }!!

  private val isMuted: Boolean
    get() = arguments?.getBoolean("is_mute")!!

  private val isOwner: Boolean
    get() = arguments?.getBoolean("is_owner")!!

  private fun onCloseClicked(it: View) {
    dismiss()
  }

  /**
   * Dismisses first, then reports the opposite of the current state, so a muted member produces an
   * unmute request (false → true, true → false).
   */
  private fun onMuteToggleClicked(it: View) {
    dismiss()
    listener?.onMuteChanged(user, !isMuted)
  }

  /**
   * The listener may be null when the host isn't a MemberActionListener, in which case the tap
   * only dismisses.
   */
  private fun onTalkClicked(it: View) {
    dismiss()
    listener?.onTalkRequested(user)
  }

  /**
   * Drops the host reference so a dismissed sheet can't call back into it.
   */
  override fun onDestroyView() {
    listener = null
    super.onDestroyView()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding = MemberActionsSheetBinding.bind(view)
    binding.closeButton.setClickAction { onCloseClicked(it) }
    loadImageOrEmptyAlt(binding.userIcon, user.iconUrl, viewLifecycleOwner)
    binding.footerText.text = user.nickname
    // The button is hidden only when isOwner is true and the member is not muted. For example,
    // owner=true and muted=false hides it, while owner=true and muted=true still offers unmute.
    binding.muteButton.isVisible = !(isOwner && !isMuted)
    binding.muteButton.text =
      getString(if (isMuted) GroupChatResourceIds.UNMUTE_MEMBER else GroupChatResourceIds.MUTE_MEMBER)
    binding.muteButton.setClickAction { onMuteToggleClicked(it) }
    // Talk is offered only to an unmuted member, and only when the arguments allow posting.
    binding.talkButton.isVisible = !isMuted && isTalkable
    binding.talkButton.setClickAction { onTalkClicked(it) }
    // The divider is shown only if at least one of the two action buttons ended up visible.
    val choices = setOf(binding.talkButton, binding.muteButton)
    binding.divider.setVisibleOrHidden(choices.any { it.isVisible })
  }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    return createThemedDialog(this)
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)
    // Any context that doesn't implement the interface leaves listener null, so every button just
    // dismisses.
    context.takeIf { it is MemberActionListener }?.let {
      listener = it as MemberActionListener
    }
  }

  companion object Factory {

    /** The sheet under the name its hosts open it by. */
    fun create(user: RelatedUser, isOwner: Boolean, isMuted: Boolean, postableMessage: Boolean) =
      newInstance(user, isOwner, isMuted, postableMessage)

    /**
     * Keys written here must match the getters' keys exactly; a mismatched boolean key silently
     * reads false.
     */
    fun newInstance(
      user: RelatedUser, isOwner: Boolean, isMuted: Boolean, postableMessage: Boolean
    ): MemberActionsSheet {
      return MemberActionsSheet().apply {
        arguments = Bundle().apply {
          putParcelable("user", user)
          putBoolean("is_owner", isOwner)
          putBoolean("is_mute", isMuted)
          putBoolean("postable_message", postableMessage)
        }
      }
    }

  }

}
