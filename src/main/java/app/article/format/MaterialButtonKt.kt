/*
 * Styles a MaterialButton as primary, secondary or outline by setting its background tint and
 * ripple color from a fixed pair of color resources for each style.
 */
package app.article.format

import androidx.core.content.ContextCompat
import com.google.android.material.button.MaterialButton
import app.common.res.ColorResources

private fun MaterialButton.applyTint(tintRes: Int, rippleRes: Int) {
    val colorStateList = ContextCompat.getColorStateList(context, tintRes)
    backgroundTintList = colorStateList
    setRippleColorResource(rippleRes)
}

fun MaterialButton.styleAsPrimary() = applyTint(ColorResources.buttonPrimary, ColorResources.buttonPrimaryRipple)
fun MaterialButton.styleAsSecondary() = applyTint(ColorResources.buttonSecondary, ColorResources.buttonSecondaryRipple)
fun MaterialButton.styleAsOutline() = applyTint(ColorResources.buttonOutline, ColorResources.buttonOutlineRipple)
