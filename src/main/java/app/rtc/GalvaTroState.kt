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
    /** Each member's user id with the path its snapshot is saved to. */
    fun getMemberInfos(context: Context): List<Pair<Long, String>> {
        val dir = directory(context).apply { mkdirs() }
        val members = if (cameraEnabled) listOf(talkUserId, userId) else listOf(talkUserId)
        return members.distinct().map { it to File(dir, "${eventId}_${talkUserId}_$it.jpg").absolutePath }
    }

    companion object {
        private fun directory(context: Context) = File(context.cacheDir, "galvatro_snapshots")

        /** Deletes the snapshots of earlier talks. */
        fun clearSnapshots(context: Context) {
            directory(context).deleteRecursively()
        }
    }
}
