/*
 * Resolves a temp folder under the app's cache directory and files inside it. ensureTempDir should
 * run before writing to a file from getTempFile.
 */
package app.core

import android.content.Context
import java.io.File

object TempFileManager {

    fun ensureTempDir(context: Context) {
        getTempDir(context).also {
            if (it.exists()) return
            // Throws IllegalStateException when the folder is missing and cannot be created.
            check(it.mkdirs()) { "failed to mkdir $it" }
        }
    }

    fun getTempDir(context: Context): File =
        File(context.cacheDir.path + File.separator + "temp")

    fun getTempFile(context: Context, fileName: String): File =
        File(getTempDir(context).path + File.separator + fileName)
}
