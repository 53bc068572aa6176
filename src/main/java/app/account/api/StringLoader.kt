package app.account.api

import app.core.LinkPreviewParser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class StringLoader {

    /**
     * The link preview fetch runs on the IO dispatcher, so callers may invoke this from the main
     * thread.
     */
    suspend fun loadString(content: String): String? = withContext(Dispatchers.IO) {
        LinkPreviewParser.fetchLinkPreview(content)
    }
}
