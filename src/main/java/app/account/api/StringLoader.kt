/*
 * Fetches a link preview for the given text on the IO dispatcher.
 */
package app.account.api

import app.core.fetchLinkPreview
import app.link.LinkPreview
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class StringLoader {

    suspend fun loadString(content: String): LinkPreview = withContext(Dispatchers.IO) {
        fetchLinkPreview(content)
    }
}
