package app.broadcast

enum class BroadcastOrientation {
    Portrait,
    Landscape;

    companion object {
        fun fromBroadcast(broadcast: Broadcast): BroadcastOrientation {
            // A reserved broadcast is always Portrait, whatever its playback quality.
            if (broadcast.isReserved) { return Portrait }

            return if (broadcast.playbackState.isHigh) Portrait else Landscape
        }
    }

    val isPortrait: Boolean
        get() = this == Portrait
}
