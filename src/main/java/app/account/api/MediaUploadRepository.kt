/*
 * Wraps two API clients for the owner's articles: deleting, fetching single or paged articles, and
 * sending multipart uploads. Every upload method starts from the editor's toRequestParams map,
 * merges in its own extra fields (image URIs, an SNS link with thumbnail bytes, or a movie URL,
 * size and thumbnail), and builds a multipart body with MultipartBuilder before sending it. Only
 * uploadMovie goes through the second client; all other calls use api.
 */
package app.account.api

import android.content.Context
import app.api.OwnerContentApi
import app.api.BitfanUserApi
import app.article.ArticleEditor
import app.article2.OwnerArticle
import app.currency.Meta
import app.core.MultipartBuilder
import app.mapper.toMeta
import app.mapper.toOwnerArticleDetail

class MediaUploadRepository(
    private val api: BitfanUserApi,
    private val bitfanVideoUploadApiService: OwnerContentApi
) {

    suspend fun deleteArticle(id: Long) {
        api.deleteOwnerArticle(id)
    }

    suspend fun deleteArticleMedia(id: Long) {
        api.deleteArticle(id)
    }

    suspend fun uploadVideoFile(context: Context, articleEditor: ArticleEditor) {
        val requestParams = articleEditor.toRequestParams()
        // buildMultipart returns a pair, and only its first element, the multipart body, is used
        // here.
        val multipart = MultipartBuilder.buildMultipart(context, requestParams).first
        // The editor's id selects which existing article is updated.
        api.updateOwnerArticle(multipart, articleEditor.id)
    }

    suspend fun fetchOwnerArticle(id: Long): OwnerArticle =
        api.getOwnerArticle(id).article.toOwnerArticleDetail()

    suspend fun fetchOwnerArticles(page: Int?): Pair<List<OwnerArticle>, Meta> {
        // The page size is fixed at 20, and a null page is passed through unchanged.
        val res = api.getOwnerArticles(page, 20)
        val articles = res.articles.map { it.toOwnerArticleDetail() }
        return Pair(articles, res.meta.toMeta())
    }

    suspend fun uploadImages(context: Context, article: ArticleEditor) {
        // Keys are numbered from 1, so two URIs become image1 and image2.
        val images = article.imageUris.mapIndexed { index, i -> "image${index + 1}" to i }.toMap()
        // With Map plus, an image key that also appears in the editor's params overrides that
        // value.
        val requestParams = article.toRequestParams() + images
        val (multipart, files) = MultipartBuilder.buildMultipart(context, requestParams)
        api.createOwnerArticle(multipart)
        // Temporary files written for the multipart body are removed after the upload
        files.forEach { it.delete() }
    }

    suspend fun uploadSnsThumbnail(context: Context, editor: ArticleEditor, data: ByteArray) {
        val additionalParams = mapOf(
            "sns_url" to editor.snsUrl,
            "thumbnail" to data
        )
        // The SNS URL and thumbnail entries override any same-named keys from the editor's params.
        val requestParams = editor.toRequestParams() + additionalParams
        val multipart = MultipartBuilder.buildMultipart(context, requestParams).first
        api.postSnsLink(multipart)
    }

    suspend fun uploadMovie(
        context: Context,
        editor: ArticleEditor,
        movieUrl: String,
        data: ByteArray
    ) {
        // movie_size is computed from the video through the context at call time, so it is
        // evaluated before the request is built.
        val params = mapOf(
            "movie_url" to movieUrl,
            "movie_size" to editor.getVideoLength(context),
            "thumbnail" to data
        )
        val requestParams = editor.toRequestParams() + params
        val multipart = MultipartBuilder.buildMultipart(context, requestParams).first
        // The movie body is sent through the second client rather than api.
        bitfanVideoUploadApiService.getOwnedContents(multipart)
    }
}
