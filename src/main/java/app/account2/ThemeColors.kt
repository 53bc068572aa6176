/*
 * Holds app-wide color ints in a singleton. Each field starts at a fixed Color constant and is
 * replaced by a resource color once loadColors runs. Anything that reads a field before loadColors
 * is called gets the fallback. Fields are publicly readable, but only loadColors writes them.
 */
package app.account2

import android.content.Context
import android.graphics.Color
import app.common.res.ColorResources

/** Theme colors with fixed fallbacks until [loadColors] resolves them from resources. */
object ThemeColors {
    var colorPrimary: Int = Color.GREEN
        private set

    /**
     * As an ARGB int, 0 is fully transparent, unlike the opaque constant fallbacks of the other
     * fields.
     */
    var colorOnPrimary: Int = 0
        private set

    var colorSurface: Int = Color.BLACK
        private set

    var colorBackground: Int = Color.WHITE
        private set

    var colorOnSurface: Int = Color.WHITE
        private set

    var colorMuted: Int = Color.GRAY
        private set

    var colorMutedVariant: Int = Color.GRAY
        private set

    private var colorBorder: Int = Color.GRAY

    private var colorDivider: Int = Color.GRAY

    var colorHint: Int = Color.GRAY
        private set

    var colorDisabled: Int = Color.GRAY
        private set

    var colorAccent: Int = Color.GREEN
        private set

    /**
     * Colors are looked up one at a time through the given context, so they follow that context's
     * theme and configuration. A later call with another context overwrites all twelve fields. If
     * a lookup throws Resources.NotFoundException partway through, the earlier fields keep their
     * new values and the later ones keep whatever they held before.
     */
    fun loadColors(context: Context) {
        colorPrimary = colorOf(context, ColorResources.primary)
        colorOnPrimary = colorOf(context, ColorResources.onPrimary)
        colorSurface = colorOf(context, ColorResources.surface)
        colorBackground = colorOf(context, ColorResources.background)
        colorOnSurface = colorOf(context, ColorResources.onSurface)
        colorMuted = colorOf(context, ColorResources.muted)
        colorMutedVariant = colorOf(context, ColorResources.mutedVariant)
        colorBorder = colorOf(context, ColorResources.border)
        colorDivider = colorOf(context, ColorResources.divider)
        colorHint = colorOf(context, ColorResources.hint)
        colorDisabled = colorOf(context, ColorResources.disabled)
        colorAccent = colorOf(context, ColorResources.accent)
    }

    /**
     * Does the same lookup as colorOf but returns the result without storing it, so it never
     * changes the cached fields.
     */
    fun resolveColor(context: Context, colorResId: Int): Int =
        context.getColor(colorResId)

    @JvmStatic
    private fun colorOf(context: Context, colorResId: Int): Int =
        context.getColor(colorResId)
}
