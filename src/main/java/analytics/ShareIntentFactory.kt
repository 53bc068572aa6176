/*
 * Wraps a plain-text SEND intent in a chooser with no title, so the user picks the target app each
 * time.
 */
package analytics

import android.content.Intent

/** The system's share sheet for a page's URL. */
object ShareIntentFactory {
    fun createIntent(url: String): Intent {
        val send = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, url)
        }
        return Intent.createChooser(send, null)
    }
}
