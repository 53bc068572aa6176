package app.broadcast

enum class BroadcastType constructor(val key: String) {
    Video("AgoraBroadcasting"),
    Radio("RadioBroadcasting");

    companion object {
        /**
         * An out-of-range ordinal, including a negative one, falls back to Video. Reordering
         * constants changes what stored ordinals mean.
         */
        fun fromOrdinal(ordinal: Int): BroadcastType {
            return BroadcastType.values().getOrNull(ordinal) ?: Video
        }

        fun fromKey(key: String): BroadcastType {
            // Unknown keys default to Video.
            return BroadcastType.values().find { it.key == key } ?: Video
        }
    }

    val isVideo: Boolean
        get() = this == Video

    val isRadio: Boolean
        get() = this == Radio

    /** A video broadcast's owner is found by its decoding video, not by its sound starting. */
    fun skipsUserJoined(): Boolean = isVideo

    /** A radio broadcast sends no video: its owner is found by its sound starting. */
    fun skipsRemoteVideo(): Boolean = isRadio
}
