package com.dalvorix.skiyaki.bitfanUser.feature.groupchat

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.theartofdev.edmodo.cropper.CropImage
import com.theartofdev.edmodo.cropper.CropImageView
import com.dalvorix.skiyaki.bitfanUser.R
import app.groupchat2.GroupChatKey
import com.dalvorix.skiyaki.bitfanUser.models.data.groupchat.GroupChatMessage
import event.observeEvents
import app.article.format.EditTextUtils
import extras.IntentExtras
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.json.JsonPrimitive
import ui.listeners.EndlessScrollListener
import groupchat.rtm.GroupChatRtm
import util.observeNonNull

/**
 * Chat screen for one group chat. Messages arrive from paging, search, sends and the realtime
 * socket, and all of them go through updateMessages into the adapter.
 */
open class GroupChatActivityV1 : GroupChatActivityBase(), MessageListener, SearchPinnedListener, GroupChatManagementListener, ItemLongClickListener, MessageInputListener {

    private lateinit var binding: GroupChatActivityBinding
    private val messageLongClickDialog = ActionsSheet.factory.newInstance()
    private val groupChatKey: GroupChatKey by IntentExtras.extra()

    private val viewModel: GroupChatViewModel by viewModels()

    /**
     * Applies realtime socket events to the list. Each branch has a matching view-model flow path,
     * so a change made here usually has to be made there too.
     */
    private val stateManager = object {
        fun updateCollection(message: GroupChatRtm.Message) {
            val model = viewModel
            val isCurrent = model.isCurrentId(message.userId)
            // A socket message batch comes from a single sender, so every item gets the same
            // isMine flag.
            val list = message.messages.map { item -> item.copy(isMine = isCurrent) }
            updateMessages(list, isCurrent, true)
        }

        fun delete(del: GroupChatRtm.DeleteContent) {
            // The read position is set to the deleted id before the row is removed from the
            // adapter.
            viewModel.setReadPosition(del.contentId)
            messageAdapter.removeById(del.contentId)
        }

        fun reaction(reaction: GroupChatRtm.Reaction) {
            applyOperation(reaction.contentId, reaction.operation)
        }
    }

    /**
     * Bridges socketFlow events into stateManager. Event types not listed in the when are ignored.
     */
    private val socketCollector = object : FlowCollector<GroupChatRtm> {
        override suspend fun emit(value: GroupChatRtm) {
            when (value) {
                is GroupChatRtm.Message -> stateManager.updateCollection(value)
                is GroupChatRtm.Reaction -> stateManager.reaction(value)
                is GroupChatRtm.DeleteContent -> stateManager.delete(value)
            }
        }
    }

    override fun onCreate7(savedInstanceState: Bundle?) {
        binding = GroupChatActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        edgeToEdgeHelper().apply {
            applyEdgeToEdge(view = binding.root)
        }
        setSupportActionBar(binding.toolbar)
        updateTitle(binding.toolbar)
        applyFullScreenFlagIfNeeded()
        viewModel.setGroupChatKey(groupChatKey)
        viewModel.bindGroupCall(this, this)
        viewModel.setupGroupChatKey()
        EditTextUtils.applyEnterKeyAsClick(binding.messageEdit)
        val adapter = messageAdapter
        binding.messageList.apply {
            setHasFixedSize(true)
            this.adapter = adapter
            // A new page is requested when the list nears its end. The 3 is passed straight to
            // EndlessScrollListener.
            addOnScrollListener(object : EndlessScrollListener(true, 3) {
                override fun onPageReached(page: Int) {
                    viewModel.loadPage(page)
                }
            })
        }
        binding.messageList.VerticalReference(requestLayoutOnScroll = true)
        binding.messageList.topBorder = BottomDivider(true, 1)
        // One-shot observer: the first insert scrolls to position 0, the newest end of the list,
        // and then unregisters, so later inserts keep the user's scroll position.
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                binding.messageList.scrollToPosition(0)
                adapter.unregisterAdapterDataObserver(this)
            }
        })
        viewModel.searchResultFlow.observeNonNull(lifecycleOwner = this) { data ->
            updateMessages(messages = data.messages, isCurrent = viewModel.isCurrentId(data.userId), refresh = true)
        }
        viewModel.sendMessageFlow.observeAllowActivity(lifecycleOwner = this) { pair: Pair<Long, List<GroupChatMessage>> ->
            updateMessages(messages = pair.second, isCurrent = viewModel.isCurrentId(pair.first), refresh = false)
        }
        viewModel.contentDeletedFlow.observeEvents(lifecycleOwner = this) { data ->
            messageAdapter.removeById(data)
        }
        viewModel.reactionFlow.observeEvents(lifecycleOwner = this) { pair: Pair<Long, Int> ->
            applyOperation(pair.first, pair.second)
        }
        viewModel.memberCountFlow.observeEvents(lifecycleOwner = this) { pair: Pair<Int, Boolean> ->
            val (i, _) = pair
            val boolean1 = pair.second
            viewModel.handleMemberCount(i, boolean1)
            updateTitle(binding.toolbar)
        }
        // Socket events are routed through the same emit used by the collector object, so both
        // paths share one dispatch.
        viewModel.socketFlow.observeEvents(lifecycleOwner = this, action = socketCollector::emit)
        viewModel.errorFlow.observeEvents(lifecycleOwner = this) { item ->
            Toast.makeText(this, item.first, Toast.LENGTH_SHORT).show()
            // The flag in the error pair decides whether the error also closes the screen.
            if (item.second) {
                finish()
            }
        }
        // Observers above are registered before the socket starts, so early socket events have a
        // listener.
        viewModel.setupWebSocket()
        viewModel.needImages.observeEvents(lifecycleOwner = this, action = ::prepareImageSelection)
        launch {
            // Deferred by one tick so the cursor is moved after the text field has been laid out
            // and filled.
            delay(1)
            EditTextUtils.moveCursorToEnd(binding.messageEdit)
        }
        messageLongClickDialog.interactionListener = this
        binding.navButton.imageTintList = getColorStateList(R.color.colorPrimary)
        binding.actionButton.imageTintList = getColorStateList(R.color.colorPrimary)
    }

    override fun handleThumbFinished(uri: Uri?, size: Long) {
        // Files at or over VIDEO_LIMIT_BYTES are rejected with a toast and never uploaded.
        if (size >= VIDEO_LIMIT_BYTES) {
            Toast.makeText(this, getString(R.string.message_video_file_limit), Toast.LENGTH_SHORT).show()
        } else {
            val extraMap = mapOf("alt_cuepoint_position" to ",12")
            val mediaRequest = mediaUploadRequestFactory.create(
                context = this.applicationContext,
                uri = uri ?: return,
                groupChatKey = groupChatKey,
                extra = extraMap
            ) ?: return
            // The loading placeholder is added before sending, so the pending row appears at once.
            // Scrolling to 0 then shows it.
            viewModel.addLoadingState(mediaRequest)
            groupChatManager.sendMediaRequest(mediaRequest)
            binding.messageList.scrollToPosition(0)
            analyticsEvents.logPostMediaToGroupChatEvent()
        }
    }

    /**
     * Operation codes other than ADD and REMOVE are ignored.
     */
    private fun applyOperation(contentId: Long, operation: Int) {
        when (operation) {
            GroupChatReactionOperation.ADD.value -> messageAdapter.addReaction(contentId)
            GroupChatReactionOperation.REMOVE.value -> messageAdapter.removeReaction(contentId)
        }
    }

    override fun prepareImageSelection(intent: Intent?) {
        if (intent != null) {
            // A stale camera path is cleared so an earlier capture cannot be reused for this
            // result.
            this.takenCameraImagePath = null
            @Suppress("DEPRECATION")
            startActivityForResult(intent, MediaSelectionOrigin.GroupChat.ordinal)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            val ordinal = MediaSelectionOrigin.GroupChat.ordinal
            if (requestCode == ordinal) {
                // The picked uri is preferred, with the saved camera path as the fallback.
                val uri = data?.data ?: this.takenCameraImagePath
                if (uri != null) {
                    this.takenCameraImagePath = uri
                    // Crop output is capped at 1080 by 1080. Its result returns under
                    // CROP_IMAGE_ACTIVITY_REQUEST_CODE below.
                    CropImage.activity(uri).setGuidelines(CropImageView.Guidelines.ON).setRequestedSize(1080, 1080).start(this)
                }
            } else if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
                val uri1 = CropImage.getActivityResult(data)?.uri ?: return
                val extraMap = mapOf("alt_cuepoint_position" to ",12")
                val mediaRequest = mediaUploadRequestFactory.create(
                    context = this.applicationContext,
                    uri = uri1,
                    groupChatKey = groupChatKey,
                    extra = extraMap
                ) ?: return
                viewModel.addLoadingState(mediaRequest)
                groupChatManager.sendMediaRequest(mediaRequest)
                binding.messageList.scrollToPosition(0)
                analyticsEvents.logPostMediaToGroupChatEvent()
            }
        }
    }

    override fun pinContent(content: GroupChatMessage) {
        viewModel.sendPinToServer(content)
    }

    override fun unpinContent(content: GroupChatMessage) {
        viewModel.sendUnpinToServerClival(content)
    }

    override fun copyToClipboard(content: GroupChatMessage) {
        // Messages without text content copy nothing and show no toast.
        val uri = content.content ?: return
        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clp = ClipData.newPlainText("article url", uri)
        clipboard.setPrimaryClip(clp)
        Toast.makeText(this, getString(R.string.copied), Toast.LENGTH_SHORT).show()
    }

    override fun reactionToContent(contentId: Long, type: Int) {
        viewModel.sendReactionToServer(contentId, type)
    }

    override fun unreactionToContent(contentId: Long, type: Int) {
        viewModel.sendUnreactionToServer(contentId, type)
    }

    override fun delete(context: Context, moderationReport: ModerationReport) {
        viewModel.sendDeleteRequest(moderationReport)
    }


    private val messageAdapter: GroupChatMessageAdapter
        get() = binding.messageList.adapter as GroupChatMessageAdapter

    /**
     * Uncaught coroutine errors show a dialog offering to email support, then send an error report
     * in a new coroutine.
     */
    private val exceptionListener = CoroutineExceptionHandler { _, throwable ->
        throwable.printStackTrace()
        val intent = IntentUtils.factory(contactEmail)
        showLimitAction(
            this,
            getString(R.string.error_generals),
            getString(R.string.open_mailer),
            listener = {
                startActivity(Intent.createChooser(intent, getString(R.string.open_mailer)))
            },
            negativeButtonTextRes = null,
            negativeButtonClickListener = null,
            cancelable = true,
            onDismissListener = null
        )
        launch { sendUserLog(throwable) }
    }

    suspend fun sendUserLog(throwable: Throwable) {
        // A null exception message is sent as an empty string.
        val exceptionMessage = throwable.message ?: ""
        val intent = ErrorReportRequest(
            message = exceptionMessage,
            type = "groupChat",
            originId = groupChatKey.originId,
            parameters = buildMap {
                put("key", JsonPrimitive(groupChatKey.id))
                put("error", JsonPrimitive(throwable::class.java.name))
            }
        )
        viewModel.send("error", intent)
    }

    fun getErrorCustomer(errorCode: Int) {
        val intent = IntentUtils.factory(contactEmail)
        showLimitAction(
            this,
            getString(R.string.error_generals) + " code: $errorCode",
            getString(R.string.open_mailer),
            listener = { startActivity(Intent.createChooser(intent, getString(R.string.open_mailer))) },
            negativeButtonTextRes = null,
            negativeButtonClickListener = null,
        )
    }

    fun updateMessages(messages: List<GroupChatMessage>, isCurrent: Boolean, refresh: Boolean) {
        if (refresh && isCurrent && messages.isNotEmpty()) {
            // An empty refresh from the current user leaves the read position where it was.
            val lastId = messages.last().id
            viewModel.setReadPosition(lastId)
        }
        messageAdapter.updateMessages(messages, isCurrent, refresh)
    }

    /**
     * Adds the scroll listener only when the flag is set. Otherwise this does nothing.
     */
    private fun RecyclerView.VerticalReference(requestLayoutOnScroll: Boolean) {
        if (requestLayoutOnScroll) {
            addOnScrollListener(onScrollReference)
        }
    }

    private val onScrollReference = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            binding.navButton.isVisible = true
            binding.actionButton.isVisible = true
            // With OVER_SCROLL_ALWAYS both buttons stay visible. Otherwise the nav button shows
            // only past item 20, for example when the first visible position is 21.
            if (recyclerView.overScrollMode == RecyclerView.OVER_SCROLL_ALWAYS) return
            val firstVisiblePosition = (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
            binding.actionButton.isVisible = true
            binding.navButton.isVisible = firstVisiblePosition > 20
        }
    }
}
