/*
 * Walks the app's tasks through ActivityManager and removes every task except the caller's.
 */
package app.article.format

import android.app.Activity
import android.app.ActivityManager
import androidx.core.content.getSystemService

/** Ends the app's other tasks, so that finishing this one leaves nothing of the app behind. */
fun Activity.clearTaskStack() {
    // Without an ActivityManager, nothing is removed.
    getSystemService<ActivityManager>()?.appTasks?.forEach {
        if (it.taskInfo.taskId != taskId) it.finishAndRemoveTask()
    }
}
