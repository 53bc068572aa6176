/*
 * Overlays a chat message with two floating panels positioned from screen geometry supplied by the
 * host. One is a card of text actions (copy, report, delete, reply); the other is a row of
 * reaction icons. onViewCreated renders the card first, and its returned top margin, or null,
 * becomes renderActionIcons' startMargin. That value is the fallback anchor when the reaction row
 * would run past the screen bottom. All inputs live in the arguments bundle written by
 * newInstance. Every chosen action dismisses the sheet before calling MenuActionListener, if the
 * host context implements it.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TableRow
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.constraintlayout.widget.ConstraintLayout
import app.article.format.createThemedDialog
import app.article.format.setClickAction
import app.binding.TableCardBinding
import app.common.res.ColorResources
import app.common.res.StringRes
import app.common.res.StyleRes
import app.common.util.dpToPxInt
import app.common.util.getScreenHeight
import app.common.util.getScreenWidth
import app.common.util.isNull
import app.common.util.spToPx
import app.groupchat.LayoutIds
import app.groupchat2.ReactionType
import com.dalvorix.skiyaki.bitfanUser.models.data.groupchat.GroupChatMessage
import groupchat.text.getActionSubtitleRes
import groupchat.text.previewText

class MessageActionsSheet : AppCompatDialogFragment(LayoutIds.MESSAGE_ACTIONS_SHEET) {

  /**
   * Each constant is parcelled as its name, so renaming one breaks reading values that were
   * written under the old name.
   */
  enum class MenuAction(val labelRes: Int): Parcelable {
    Copy(StringRes.COPY),
    Report(StringRes.REPORT),
    Delete(StringRes.DELETE),
    Reply(StringRes.REPLY),

    ;

    override fun describeContents(): Int {
      return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
      dest.writeString(name)
    }

    class MenuActionCreator: Parcelable.Creator<MenuAction> {

      override fun createFromParcel(parcel: Parcel): MenuAction {
        // valueOf throws on a name that matches no constant, and !! throws if the string is null.
        return MenuAction.valueOf(parcel.readString()!!)
      }

      override fun newArray(size: Int): Array<MenuAction?> {
        return arrayOfNulls(size)
      }

    }

    companion object {

      @JvmField
      val CREATOR = MenuActionCreator()

    }

  }

  private lateinit var binding: TableCardBinding

  private var listener: MenuActionListener? = null

  /**
   * These pixel margins are computed once, at construction.
   */
  private val defaultStartMargin = dpToPxInt(54)

  private val endMargin = dpToPxInt(16)

  private val gapMargin = dpToPxInt(10)

  /**
   * Returns null when the menu is switched off or no action applies; otherwise it returns the
   * card's top margin, which later anchors the reaction row.
   */
  private fun renderTopMenu(): Int? {
    if (!showTopMenu) {
      return null
    }
    binding.cardView.visibility = View.VISIBLE
    val itemWidth = dpToPxInt(65)
    val itemHeight = dpToPxInt(36)
    // Copy needs non-empty preview text. Report applies only to others' messages. Delete needs an
    // own message or an owner viewer, plus a deletable type. Reply needs posting permission.
    val actionPairs = listOf(
      MenuAction.Copy to message.previewText.isNotEmpty(),
      MenuAction.Report to !message.isOwn,
      MenuAction.Delete to ((message.isOwn || isOwner) && !message.type.isUndeletable()),
      MenuAction.Reply to postableMessage,
    )
    val visibleActions = actionPairs.filter { it.second }.map { it.first }
    if (visibleActions.isEmpty()) {
      return null
    }
    // With at most four actions, chunked always yields a single row.
    val columns = 4
    val topMargin = positionTopMenu(itemHeight, itemWidth, visibleActions, columns)
    visibleActions.chunked(columns).forEach {
      val tableRow = TableRow(requireContext())
      tableRow.dividerDrawable = ColorDrawable(requireContext().getColor(ColorResources.TEXT))
      // Dividers are drawn between cells and after the last one, using the text colour.
      tableRow.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE or LinearLayout.SHOW_DIVIDER_END
      it.forEach { menuAction ->
        val textView = TextView(requireContext(), null, StyleRes.BUTTON)
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, 12.0f.spToPx())
        textView.setTextColor(requireContext().getColor(ColorResources.TEXT))
        textView.width = itemWidth
        textView.height = itemHeight
        textView.gravity = Gravity.CENTER
        textView.text = getString(menuAction.labelRes)
        textView.setClickAction { onMenuActionClicked(menuAction, it) }
        tableRow.addView(textView)
      }
      binding.tableLayout.addView(tableRow)
    }
    return topMargin
  }

  private fun positionTopMenu(
    itemHeight: Int,
    itemWidth: Int,
    actions: List<MenuAction>,
    columns: Int
  ): Int {
    val topMargin = computeTopMenuMargin(itemHeight)
    val startMargin = when {
      // Own messages are right-aligned. For example, with itemWidth 195px, endMargin 48px and 3
      // actions on a 1080px screen, the start is 1080 − 585 − 48 = 447.
      message.isOwn -> requireContext().getScreenWidth() - itemWidth * actions.size.coerceAtMost(columns) - endMargin
      else -> defaultStartMargin
    }
    (binding.cardView.layoutParams as ConstraintLayout.LayoutParams).apply {
      this.topMargin = topMargin
      marginStart = startMargin
    }
    // Needed so the changed layout params take effect.
    binding.cardView.requestLayout()
    return topMargin
  }

  private fun onMenuActionClicked(lastAction: MenuAction, it: View) {
    dismiss()
    // The when covers every constant, so adding an action requires a new branch here.
    when (lastAction) {
      MenuAction.Copy -> listener?.copyMessage(message)
      MenuAction.Report -> listener?.reportMessage(message)
      MenuAction.Delete -> listener?.deleteMessage(message)
      MenuAction.Reply -> listener?.replyToMessage(message)
    }
  }

  /**
   * Like the other Int and Boolean getters, a missing key reads as 0 or false; only a null
   * arguments bundle throws.
   */
  private val itemBottomMargin: Int
    get() = arguments?.getInt("item_bottom_margin")!!

  private val itemTopMargin: Int
    get() = arguments?.getInt("item_top_margin")!!

  private val message: GroupChatMessage
    get() = arguments?.let {
      if (Build.VERSION.SDK_INT >= 33) it.getParcelable("message", GroupChatMessage::class.java)
      else it.getParcelable<GroupChatMessage>("message")
    }!!

  private val ownUserId: Long
    get() = arguments?.getLong("own_user_id")!!

  private val postableMessage: Boolean
    get() = arguments?.getBoolean("postable_message")!!

  private val recyclerViewBottom: Int
    get() = arguments?.getInt("recycler_view_bottom")!!

  private val recyclerViewTop: Int
    get() = arguments?.getInt("recycler_view_top")!!

  private val showTopMenu: Boolean
    get() = arguments?.getBoolean("show_top_menu")!!

  private val isOwner: Boolean
    get() = arguments?.getBoolean("is_owner")!!

  private fun computeTopMenuMargin(itemHeight: Int): Int {
    // Place above the item's top, which is clamped to the top of the list
    val dateTopMargin = when {
      message.showDate -> dpToPxInt(48)
      else -> dpToPxInt(0)
    }
    val dateBottomMargin = when {
      message.hasHeader -> dpToPxInt(22)
      else -> dpToPxInt(0)
    }
    var topMargin = itemTopMargin + dateTopMargin + dateBottomMargin
    // Example: recyclerViewTop 200 and itemTopMargin −300 with no date or header give max(−100,
    // 200) = 200. With itemHeight 108 and gap 30, the result is 62. The clamp applies before the
    // subtraction, so the result can sit above the list.
    topMargin = (recyclerViewTop + topMargin).coerceAtLeast(recyclerViewTop)
    return topMargin - itemHeight - gapMargin
  }

  private fun renderActionIcons(startMargin: Int?) {
    val itemSize = dpToPxInt(32)
    val selectedSize = dpToPxInt(52)
    positionActionList(itemSize, selectedSize, startMargin)
    binding.contentLayout.setClickAction { ignoreClick(it) }
    for (icon in ReactionType.getActiveReactions()) {
      // The reaction the user already chose is drawn at the larger selected size.
      val size = if (icon == message.action.getOwnActionType()) selectedSize else itemSize
      val sizeParams =
        LinearLayout.LayoutParams(size, size).apply {
          gravity = Gravity.CENTER_VERTICAL
        }
      val iconView = ImageView(context).apply {
        setImageResource(icon.getActionSubtitleRes())
        layoutParams = sizeParams
        setClickAction { onActionClicked(icon, it) }
      }
      binding.listLayout.addView(iconView)
    }
  }

  private fun positionActionList(itemSize: Int, selectedSize: Int, startMargin: Int?) {
    val innerPadding = dpToPxInt(12)
    // Sums n−1 icons at itemSize, one icon at selectedSize when the user has reacted, and n+1
    // paddings. For example, n=5, item 96, selected 156 and padding 36 give 384 + 156 + 216 = 756.
    val actionsWidth =
      (ReactionType.getActiveReactions().size - 1) * itemSize + when (message.action.hasOwnAction()) {
        true -> selectedSize
        else -> itemSize
      } + innerPadding * (ReactionType.getActiveReactions().size + 1)
    val listStartMargin = when {
      message.isOwn -> requireContext().getScreenWidth() - actionsWidth - endMargin
      else -> defaultStartMargin
    }
    (binding.contentLayout.layoutParams as ConstraintLayout.LayoutParams).apply {
      topMargin = computeActionListTop(selectedSize, itemSize, startMargin)
      marginStart = listStartMargin
    }
    binding.contentLayout.requestLayout()
  }

  private fun computeActionListTop(selectedSize: Int, itemSize: Int, startMargin: Int?): Int {
    // Below the item; if that runs off the screen, above the top menu or centered
    val screenHeight = requireContext().getScreenHeight()
    val actionHeight = when (message.action.hasOwnAction()) {
      true -> selectedSize
      else -> itemSize
    } + dpToPxInt(16)
    val base = dpToPxInt(20)
    // Places the row just below the item, never lower than the list bottom. For example,
    // listBottom 1800 and itemBottomMargin −50 clamp to 1800, plus the gap.
    var topMargin = (recyclerViewBottom - itemBottomMargin).coerceAtMost(recyclerViewBottom) + gapMargin
    if (topMargin + actionHeight > screenHeight) {
      // Without a top menu the row goes above the item through computeTopMenuMargin. Otherwise it
      // sits above the menu, provided that is at least 20dp from the top. For example, with
      // startMargin 62, gap 30 and height 144 the value is −112, which is below 20, so the row is
      // centered instead.
      topMargin =
        if (startMargin.isNull()) computeTopMenuMargin(actionHeight) else if (computeRightAlignedX(
            startMargin, actionHeight
          ) >= base
        ) computeRightAlignedX(startMargin, actionHeight) else (screenHeight / 2 - actionHeight / 2)
    }
    return topMargin
  }

  /**
   * Returns the anchor less the gap and the row height. The !! is reached only after the caller
   * has checked that startMargin is non-null.
   */
  private fun computeRightAlignedX(startMargin: Int?, actionHeight: Int): Int {
    return startMargin!! - gapMargin - actionHeight
  }

  private fun onActionClicked(icon: ReactionType, it: View) {
    dismiss()
    // With no listener the tap only dismisses.
    val listener = listener ?: return
    // The operation is built from the message's current reaction state and the viewer's id.
    listener.reactToMessage(message, message.action.createOperation(ownUserId, icon))
  }

  private fun ignoreClick(view: View) {
    // Swallows taps so they don't reach the root's dismiss handler
  }

  private fun onDismissClicked(it: View) {
    dismiss()
  }

  override fun onDestroyView() {
    listener = null
    super.onDestroyView()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding = TableCardBinding.bind(view)
    // A tap outside both panels dismisses, because contentLayout swallows taps inside the reaction
    // row.
    binding.root.setClickAction {
      onDismissClicked(it)
    }
    // The top menu must render first, because its margin positions the reaction row.
    val startMargin = renderTopMenu()
    renderActionIcons(startMargin)
  }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    return createThemedDialog(this)
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)
    // A context that isn't a MenuActionListener leaves listener null.
    context.takeIf { it is MenuActionListener }?.let {
      listener = it as MenuActionListener
    }
  }

  companion object Factory {

    /**
     * The geometry values are read back as top and bottom pixel bounds of the list and the item,
     * so the host must supply them in the same coordinate space as the screen size.
     */
    fun newInstance(
      showTopMenu: Boolean,
      isOwner: Boolean,
      ownUserId: Long,
      message: GroupChatMessage,
      postableMessage: Boolean,
      recyclerViewTop: Int,
      recyclerViewBottom: Int,
      itemTopMargin: Int,
      itemBottomMargin: Int,
    ): MessageActionsSheet {
      return MessageActionsSheet().apply {
        arguments = Bundle().apply {
          putBoolean("show_top_menu", showTopMenu)
          putBoolean("is_owner", isOwner)
          putLong("own_user_id", ownUserId)
          putParcelable("message", message)
          putBoolean("postable_message", postableMessage)
          putInt("recycler_view_top", recyclerViewTop)
          putInt("recycler_view_bottom", recyclerViewBottom)
          putInt("item_top_margin", itemTopMargin)
          putInt("item_bottom_margin", itemBottomMargin)
        }
      }
    }

  }

}
