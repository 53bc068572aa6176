/*
 * Sets a card's spot-shadow color, a View property available from API 28.
 */
package app.article.format

import com.google.android.material.card.MaterialCardView

fun MaterialCardView.setShadowColor(color: Int) {
    outlineSpotShadowColor = color
}
