package app.common.util

import kotlin.math.roundToInt

/** [dp] in pixels, for callers that pass the value rather than call it on the value. */
fun dpToPxInt(dp: Int): Int = dp.dpToPxInt()

/** [px] in dp, rounded, for callers that pass the value rather than call it on the value. */
fun pxToDpInt(px: Int): Int = px.toFloat().pxToDp().roundToInt()
