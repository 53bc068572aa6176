/*
 * Picks the recording orientation: a radio broadcast is always Portrait, and any other follows the
 * broadcast's isPortrait flag.
 */
package app.broadcast

enum class RecordingOrientation {
    Portrait,
    Landscape;

    companion object {
        fun fromBroadcast(broadcast: Broadcast): RecordingOrientation {
            if (broadcast.type.isRadio) { return Portrait }

            return if (broadcast.isPortrait) Portrait else Landscape
        }
    }

    val isPortrait: Boolean
        get() = this == Portrait
}
