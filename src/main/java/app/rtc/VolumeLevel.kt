/*
 * Holds one microphone reading. disabled is the shared value reported when the microphone can't be
 * read.
 */
package app.rtc

/** One microphone reading: [currentVolume] in decibels of the loudest sample, or not [enabled]. */
data class VolumeLevel(val enabled: Boolean, val currentVolume: Int) {
    companion object {
        val disabled = VolumeLevel(false, 0)
    }
}
