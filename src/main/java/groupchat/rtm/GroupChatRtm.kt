/*
 * Decodes realtime group chat payloads from JSON into a closed set of event types, and encodes
 * events back to JSON. The top-level fromJson reads only the "type" field through RtmType, then
 * hands the whole string to the matching subtype's decoder, so each payload is parsed twice. Any
 * result that fails isValid is replaced with None, and any exception is logged and also yields
 * None. Each subtype decodes through its own private serializable shape with snake_case names and
 * defaults. Each encoder writes that subtype's type constant, so its output routes back to the
 * same subtype.
 */
package groupchat.rtm

import app.campaign.CampaignId
import app.common.util.orZero
import app.core.JsonConfig
import app.groupchat2.ChangeType
import app.groupchat2.GroupChatActionOperation
import app.groupchat2.ReactionType
import app.mapper.GroupChatMapper
import com.dalvorix.skiyaki.bitfanUser.models.data.groupchat.GroupChatMessage
import com.dalvorix.skiyaki.bitfanUser.network.groupchat.GroupChatMessageDetailResponse
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName
import uc.Logger

/** RTM受信データ */
internal sealed class GroupChatRtm {

    /**
     * The top-level fromJson replaces any event that returns false here with None, so callers
     * never receive an invalid event.
     */
    abstract fun isValid(): Boolean

    /** リアクション */
    internal data class Action(val contentId: Long, val operation: GroupChatActionOperation) : GroupChatRtm() {

        /**
         * A payload without content_id decodes to the default 0 and is rejected here.
         */
        override fun isValid(): Boolean = contentId > 0L

        companion object {

            /**
             * The operation and reaction strings go to fromKey unchanged, including empty
             * defaults; what they map to depends on ChangeType and ReactionType.
             */
            fun fromJson(json: String): Action {
                val rtm = JsonConfig.createJson().decodeFromString(Rtm.serializer(), json)
                return Action(
                    rtm.contentId,
                    GroupChatActionOperation(
                        userId = rtm.userId,
                        type = ChangeType.fromKey(rtm.operation),
                        newActionType = ReactionType.fromKey(rtm.newReaction),
                        oldActionType = ReactionType.fromKey(rtm.oldReaction),
                    ),
                )
            }

            /**
             * Stores the key strings of the operation's enums, which are the same strings fromJson
             * passes back to fromKey.
             */
            fun toJson(contentId: Long, operation: GroupChatActionOperation): String {
                val rtm =
                    Rtm(
                        RTM_TYPE_REACTION,
                        contentId,
                        operation.userId,
                        operation.type.key,
                        operation.newActionType.key,
                        operation.oldActionType.key,
                    )
                return JsonConfig.createJson().encodeToString(Rtm.serializer(), rtm)
            }

            /**
             * Every field has a default, so fields missing from the payload decode as 0 or an
             * empty string instead of failing.
             */
            @Serializable
            private data class Rtm(
                val type: String = "",
                @SerialName("content_id") val contentId: Long = 0L,
                @SerialName("user_id") val userId: Long = 0L,
                val operation: String = "",
                @SerialName("new_reaction") val newReaction: String = "",
                @SerialName("old_reaction") val oldReaction: String = "",
            )
        }
    }

    companion object {

        private const val RTM_TYPE_REACTION = "reaction"
        private const val RTM_TYPE_MESSAGE = "chat"
        private const val RTM_TYPE_DELETE_CONTENT = "delete_content"

        /**
         * Example: {"type":"delete_content"} decodes to DeleteContent(0), which fails isValid and
         * becomes None. An unrecognised type tag also yields None.
         */
        fun fromJson(json: String): GroupChatRtm {
            return try {
                when (RtmType.fromJson(json)) {
                    RTM_TYPE_REACTION -> Action.fromJson(json)

                    RTM_TYPE_MESSAGE -> Message.fromJson(json)

                    RTM_TYPE_DELETE_CONTENT -> DeleteContent.fromJson(json)

                    else -> None
                }.takeIf { it.isValid() } ?: None
            } catch (e: Exception) {
                Logger.AppLogger.logError(e)
                None
            }
        }
    }

    /** コンテンツ削除 */
    internal data class DeleteContent(val contentId: Long) : GroupChatRtm() {

        override fun isValid(): Boolean = contentId > 0L

        companion object {

            fun fromJson(json: String): DeleteContent {
                val rtm = JsonConfig.createJson().decodeFromString(Rtm.serializer(), json)
                return DeleteContent(rtm.contentId)
            }

            fun toJson(contentId: Long): String {
                val rtm = Rtm(RTM_TYPE_DELETE_CONTENT, contentId)
                return JsonConfig.createJson().encodeToString(Rtm.serializer(), rtm)
            }

            @Serializable
            private data class Rtm(
                val type: String = "",
                @SerialName("content_id") val contentId: Long = 0L,
            )
        }
    }

    /** メッセージ */
    internal data class Message(val messages: List<GroupChatMessage>) : GroupChatRtm() {

        override fun isValid(): Boolean = messages.isNotEmpty()

        /**
         * Taken from the first message only; it is 0 when the list is empty or that message's user
         * or id is null.
         */
        val userId: Long
            get() = messages.firstOrNull()?.user?.id ?: 0L

        companion object {

            fun fromJson(json: String): Message {
                val rtm = JsonConfig.createJson().decodeFromString(Rtm.serializer(), json)
                // Each mapped message has its campaignId replaced with an invalid one, whatever
                // the mapper set. If the mapper returns no messages, isValid fails and the
                // top-level decoder returns None.
                val messages = rtm.chat.let { GroupChatMapper.toMessageList(it) }.map {
                    it.copy(campaignId = CampaignId.createInvalid())
                }
                return Message(messages)
            }

            fun toJson(response: GroupChatMessageDetailResponse): String {
                val rtm = Rtm(RTM_TYPE_MESSAGE, chat = response)
                return JsonConfig.createJson().encodeToString(Rtm.serializer(), rtm)
            }

            @Serializable
            private data class Rtm(
                val type: String = "",
                val chat: GroupChatMessageDetailResponse = GroupChatMessageDetailResponse(),
            )
        }
    }

    /** なにもなし */
    internal data object None : GroupChatRtm() {

        /**
         * Always false, so a None result stays None after the top-level takeIf check.
         */
        override fun isValid() = false
    }

    @Serializable
    private data class RtmType(val type: String = "") {

        companion object {

            /**
             * Returns an empty string when the payload has no type field, which falls to the else
             * branch of the top-level dispatch.
             */
            fun fromJson(json: String): String {
                val rtm = JsonConfig.createJson().decodeFromString(RtmType.serializer(), json)
                return rtm.type
            }
        }
    }
}
