/*
 * Wraps two network reads: a GET against an arbitrary URL that reports success from the status
 * code alone, and an article fetch through the user API mapped into an Article with its body.
 */
package app.account.api

import app.api.BitfanUserApi
import app.article.Article
import app.currency.HttpStatus
import app.log.Logger
import app.mapper.toArticleWithBody
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

class ContentRepository(
    private val api: BitfanUserApi,
) {
    suspend fun refreshInstagramUrl(url: String): Boolean {
        Logger.AppLogger.d("instagram refresh url=$url")
        val request = Request.Builder().url(url).get().build()
        val client = OkHttpClient()
        // execute blocks, so it runs on the IO dispatcher and the calling coroutine's thread stays
        // free.
        val response = withContext(Dispatchers.IO) {
            FirebasePerfOkHttpClient.execute(client.newCall(request))
        }
        Logger.AppLogger.d("instagram refresh code=${response.code}")

        // Only an exact match with the Ok status code returns true; every other code returns
        // false.
        return HttpStatus.Ok.code == response.code
    }

    suspend fun getArticle(articleId: Long): Article {
        return api.refreshArticle(articleId).toArticleWithBody()
    }
}
