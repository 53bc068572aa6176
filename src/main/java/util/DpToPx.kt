package util

/** [dp] in pixels (see [app.common.util.dpToPxInt]). */
fun dpToPxInt(dp: Int): Int = app.common.util.dpToPxInt(dp)
