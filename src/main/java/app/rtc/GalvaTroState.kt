/*
 * Decides where a talk's snapshots are written and keeps track of which ones were saved.
 * getMemberInfos gives each member uid a file path inside a cache subdirectory, and the engine's
 * snapshot results are fed to onSnapshotTaken. clearSnapshots deletes the whole directory.
 */
package app.rtc

import android.content.Context
import java.io.File

/**
 * The snapshots of one talk: where the engine saves the picture of each member of the talk (the
 * talking user, and this user while its camera is on), one file each under the app's cache.
 */
class GalvaTroState(
    val eventId: Long,
    val userId: Long,
    val talkUserId: Long,
    val ownerId: Long,
    private val cameraEnabled: Boolean,
) {
    /** The user ids whose snapshot the engine reported saved. */
    val takenUserIds = mutableSetOf<Long>()

    /**
     * Each member's user id with the path its snapshot is saved to: the other side of the talk (the
     * talking user, or the owner when this user is the talking one), and this user while its camera
     * is on.
     */
    fun getMemberInfos(context: Context): List<Pair<Long, String>> {
        // mkdirs runs on every call, so the directory exists again even after clearSnapshots has
        // removed it.
        val dir = directory(context).apply { mkdirs() }
        // With talkUserId 7 and userId 9, the partner is 7. When userId is 7 itself, the partner
        // is ownerId.
        val partner = if (talkUserId == userId) ownerId else talkUserId
        val members = if (cameraEnabled) listOf(partner, userId) else listOf(partner)
        // For eventId 5, talkUserId 7 and userId 9 with the camera on, the paths end in 5_7_7.jpg
        // and 5_7_9.jpg. distinct removes the duplicate if the partner and userId are the same.
        return members.distinct().map { it to File(dir, "${eventId}_${talkUserId}_$it.jpg").absolutePath }
    }

    /** The engine's report of one snapshot: a saved one ([err] 0) is kept in [takenUserIds]. */
    fun onSnapshotTaken(uid: Long, err: Int) {
        // A nonzero err leaves the set unchanged. A second success for the same uid is absorbed by
        // the set.
        if (err == 0) takenUserIds += uid
    }

    companion object {
        private fun directory(context: Context) = File(context.cacheDir, "galvatro_snapshots")

        /** Deletes the snapshots of earlier talks. */
        fun clearSnapshots(context: Context) {
            // Deletes the files and the directory together. A missing directory does nothing.
            directory(context).deleteRecursively()
        }
    }
}
