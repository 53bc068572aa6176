/*
 * Returns the shorter screen side, for example 1080 on a 1080×2400 screen.
 */
package app.core

import android.content.Context
import app.common.util.getScreenHeight
import app.common.util.getScreenWidth

object ThumbnailSizer {

    fun getMinDimension(context: Context): Int =
        minOf(context.getScreenWidth(), context.getScreenHeight())
}
