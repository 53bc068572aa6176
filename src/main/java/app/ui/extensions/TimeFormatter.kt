package app.ui.extensions

import app.util.Products

fun formatMinutesSeconds(milliSeconds: Long): String {
    // Zero and negative durations give an empty string, not "00:00".
    if (milliSeconds <= 0) return ""

    // Split into minutes and seconds
    val (minutes, seconds) = Products.toMinutesAndSeconds(milliSeconds)

    // Format as MM:SS
    return String.format("%02d:%02d", minutes, seconds)
}
