/*
 * Turns a volume level into a Percent, or into Percent.zero() when the level is disabled.
 */
package app.ui.extensions

import app.currency.Percent
import app.rtc.VolumeLevel

fun VolumeLevel.toSliderRange() =
    if (enabled) {
        Percent(
            this.currentVolume - 0x19, 0x32
        )
    } else {
        Percent.zero()
    }
