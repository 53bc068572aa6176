/*
 * Shows a message's reactions. The header holds an icon for whether the viewer reacted,
 * overlapping reaction-type icons and a compact total. Below it sit groups of reactor avatars, one
 * group per reaction type, wrapped into rows by screen width. `bind` hides the whole view when the
 * total is not positive. It rebuilds the avatar rows only when the owners' string form changes,
 * and `lastOwnerKey` carries that key between calls. Every view property does a fresh
 * `findViewById`, so views are never held across rebuilds.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.groupchat.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.lifecycle.LifecycleOwner
import app.analytics.SquareDrawableFactory
import app.article.format.setLayoutWidth
import app.common.util.dpToPxInt
import app.common.util.formatCompactNumber
import app.common.util.getScreenWidth
import app.groupchat.GroupChatActionResourceIds
import app.groupchat.LayoutIds
import app.groupchat.ViewIds
import app.groupchat2.ReactionType
import com.dalvorix.skiyaki.bitfanUser.models.data.groupchat.GroupChatAction
import com.dalvorix.skiyaki.bitfanUser.models.data.user.RelatedUser
import groupchat.text.getActionSubtitleRes

internal class GroupChatActionLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : ConstraintLayout(context, attrs, defStyle) {
    init {
        LayoutInflater.from(context).inflate(LayoutIds.groupChatAction, this, true)
    }

    /**
     * Holds the `owners.toString()` from the previous visible bind; `bind` compares against it to
     * skip rebuilding identical avatar rows.
     */
    private var lastOwnerKey: String? = ""

    val ownIcon: ImageView
        get() = findViewById(ViewIds.ownIcon)
    private val actionCount: TextView
        get() = findViewById(ViewIds.actionCount)
    // Looked up under the inflated rows: a message row gives this layout itself the same id.
    private val actionLayout: ConstraintLayout
        get() = verticalLayout.findViewById(ViewIds.actionLayout)
    private val actionListLayout: ConstraintLayout
        get() = findViewById(ViewIds.actionListLayout)
    private val actionIconList: RelativeLayout
        get() = findViewById(ViewIds.actionIconList)
    private val topLayout: LinearLayout
        get() = findViewById(ViewIds.topLayout)
    private val verticalLayout: LinearLayout
        get() = findViewById(ViewIds.verticalLayout)
    /**
     * Full row budget in pixels: screen width minus a fixed 160dp, so a 360dp-wide screen leaves
     * 200dp.
     */
    private val availableMaxWidth: Int
        get() = context.getScreenWidth() - 160.dpToPxInt()
    fun bind(action: GroupChatAction, lifecycleOwner: LifecycleOwner) {
        // A sum of zero or less hides the view, and `lastOwnerKey` is then left unchanged.
        visibility = if (action.getSum() > 0) VISIBLE else GONE
        if (visibility == VISIBLE) {
            bindHeader(action)
            if (action.owners.toString() != lastOwnerKey) {
                bindOwnerActions(action, lifecycleOwner)
            }
            this.lastOwnerKey = action.owners.toString()
        }
    }

    private fun bindHeader(action: GroupChatAction) {
        val ownIcon = if (action.hasOwnAction()) GroupChatActionResourceIds.ic_fa_solid_circle_chevron_rigi else GroupChatActionResourceIds.ic_fa_regular_circle
        this.ownIcon.setImageResource(ownIcon)
        bindActionIcons(action.getActionTypes())
        this.actionCount.text = action.getSum().formatCompactNumber
    }

    private fun bindOwnerActions(action: GroupChatAction, lifecycleOwner: LifecycleOwner) {
        // Clear in this order: drop every avatar group from the first row but keep the header,
        // then drop every extra row but keep the first row.
        topLayout.removeViewsExcept(actionLayout)
        verticalLayout.removeViewsExcept(topLayout)
        // Groups users by reaction type in `ReactionType.entries` order; the next step discards
        // types nobody used.
        val ownerMap = ReactionType.entries.map { type -> OwnerAction(type, action.owners.filter { it.type == type }.map { it.user }) }
        val owners = ownerMap
                .filter { it.owners.isNotEmpty() }
        // The first row shares space with the header, so it loses 14dp per action plus 50dp; with
        // 3 actions that is 92dp.
        var availableMaxWidth = this.availableMaxWidth - (14.dpToPxInt() * action.actions.size + 50.dpToPxInt())
        var container = topLayout
        owners.forEach { (reactionType, actionUsers) ->
            val imageWidth = GroupChatOwnerImagesLayout.widthFor(actionUsers.size) + if (container.childCount == 0) 0 else 12.dpToPxInt()
            // A group that does not fit opens a new row whose budget is reset to the full width,
            // without the header deduction.
            if (imageWidth > availableMaxWidth) {
                container = LinearLayout(context).apply {
                    orientation = LinearLayout.HORIZONTAL
                    // This divider produces the same 12dp gap that the width calculation above
                    // assumes.
                    dividerDrawable = SquareDrawableFactory.createSquareDrawable(context, 12.dpToPxInt())
                    showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
                    layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    layoutDirection = View.LAYOUT_DIRECTION_LTR
                }
                verticalLayout.addView(container)
                availableMaxWidth = this.availableMaxWidth
            }
            GroupChatOwnerImagesLayout(context).also {
                // The group receives the budget left before its own width is subtracted.
                it.showOwnerImages(lifecycleOwner, availableMaxWidth, reactionType, actionUsers.map { user -> user.iconUrl })
                it.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                    // Only groups in the first row align to the bottom, next to the header.
                    if (container == topLayout) {
                        gravity = Gravity.BOTTOM
                    }
                }
            }.let {
                container.addView(it)
            }
            availableMaxWidth -= imageWidth
        }
    }

    private fun bindActionIcons(actionTypes: List<ReactionType>) {
        this.actionIconList.removeAllViews()
        // Icons are 18dp and overlap by 4dp, so n icons need 18n − 4(n − 1) dp; for 3 icons that
        // is 46dp.
        actionIconList.setLayoutWidth((actionTypes.size * 18 - (actionTypes.size - 1) * 4).dpToPxInt())
        // With types [A, B, C], C lands at the end with margin 0 and A at 28dp. A is added last,
        // so it draws on top.
        actionTypes.reversed().forEachIndexed { index, type ->
            ImageView(context).apply {
                setImageResource(type.getActionSubtitleRes())
                layoutParams = RelativeLayout.LayoutParams(18.dpToPxInt(), 18.dpToPxInt()).apply {
                    addRule(RelativeLayout.ALIGN_PARENT_END)
                    addRule(RelativeLayout.CENTER_VERTICAL)
                    setMargins(0, 0, (14 * index).dpToPxInt(), 0)
                }
                actionIconList.addView(this)
            }
        }
    }

    private fun LinearLayout.removeViewsExcept(view: View) {
        (0 until childCount).map { getChildAt(it) }.filterNot {
            it == view
        }.forEach {
            removeView(it)
        }
    }

    /**
     * Returns the list area followed by every avatar group, row by row; children of
     * `verticalLayout` that are not `LinearLayout` are ignored.
     */
    val buttons: List<View>
        get() = listOf(actionListLayout) + verticalLayout.children.toList().mapNotNull { ll ->
            (ll as? LinearLayout)?.children?.toList()?.filterIsInstance<GroupChatOwnerImagesLayout>()
        }.flatten()

    private data class OwnerAction(val type: ReactionType, val owners: List<RelatedUser>)
}
