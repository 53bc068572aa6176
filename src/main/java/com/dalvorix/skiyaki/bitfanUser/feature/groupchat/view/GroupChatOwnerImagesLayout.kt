/*
 * Builds one row of small reaction icons: an icon for the reaction type, then one image per owner
 * URL. When the full set would not fit the given width, it shows fewer images followed by a count.
 * Its content is inflated on construction, and showOwnerImages appends the new views to the inner
 * horizontal row. The same companion sizes drive both the fit test and the cut-off.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.groupchat.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import app.groupchat2.ReactionType
import app.common.res.ColorResources
import com.dalvorix.skiyaki.bitfanUser.shared.upper.ui.view.UrlImageView
import app.article.format.loadImageOrEmptyAlt
import groupchat.text.getActionTitleRes
import app.groupchat.LayoutIds
import app.groupchat.ViewIds
import util.dpToPxInt
import app.common.util.spToPx

class GroupChatOwnerImagesLayout : ConstraintLayout {

    /**
     * Looked up again on every access rather than cached, and the cast fails if the inflated view
     * with that ID is not a LinearLayout.
     */
    private val horizontalLayout: LinearLayout
        get() = findViewById<View>(ViewIds.horizontalLayout) as LinearLayout

    constructor(context: Context, attributeSet: AttributeSet? = null, defStyle: Int = 0) : super(
        context,
        attributeSet,
        defStyle
    )

    init {
        LayoutInflater.from(context).inflate(LayoutIds.ownerImages, this, true)
    }

    fun showOwnerImages(
        lifecycleOwner: LifecycleOwner,
        availableWidth: Int,
        actionType: ReactionType,
        ownerImageUrls: List<String>
    ) {
        // Taking dpToPxInt(n) as n pixels, ten URLs need widthFor(10) = 11 × 16 + 12 × 4 = 224, so
        // at availableWidth 200 the count is shown. Then maxIcons = (200 − 20 − 30) / 20 = 7, so
        // seven images appear followed by the text 10.
        val showNumber = widthFor(ownerImageUrls.size) > availableWidth
        // how many icons fit on one line next to the action icon and the count
        val maxIcons = (availableWidth - step - dpToPxInt(30)) / step
        // The cap keeps the loop inside the list. If maxIcons comes out zero or negative, the loop
        // runs no times and only the action icon and count appear.
        val imagesLimit =
            (if (showNumber) maxIcons else ownerImageUrls.size).coerceAtMost(ownerImageUrls.size)

        val actionImage = ImageView(context)
        val actionTitleRes = actionType.getActionTitleRes()
        actionImage.setImageResource(actionTitleRes)
        val actionImageLayoutParams =
            LinearLayout.LayoutParams(iconSize, iconSize)
        actionImage.layoutParams = actionImageLayoutParams
        horizontalLayout.addView(actionImage)

        // Views are only appended, so any children already in the row stay in place.
        for (i in 0 until imagesLimit) {
            val ownerImage = UrlImageView(context)
            val layoutParams = LinearLayout.LayoutParams(iconSize, iconSize)
            ownerImage.layoutParams = layoutParams
            ownerImage.loadImageOrEmptyAlt(ownerImageUrls[i], lifecycleOwner)
            horizontalLayout.addView(ownerImage)
        }

        if (showNumber) {
            val numberView = TextView(context)
            val textSize = 12f.spToPx()
            numberView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
            numberView.setTextColor(numberView.context.getColor(ColorResources.badgeText))
            // The full list size is shown, not the number of hidden owners.
            numberView.text = ownerImageUrls.size.toString()
            val layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            layoutParams.gravity = Gravity.CENTER_VERTICAL
            numberView.setPadding(0, 0, dpToPxInt(12), 0)
            numberView.layoutParams = layoutParams
            horizontalLayout.addView(numberView)
        }
    }

    companion object OwnerImageSizes {
        private val iconSize: Int
            get() = dpToPxInt(16)

        private val spacingBetweenIcons: Int
            get() = dpToPxInt(4)

        private val step: Int
            get() = iconSize + spacingBetweenIcons

        /**
         * Counts the action icon plus each owner icon: n + 1 icons have n gaps between them and
         * one at each end, giving n + 2 spacings.
         */
        fun widthFor(iconsCount: Int): Int {
            return (1 + iconsCount) * iconSize + (2 + iconsCount) * spacingBetweenIcons
        }
    }
}
