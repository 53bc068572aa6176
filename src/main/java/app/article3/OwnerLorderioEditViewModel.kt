/*
 * Backs an edit screen for an article that belongs to a lorderio, holding one ArticleEditor that
 * the screen fills and that every save path hands to a repository. loadLorderio fetches the
 * lorderio and recommended tags in parallel, loads an existing article into the editor when
 * needed, and emits the lorderio through lorderioFlow. Each save or publish method wraps one
 * repository call in updatingFlow true/false and reports to saveStateFlow or errorFlow. The video
 * path creates a remote video, streams the file to it in chunks, and then sends the resulting URL
 * with a thumbnail to the backend.
 */
package app.article3

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.account.api.MediaUploadRepository
import app.account.api.OwnerApiRepository
import app.account.api.VimeoUploadClient
import app.article.ArticleEditor
import app.article2.OwnerArticle
import app.common.log.AppLogger
import app.common.util.chunkCount
import app.common.util.isNull
import app.common.util.mbToBytes
import app.common.view.errorMessage
import app.common.viewmodel.BaseViewModel
import app.lorderio.LorderioArticleLoader
import app.lorderio.OwnerLorderioUpdater
import com.google.common.io.ByteStreams
import com.dalvorix.skiyaki.bitfanUser.models.data.article.ArticleMenu
import com.dalvorix.skiyaki.bitfanUser.models.data.owner.OwnerLorderio
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

class OwnerLorderioEditViewModel(
    private val ownerLorderioUseCase: OwnerLorderioUpdater,
    private val ownerSettingRepository: OwnerApiRepository,
    private val ownerArticleRepository: MediaUploadRepository,
    private val ownerArticleUserCase: LorderioArticleLoader,
    private val vimeoRepository: VimeoUploadClient
) : BaseViewModel() {

    companion object {
    }

    val lorderioFlow = createEventChannel<OwnerLorderio>()
    /**
     * Receives true after saveArticle, saveArticleWithThumbnail or uploadThumbnail succeed, and
     * false after publishArticle succeeds.
     */
    val saveStateFlow = createStateChannel<Boolean>()
    val loadingFlow = createEventChannel<Boolean>()
    val updatingFlow = createEventChannel<Boolean>()
    /**
     * The Boolean is true when loadLorderio fails and false when any save or upload fails, so
     * observers can tell the two apart.
     */
    val errorFlow = createStateChannel<Pair<String, Boolean>>()

    /**
     * Shared mutable state: loadLorderio writes into it, and every save method passes this same
     * instance on, so it must be filled in before saving.
     */
    var articleEditor = ArticleEditor()

    var articleMenus: List<ArticleMenu> = emptyList()
    val menuListValue: List<String>
        get() = menuList
    /**
     * Assigned from inside an async block in loadLorderio, concurrently with the lorderio request.
     */
    private var menuList: List<String> = emptyList()

    /**
     * Looks up the current menuId among the loaded menus; yields an empty string before
     * loadLorderio has run or when no menu has that id.
     */
    val menuName: String
        get() = articleMenus.find { it.id == articleEditor.menuId }?.name.orEmpty()

    /**
     * The twitter flag is the inverse of isPosted, so an article already posted to Twitter starts
     * with that option off.
     */
    private fun applyLorderio(article: OwnerArticle) {
        articleEditor.apply {
            contentType = article.contentType
            previewImageUrl = article.previewImageUrl
            title = article.title
            description = article.previewDescription
            disclosureScope = article.disclosureScope
            menuId = article.menuId
            publishedDate = article.updatedDate
            twitter = article.twitterPostStatus.isPosted.not()
            commentPermission = article.commentPermission
            twitterPostStatus = article.twitterPostStatus
            tags = article.tagList
        }
    }

    fun loadLorderio() {
        viewModelScope.launch {
            // loadingFlow is reset to false after runCatching, so it is cleared on both success
            // and failure.
            update(loadingFlow, true)
            runCatching {
                // coroutineScope waits for every async child, and a failure in any child cancels
                // the others and reaches runCatching as one failure.
                coroutineScope {
                    val lorderioDeferred = async { ownerLorderioUseCase.updateLorderio() }
                    val menuListDeferred = async {
                        // The deferred yields Unit; awaiting it only waits for the assignment and
                        // rethrows a fetch failure.
                        menuList = ownerSettingRepository.fetchRecommendTags()
                    }
                    // For a new article the first lorderio menu becomes the default; with no menus,
                    // menuId is left as it was.
                    if (articleEditor.isNew) {
                        val lorderio = lorderioDeferred.await()
                        articleMenus = lorderio.menus
                        if (articleMenus.isNotEmpty()) {
                            articleEditor.menuId = articleMenus[0].id
                        }
                        menuListDeferred.await()
                        lorderio
                    } else {
                        // For an existing article, applyLorderio overwrites the editor fields
                        // before the menus are assigned, and the default-menu rule is skipped so
                        // the saved menuId is kept.
                        val articleDeferred =
                            async { ownerArticleUserCase.loadLorderioPage(articleEditor.id) }
                        // The article request runs alongside the other two, but the editor is
                        // filled before the lorderio result is awaited.
                        applyLorderio(articleDeferred.await())
                        val lorderio = lorderioDeferred.await()
                        articleMenus = lorderio.menus
                        menuListDeferred.await()
                        lorderio
                    }
                }
            }.onSuccess {
                // Receives the lorderio returned by whichever branch ran.
                update(lorderioFlow, it)
            }.onFailure {
                AppLogger.logError(it)
                send(errorFlow, Pair(it.errorMessage, true))
            }
            update(loadingFlow, false)
        }
    }

    fun saveArticle(context: Context) {
        viewModelScope.launch {
            update(updatingFlow, true)
            runCatching {
                ownerArticleRepository.uploadImages(context, articleEditor)
            }.onSuccess {
                send(saveStateFlow, true)
            }.onFailure {
                AppLogger.logError(it)
                send(errorFlow, Pair(it.errorMessage, false))
            }
            update(updatingFlow, false)
        }
    }

    fun saveArticleWithThumbnail(context: Context, thumbnailByteArray: ByteArray) {
        viewModelScope.launch {
            update(updatingFlow, true)
            runCatching {
                ownerArticleRepository.uploadSnsThumbnail(
                    context,
                    articleEditor,
                    thumbnailByteArray
                )
            }.onSuccess {
                send(saveStateFlow, true)
            }.onFailure {
                AppLogger.logError(it)
                send(errorFlow, Pair(it.errorMessage, false))
            }
            update(updatingFlow, false)
        }
    }

    fun uploadThumbnail(context: Context, thumbnailByteArray: ByteArray) {
        viewModelScope.launch {
            update(updatingFlow, true)
            runCatching {
                //取得したアップロードURLに対し動画を転送
                val length = articleEditor.getVideoLength(context)
                val video = vimeoRepository.createVideo(length)

                val stream = context.contentResolver.openInputStream(articleEditor.videoUri)
                // Throwing here lands in onFailure, so a missing stream is reported through
                // errorFlow.
                if (stream.isNull()) throw IllegalStateException("stream is null")
                val maxSize = 32.mbToBytes
                // チャンク数とサイズ、最終チャンクのサイズを算出
                val chunkNum = chunkCount(length, maxSize)

                (0 until chunkNum).forEach { i ->
                    val offset = i * maxSize
                    val chunkSize = (length - offset).coerceAtMost(maxSize).toInt()
                    val buffer = ByteArray(chunkSize)

                    // Chunks are read in order from one shared stream, so each read continues
                    // where the previous chunk ended; ByteStreams.read keeps reading until the
                    // buffer is full or the stream ends.
                    ByteStreams.read(stream, buffer, 0, buffer.size)
                    // The offset tells the upload URL where this chunk belongs in the video.
                    vimeoRepository.uploadChunk(video.uploadUrl, buffer, offset)
                }
                //ストリームを閉じる
                stream.close()

                //動画をバックエンドにアップロードする
                ownerArticleRepository.uploadMovie(
                    context,
                    articleEditor,
                    video.url,
                    thumbnailByteArray
                )
            }.onSuccess {
                send(saveStateFlow, true)
            }.onFailure {
                AppLogger.logError(it)
                send(errorFlow, Pair(it.errorMessage, false))
            }
            update(updatingFlow, false)
        }
    }

    fun publishArticle(context: Context) {
        viewModelScope.launch {
            update(updatingFlow, true)
            runCatching {
                ownerArticleRepository.uploadVideoFile(context, articleEditor)
            }.onSuccess {
                // false separates a publish from the save paths for saveStateFlow observers.
                send(saveStateFlow, false)
            }.onFailure {
                AppLogger.logError(it)
                send(errorFlow, Pair(it.errorMessage, false))
            }
            update(updatingFlow, false)
        }
    }
}
