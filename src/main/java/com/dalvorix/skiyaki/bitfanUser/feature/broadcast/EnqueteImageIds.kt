/*
 * Holds one drawable id as a static field for Java callers.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.broadcast

import com.dalvorix.skiyaki.bitfanUser.R

/** Drawables of the enquete sheet. */
object EnqueteImageIds {
    @JvmField val disabledBackground: Int = R.drawable.enquete_disabled_background
}
