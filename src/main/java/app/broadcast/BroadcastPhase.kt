/*
 * Reduces a broadcast's flags to a single phase for display, with conditions tested top to bottom
 * so earlier ones win.
 */
package app.broadcast

enum class BroadcastPhase {
    None,
    Reservation,
    Streaming,
    Archiving,
    ArchivePrivate,
    ArchivePublic,
    ArchiveEnd,
    PlatformPrivate;

    companion object {
        fun fromBroadcast(broadcast: Broadcast): BroadcastPhase {
            val archive = broadcast.archive
            // A private platform overrides every other state. A finished archive that is not
            // showing becomes ArchivePrivate before isArchiveAvailable is checked, so Archiving
            // needs an unfinished archive that is showing now.
            return when {
                broadcast.platform.isPrivate -> PlatformPrivate
                broadcast.isReserved -> Reservation
                broadcast.isOnAir -> Streaming
                archive.isShowEnded -> ArchiveEnd
                broadcast.isArchiveFinished -> if (archive.isShowingNow) ArchivePublic else ArchivePrivate
                !archive.isShowingNow -> ArchivePrivate
                broadcast.isArchiveAvailable -> Archiving
                else -> None
            }
        }
    }

    val isActive: Boolean
        get() = this != None
}
