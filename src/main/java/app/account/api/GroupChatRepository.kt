/*
 * Wraps the group chat endpoints of the API client behind suspend calls, turning each response
 * into app models through the mapper extensions. Most calls take a GroupChatKey and pass its
 * stockCode and groupChatId to the API, while a few address a chatroom app by its bare id. Paged
 * lists come back as a Pair of mapped items and mapped Meta. Calls that upload build multipart
 * bodies with MultipartBuilder and delete the temporary files it returns once the API response has
 * been received.
 */
package app.account.api

import android.content.Context
import android.net.Uri
import app.api.BitfanUserApi
import app.common.view.isErrorStatus
import app.core.MultipartBuilder
import app.currency.ListPage
import app.currency.Meta
import app.groupchat2.GroupChatActionUsers
import app.groupchat2.GroupChatChannel
import app.groupchat2.GroupChatKey
import app.groupchat2.GroupChatSettings
import app.groupchat2.GroupChatMessageMeta
import app.groupchat2.MessageType
import app.groupchat2.ReactionType
import app.mapper.toActionUser
import app.mapper.toBitfanVideoDetail
import com.dalvorix.skiyaki.bitfanUser.models.data.groupchat.GroupChatMessage
import com.dalvorix.skiyaki.bitfanUser.models.data.groupchat.GroupChatMessageOgp
import app.mapper.toGroupChat
import app.mapper.toGroupChatAction
import app.mapper.toGroupChatMembers
import app.mapper.toMessageList
import app.mapper.toMessageMeta
import app.mapper.toMeta
import com.dalvorix.skiyaki.bitfanUser.network.groupchat.GroupChatMessageContentRequest
import com.dalvorix.skiyaki.bitfanUser.network.groupchat.GroupChatMessageMentionRequest
import com.dalvorix.skiyaki.bitfanUser.network.groupchat.GroupChatMessageOgpRequest
import com.dalvorix.skiyaki.bitfanUser.network.groupchat.GroupChatMessageRequest
import com.dalvorix.skiyaki.bitfanUser.network.groupchat.GroupChatMessageVideoRequest
import com.dalvorix.skiyaki.bitfanUser.network.groupchat.GroupChatNotificationRequest
import com.dalvorix.skiyaki.bitfanUser.network.groupchat.GroupChatReadRequest
import java.io.File
import retrofit2.HttpException

/**
 * Holds no state besides the API client, so each call stands alone and calls need no set order.
 */
class GroupChatRepository(
    private val api: BitfanUserApi,
) {

    /**
     * Looks the chatroom up by id alone; fetchGroupChat instead uses the stock code and recovers
     * from some HTTP errors.
     */
    suspend fun getGroupChat(groupChatId: Long): GroupChatChannel =
        api.getChatroomApp(groupChatId).chatroom.toGroupChat()

    /**
     * Passes stockCode, memberId, groupChatId and the reaction key in that order, the same order
     * updateGroupChatMember uses with a different endpoint.
     */
    suspend fun updateMemberSetting(key: GroupChatKey, memberId: Long, status: ReactionType) =
        api.createChatReaction(key.stockCode, memberId, key.groupChatId, status.key)

    suspend fun updateGroupChatMember(key: GroupChatKey, memberId: Long, status: ReactionType) =
        api.postChatReaction(key.stockCode, memberId, key.groupChatId, status.key)

    suspend fun deleteMemberSetting(key: GroupChatKey, memberId: Long) =
        api.deleteChatReaction(key.stockCode, memberId, key.groupChatId)

    /**
     * The two ids go to banChatContent in this order, so swapping the arguments targets a
     * different pair.
     */
    suspend fun removeMember(bitfanUserId: Long, userId: Long) =
        api.banChatContent(bitfanUserId, userId)

    /**
     * getQueryPage turns the page into the query value, and the infix to pairs the mapped chatroom
     * list with the mapped meta.
     */
    suspend fun getSettings(page: ListPage): Pair<List<GroupChatChannel>, Meta> =
        api.getChatroomApps(page.getQueryPage()).let { response ->
            response.chatrooms.map { d -> d.toGroupChat() }.to(response.meta.toMeta())
        }

    /**
     * Returns only the unreadCount field of the response for the given code.
     */
    suspend fun getUnreadCount(code: String): Int =
        api.getChatroomsTotalUnreadCount(code).unreadCount

    /**
     * runCatching catches every throwable, but anything that is not an HttpException is rethrown
     * unchanged, coroutine cancellation included. An HttpException is also rethrown when
     * isErrorStatus rejects it.
     */
    suspend fun fetchGroupChat(key: GroupChatKey): GroupChatChannel =
        runCatching { api.getChatroom(key.stockCode, key.groupChatId).chatroom.toGroupChat() }
            .getOrElse { e ->
                // Certain HTTP errors yield an empty channel instead of failing
                if (e !is HttpException || !e.isErrorStatus()) throw e
                // Callers get a placeholder channel here instead of an exception, so they must
                // tell it apart from a real chatroom.
                GroupChatChannel.empty()
            }

    /**
     * Null arguments pass through to the API unchanged. Each chat entry maps to a list of
     * messages, and the lists are flattened, so chats mapping to 2, 1 and 2 messages yield 5
     * messages.
     */
    suspend fun getMessages(
        key: GroupChatKey,
        lastContentId: Long?,
        limit: Int?,
        pageIndex: Int?,
        withDate: Boolean?,
    ): Pair<List<GroupChatMessage>, GroupChatMessageMeta> =
        api.getChatMessages(key.stockCode, key.groupChatId, lastContentId, limit, pageIndex, withDate)
            .let { response -> response.chats.map { d -> d.toMessageList() }.flatten()
                .to(response.meta.toMessageMeta()) }

    /**
     * Calls getChatMessagesFromVideo with the message id. The result is a list because one chat
     * can map to several messages.
     */
    suspend fun getMessageDetail(
        key: GroupChatKey,
        messageId: Long
    ): List<GroupChatMessage> =
        api.getChatMessagesFromVideo(key.stockCode, messageId, key.groupChatId).chat
            .toMessageList()

    /**
     * Here the message id is a String and goes to getChatTipMessage.
     */
    suspend fun getMessage(key: GroupChatKey, messageId: String): List<GroupChatMessage> =
        api.getChatTipMessage(key.stockCode, messageId, key.groupChatId).chat
            .toMessageList()

    /**
     * Returns null when the response has no chatContent.
     */
    suspend fun getMessageContentId(key: GroupChatKey, tipId: Long): Long? =
        api.getLatestOwnerChatContent(key.stockCode, key.groupChatId, tipId).chatContent?.id

    suspend fun removeMessage(key: GroupChatKey, contentId: Long) =
        api.deactivateChatContent(key.stockCode, contentId, key.groupChatId)

    /**
     * Fetches the reaction counts for this user in the chatroom and maps them to a group chat
     * action.
     */
    suspend fun joinGroupChat(key: GroupChatKey, userId: Long) =
        api.getChatReactionCounts(key.stockCode, userId, key.groupChatId).toGroupChatAction()

    suspend fun getGroupChats(code: String, page: ListPage): Pair<List<GroupChatChannel>, Meta> =
        api.getChatrooms(code, page.getQueryPage()).let { response ->
            response.chatrooms.map { c -> c.toGroupChat() }.to(response.meta.toMeta())
        }

    /**
     * An empty keyword becomes null, so no keyword filter is sent. A null page is passed through
     * as is.
     */
    suspend fun getMembers(key: GroupChatKey, page: Int? = null,keyword: String = "") =
        api.getChatroomMembers(key.stockCode, key.groupChatId, page, keyword.ifEmpty { null }).toGroupChatMembers()

    /**
     * The message id travels in the request body, not in the path.
     */
    suspend fun markRead(key: GroupChatKey, messageId: Long) =
        api.markChatroomRead(key.stockCode, key.groupChatId, GroupChatReadRequest(messageId))

    suspend fun updateNotification(key: GroupChatKey, enabled: Boolean) =
        api.updateChatroomNotified(key.stockCode, key.groupChatId, GroupChatNotificationRequest(enabled))

    suspend fun sendImageMessage(
        context: Context,
        key: GroupChatKey,
        imageUris: List<Uri>
    ): List<GroupChatMessage> {
        // This multipart carries only the message type. Only its body, the first element, is sent.
        val metadata = MultipartBuilder.buildMultipart(
            context = context,
            data = mapOf("type" to MessageType.Image.key)
        )
        // Each image is compressed into a pair of the part to upload and an optional temporary
        // file.
        val parts = imageUris.map { uri -> MultipartBuilder.compressImage(context, uri, 10) }
        // The image parts are sent in the same order as imageUris.
        return api.postChatMessageWithImages(
            key.stockCode,
            key.groupChatId,
            metadata.first,
            parts.map { pair -> pair.first }
        ).chat.toMessageList().also {
            // Runs only after the response is mapped. Pairs without a file are skipped.
            parts.mapNotNull { (_, file) -> file }.forEach { file -> file.delete() }
        }
    }
    /**
     * Sends a single content. Mentions are numbered by their position in userIds, so [7, 3] gives
     * sequences 0 and 1, and duplicate ids are kept. replyId is null when the message is not a
     * reply.
     */
    suspend fun sendMessage(
        key: GroupChatKey,
        message: String,
        userIds: List<Long>,
        preview: List<GroupChatMessageOgp>,
        replyContentId: Long?,
    ): List<GroupChatMessage> =
        GroupChatMessageRequest(
            type = MessageType.Message.key,
            contents = listOf(
                GroupChatMessageContentRequest(
                    body = message,
                    replyId = replyContentId,
                    mentions = userIds.mapIndexed { index, userId ->
                        GroupChatMessageMentionRequest(toUserId = userId, sequence = index)
                    },
                    links = preview.map {
                        // Copies each link preview's url, title, description and image URL into
                        // the request under og field names.
                        GroupChatMessageOgpRequest(
                            url = it.url,
                            ogTitle = it.title,
                            ogDescription = it.description,
                            ogImageUrl = it.imageUrl,
                        )
                    }
                )
            )
        ).let { request ->
            api.postChatMessage(key.stockCode, key.groupChatId, request).chat.toMessageList()
        }

    /**
     * buildMultipart returns the body and the files it created, destructured here. The API
     * response is discarded, so the result is Unit.
     */
    suspend fun createGroupChat(
        context: Context,
        settings: GroupChatSettings,
    ): Unit =
        buildRequestMap(settings = settings)
            .let { request -> MultipartBuilder.buildMultipart(context = context, data = request) }
            .let { (requestBody, files) ->
                api.createChatroomApp(requestBody).also {
                    // Deletes the temporary files once createChatroomApp has returned.
                    files.forEach(File::delete)
                }
            }

    /**
     * Targets the chatroom app by id alone, with no stock code.
     */
    suspend fun deleteGroupChat(
        groupChatId: Long,
    ): Unit =
        api.deleteChatroomApp(groupChatId)

    suspend fun updateGroupChat(
        context: Context,
        groupChatId: Long,
        settings: GroupChatSettings,
    ): GroupChatChannel =
        buildRequestMap(settings = settings)
            .let { request -> MultipartBuilder.buildMultipart(context = context, data = request) }
            .let { (requestBody, files) ->
                api.updateChatroomApp(groupChatId, requestBody).let { response ->
                    response.chatroom.toGroupChat().also {
                        // Deletes the files only after the updated chatroom has been mapped.
                        files.forEach(File::delete)
                    }
                }
            }

    /**
     * multipart is true only for quality above 1, so quality 1 gives false and 2 gives true. The
     * response's video is mapped to a video detail.
     */
    suspend fun uploadVideo(
        key: GroupChatKey,
        quality: Int,
    ) =
        GroupChatMessageVideoRequest(multipart = quality > 1)
            .let { request ->
                api.createChatVideoMessage(key.stockCode, key.groupChatId, request)
            }.video.let { d -> d.toBitfanVideoDetail() }

    /**
     * The reaction key is sent only when hasReaction is true, otherwise null. The first page lists
     * owners before members, and later pages list only members, so owners appear once, e.g. 2
     * owners and 20 members give 22 users on page one.
     */
    suspend fun fetchActionUsers(
        key: GroupChatKey,
        userId: Long,
        reactionType: ReactionType,
        page: ListPage
    ): GroupChatActionUsers =
        api.getChatReactionUsers(
            key.stockCode,
            userId,
            reactionType.key.takeIf { reactionType.hasReaction },
            key.groupChatId,
            page.getQueryPage(),
        ).let { response ->
            GroupChatActionUsers(
                users = if (page.isFirstPage())
                    response.owners.map { d -> d.toActionUser() } +
                            response.members.map { d -> d.toActionUser() }
                else
                    response.members.map { d -> d.toActionUser() },
                meta = response.meta.toMeta(),
            )
        }

    /**
     * Keys are the form field names sent to the API. The disclosure scope is sent as its code, and
     * buildMultipart decides how each value, the thumbnail included, is encoded.
     */
    private fun buildRequestMap(settings: GroupChatSettings): Map<String, Any> =
        mapOf(
            "status" to settings.status,
            "name" to settings.name,
            "thumbnail" to settings.thumbnail,
            "disclosure_scope_code" to settings.disclosureScope.code,
            "postable_message" to settings.postableMessage,
            "postable_image" to settings.postableImage,
            "postable_video" to settings.postableVideo,
            "members_viewable" to settings.membersViewable,
        )
}
