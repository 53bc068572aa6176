/*
 * Groups raw broadcast status keys into kinds, with Completed covering two keys. fromKey returns
 * the first kind whose list holds the key and otherwise falls back to Error.
 */
package app.broadcast

enum class StatusKind constructor(private val keys: List<String>) {
    Reservation(listOf("standby")),
    Streaming(listOf("on_air")),
    Completed(listOf("successful", "failure")),
    Error(listOf(""));

    companion object {
        fun fromKey(key: String): StatusKind {
            return StatusKind.values().find { it.keys.contains(key) } ?: Error
        }
    }

    val isReservation: Boolean
        get() = this == Reservation

    val isStreaming: Boolean
        get() = this == Streaming

    /**
     * Only Reservation and Streaming count as in progress.
     */
    val isInProgress: Boolean
        get() = isReservation || isStreaming

    val isCompleted: Boolean
        get() = this == Completed
}
