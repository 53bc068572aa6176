package app.common.util

/** [dp] in pixels, for callers that pass the value rather than call it on the value. */
fun dpToPxInt(dp: Int): Int = dp.dpToPxInt()
