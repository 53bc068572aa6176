/*
 * Sets up a talk enter button, choosing its enabled state, style and label from three stored role
 * flags and the event status. Callers set the flags with setModes and then call setState. setModes
 * only stores the flags, so a role change shows up only after the next setState. The owner flag is
 * checked first, so when both owner and guest are true the owner branch wins.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.galvatro.view

import android.content.Context
import android.util.AttributeSet
import app.galvatro.StringIds
import com.google.android.material.button.MaterialButton
import app.article.format.styleAsPrimary
import app.article.format.styleAsSecondary
import galvatro.EventStatus

/**推しトーク入室ボタン */
class OwnerEventEnterButton(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MaterialButton(context, attrs, defStyleAttr) {

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    private var isOwner = false
    private var isGuest = false
    private var hasExistingUser = false

    fun setModes(isOwner: Boolean, isGuest: Boolean, hasExistingUser: Boolean) {
        this.isOwner = isOwner
        this.isGuest = isGuest
        this.hasExistingUser = hasExistingUser
    }

    fun setState(state: EventStatus) {
        if (isOwner) {
            // 推し側
            isEnabled = !state.isEntered()
            styleAsPrimary()
            text = context.getString(
                if (state.isEntered()) StringIds.talkEntered else StringIds.enterTalk
            )
        } else if (isGuest) {
            // ゲスト側: ユーザーがいて、入室可能な状態で有効
            isEnabled = hasExistingUser && state.isEnterable()
            styleAsSecondary()
            text = context.getString(
                if (state.isEntered()) StringIds.talkEntered else StringIds.guestEnterTalk
            )
        } else {
            // それ以外: 無効
            isEnabled = false
            text = context.getString(
                if (state.isEntered()) StringIds.talkEntered else StringIds.enterTalk
            )
        }
    }
}
