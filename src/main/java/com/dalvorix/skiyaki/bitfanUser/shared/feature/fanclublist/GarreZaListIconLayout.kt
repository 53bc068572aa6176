/*
 * Builds a horizontal row of account icons followed by one add icon, sized to the width the layout
 * has when setAccounts runs. Each icon forwards its click to the registered OnClickItemListener.
 * clearAccounts empties the row and also drops the listener, so the listener must be set again
 * after clearing. setAccounts appends to the existing children without removing them.
 */
package com.dalvorix.skiyaki.bitfanUser.shared.feature.fanclublist

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import com.dalvorix.skiyaki.bitfanUser.R
import common.dpToPxInt
import app.analytics.SquareDrawableFactory
import logging.AppLogger
import garreza.GarreZa
import kotlin.math.min

class GarreZaListIconLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var listener: OnClickItemListener? = null

    init {
        orientation = HORIZONTAL
        showDividers = SHOW_DIVIDER_MIDDLE
        // A 6dp square divider is drawn only between icons, so each 40dp icon plus one divider
        // makes the 46dp slot used in setAccounts.
        dividerDrawable = SquareDrawableFactory.createSquareDrawable(context, 6.dpToPxInt())
    }

    /**
     * レイアウトに登録されているアカウントを設定する
     */
    fun setAccounts(accounts: List<GarreZa>) {
        val iconViewWidth = 46.dpToPxInt()
        // n icons take n*46dp minus one 6dp divider, hence the added 6dp; e.g. a width of 300px at
        // density 1 gives (300+6)/46 = 6 slots.
        val layoutMaxIcons: Int = (width + 6.dpToPxInt()) / iconViewWidth
        // One slot is kept for the add icon, so 6 slots show at most 5 accounts; before layout the
        // width is 0, giving (0+6dp)/46dp = 0 slots, min(size, -1) is coerced to 0 and only the
        // add icon appears.
        val accountMaxIcons: Int = min(accounts.size, layoutMaxIcons - 1).coerceAtLeast(0)

        AppLogger.d("accounts: ${accounts.size}")
        AppLogger.d("width: $width")
        AppLogger.d("iconViewWidth: $iconViewWidth")
        AppLogger.d("layoutMaxIcons: $layoutMaxIcons")
        AppLogger.d("accountMaxIcons: $accountMaxIcons")

        accounts
            .take(accountMaxIcons)
            .forEach { account ->
                val iconView = IconView(context)
                iconView.setImageResource(account.iconResId)
                iconView.setOnClickListener { onAccountIconClick(account, it) }
                addView(iconView)
            }

        val addIconView = IconView(context)
        addIconView.setImageResource(R.drawable.ic_add)
        addIconView.setOnClickListener { onAddIconClick(it) }
        addView(addIconView)
    }

    /**
     * レイアウトから表示されているアカウントを取り除く
     */
    fun clearAccounts() {
        removeAllViews()
        listener = null
    }

    /**
     * アカウントアイコンがクリックされたことを検知するためのリスナー設定
     */
    fun setOnClickItemListener(listener: OnClickItemListener) {
        this.listener = listener
    }

    private fun onAccountIconClick(account: GarreZa, view: View) {
        listener?.onAccountClick(account)
    }

    private fun onAddIconClick(view: View) {
        listener?.onAddClick()
    }

    interface OnClickItemListener {
        fun onAccountClick(account: GarreZa)
        fun onAddClick()
    }

    private class IconView(context: Context) : AppCompatImageView(context) {

        init {
            layoutParams = LinearLayout.LayoutParams(40.dpToPxInt(), 40.dpToPxInt())
            scaleType = ImageView.ScaleType.CENTER_INSIDE
        }
    }

    companion object
}
