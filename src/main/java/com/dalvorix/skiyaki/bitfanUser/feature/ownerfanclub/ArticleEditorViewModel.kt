/*
 * Backs an owner's article editor screen: it loads the menus and, for an existing article, its
 * details, then saves, publishes or uploads a video for the article. Every operation launches in
 * viewModelScope and brackets a runCatching block with a loading or saving event set to true and
 * then false. A success event or an error pair follows each block. The mutable articleEditor is
 * shared state: setupArticleEditor should run before fetchLorderio, because the load reads its
 * isNew and id. Every save path sends whatever the editor holds at that moment.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.ownerfanclub

import android.content.Context
import androidx.lifecycle.viewModelScope
import bl.Logger
import com.google.common.io.ByteStreams
import com.dalvorix.skiyaki.bitfanUser.models.data.article.ArticleMenu
import com.dalvorix.skiyaki.bitfanUser.models.data.owner.OwnerLorderio
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import me.ArticleEditor
import nb.BaseViewModel
import nb.LiveEvent
import pb.chunkCount
import pb.megabytes
import pf.ErrorMapper
import qf.OwnerArticleRepository
import qf.OwnerSettingRepository
import qf.VimeoRepository
import sf.OwnerArticleUseCase
import sf.OwnerLorderioUseCase
import ye.ArticleDetail

class ArticleEditorViewModel(
    private val ownerLorderioUseCase: OwnerLorderioUseCase,
    private val ownerSettingRepository: OwnerSettingRepository,
    private val ownerArticleRepository: OwnerArticleRepository,
    private val ownerArticleUserCase: OwnerArticleUseCase,
    private val vimeoRepository: VimeoRepository
) : BaseViewModel() {

    companion object;

    val lorderioResult: LiveEvent<OwnerLorderio> = createEvent()
    /**
     * Carries true after saveArticle, saveArticleWithThumbnail and uploadVideo succeed, and false
     * after publishArticle succeeds, so observers can tell a publish from a plain save.
     */
    val saveSuccess: LiveEvent<Boolean> = createSingleEvent()
    val lorderioLoading: LiveEvent<Boolean> = createEvent()
    val saving: LiveEvent<Boolean> = createEvent()
    /**
     * The Boolean is true only for failures from fetchLorderio and false for failures from every
     * save, publish or upload path.
     */
    val errorEvent: LiveEvent<Pair<Throwable, Boolean>> = createSingleEvent()

    var articleEditor = ArticleEditor()
        private set
    var articleMenus: List<ArticleMenu> = listOf()
    var settingMenus: List<SettingMenu> = listOf()
        private set

    /**
     * Resolves to an empty string when articleMenus has not been loaded yet or no menu's id equals
     * the editor's menuId.
     */
    val articleMenuName: String
        get() = articleMenus.find { it.id == articleEditor.menuId }?.name.orEmpty()

    fun setupArticleEditor(articleEditor: ArticleEditor) {
        this.articleEditor = articleEditor
    }

    fun fetchLorderio() {
        viewModelScope.launch {
            setEventValue(lorderioLoading, true)
            runCatching {
                coroutineScope {
                    // The lorderio and setting-menu fetches start together and run concurrently
                    // with the article fetch below.
                    val lorderioLoadJob = async { ownerLorderioUseCase.fetch() }
                    val settingLoadJob = async {
                        settingMenus = ownerSettingRepository.fetchSettingMenus()
                    }

                    val isNewArticle = articleEditor.isNew()
                    // For an existing article, the details are awaited and copied into the editor
                    // before the lorderio result is used. Inside coroutineScope, a failure in any
                    // child cancels the others and reaches runCatching.
                    if (!isNewArticle) {
                        val articleLoadJob = async { ownerArticleUserCase.fetchArticleUsers(articleEditor.id) }
                        applyLorderio(articleLoadJob.await())
                    }

                    val lorderio = lorderioLoadJob.await()
                    articleMenus = lorderio.articleMenus
                    // Only a new article gets a default menu, the first one in the list; an
                    // existing article's menuId comes from applyLorderio.
                    if (isNewArticle && articleMenus.isNotEmpty()) {
                        articleEditor.defaultMenuId = articleMenus[0].id
                    }
                    // Awaiting here makes sure settingMenus is filled before lorderioResult is
                    // emitted.
                    settingLoadJob.await()
                    lorderio
                }
            }.onSuccess { lorderio ->
                setEventValue(lorderioResult, lorderio)
            }.onFailure { e ->
                Logger.logError(e)
                postEvent(errorEvent, Pair(ErrorMapper.map(e), true))
            }
            // This runs after both success and failure, because runCatching has already caught any
            // exception.
            setEventValue(lorderioLoading, false)
        }
    }

    /**
     * Overwrites the editor's fields with the fetched article's. isPublic is derived as the
     * negation of visibility.isPrivate, while the full visibility is stored as well.
     */
    private fun applyLorderio(articleDetail: ArticleDetail) {
        articleEditor.let { articleEdit ->
            articleDetail.let {
                articleEdit.id = it.id
                articleEdit.title = it.title
                articleEdit.body = it.body
                articleEdit.thumbnailUrl = it.thumbnailUrl
                articleEdit.menuId = it.menuId
                articleEdit.startDate = it.startDate
                articleEdit.videoUri = it.videoUrl
                articleEdit.isPublic = !it.visibility.isPrivate
                articleEdit.price = it.price
                articleEdit.visibility = it.visibility
                articleEdit.tags = it.tags
            }
        }
    }

    fun saveArticle(context: Context) {
        viewModelScope.launch {
            setEventValue(saving, true)
            runCatching {
                ownerArticleRepository.saveArticle(context, articleEditor)
            }.onSuccess {
                postEvent(saveSuccess, true)
            }.onFailure { e ->
                Logger.logError(e)
                postEvent(errorEvent, Pair(ErrorMapper.map(e), false))
            }
            setEventValue(saving, false)
        }
    }

    fun saveArticleWithThumbnail(context: Context, thumbnailByteArray: ByteArray) {
        viewModelScope.launch {
            setEventValue(saving, true)
            runCatching {
                ownerArticleRepository.saveArticleWithThumbnail(context, articleEditor, thumbnailByteArray)
            }.onSuccess {
                postEvent(saveSuccess, true)
            }.onFailure { e ->
                Logger.logError(e)
                postEvent(errorEvent, Pair(ErrorMapper.map(e), false))
            }
            setEventValue(saving, false)
        }
    }

    fun publishArticle(context: Context) {
        viewModelScope.launch {
            setEventValue(saving, true)
            runCatching {
                ownerArticleRepository.publishArticle(context, articleEditor)
            }.onSuccess {
                postEvent(saveSuccess, false)
            }.onFailure { e ->
                Logger.logError(e)
                postEvent(errorEvent, Pair(ErrorMapper.map(e), false))
            }
            setEventValue(saving, false)
        }
    }

    /**
     * Creates an upload of the video's total length, then streams the video from the content
     * resolver chunk by chunk. Only after every chunk is sent does it attach the resulting video
     * id and the thumbnail to the article.
     */
    fun uploadVideo(context: Context, thumbnailByteArray: ByteArray) {
        viewModelScope.launch {
            setEventValue(saving, true)
            runCatching {
                val videoLength = articleEditor.videoLength(context)
                val upload = vimeoRepository.createUpload(videoLength)
                val stream = context.contentResolver.openInputStream(articleEditor.videoUri)
                    ?: throw IllegalStateException("stream is null")
                // The video is sent in fixed-size chunks, each at its byte offset.
                val chunkSize = 32.megabytes()
                val count = videoLength.chunkCount(chunkSize)
                repeat(count) { index ->
                    val start = index * chunkSize
                    // The last chunk is trimmed to the remaining bytes. For example, when
                    // chunkCount yields 3 for a length of 2.5 chunks, the starts are 0, C and 2C,
                    // and the sizes are C, C and C/2.
                    val size = (videoLength - start).coerceAtMost(chunkSize).toInt()
                    val buffer = ByteArray(size)
                    ByteStreams.read(stream, buffer, 0, size)
                    // Each chunk is sent with its starting offset, so the chunks must be uploaded
                    // in order from the same stream.
                    vimeoRepository.uploadChunk(upload.uploadLink, buffer, start)
                }
                stream.close()
                // This step runs only if every chunk upload returned without throwing.
                ownerArticleRepository.attachVideo(context, articleEditor, upload.videoId, thumbnailByteArray)
            }.onSuccess {
                postEvent(saveSuccess, true)
            }.onFailure { e ->
                Logger.logError(e)
                postEvent(errorEvent, Pair(ErrorMapper.map(e), false))
            }
            setEventValue(saving, false)
        }
    }
}
