package app.mapper

import app.campaign.CampaignId
import app.groupchat2.GroupChatActionCount
import app.groupchat2.GroupChatActionUser
import app.groupchat2.GroupChatMessageMeta
import app.groupchat2.MemberStatus
import app.groupchat2.MessageType
import app.groupchat2.ReactionType
import com.dalvorix.skiyaki.bitfanUser.models.data.AppDate
import com.dalvorix.skiyaki.bitfanUser.models.data.groupchat.GroupChatAction
import com.dalvorix.skiyaki.bitfanUser.models.data.groupchat.GroupChatMessage
import com.dalvorix.skiyaki.bitfanUser.models.data.groupchat.GroupChatMessageOgp
import com.dalvorix.skiyaki.bitfanUser.models.data.user.RelatedUser
import com.dalvorix.skiyaki.bitfanUser.network.groupchat.GroupChatActionResponse
import com.dalvorix.skiyaki.bitfanUser.network.groupchat.GroupChatMessageContentDetailResponse
import com.dalvorix.skiyaki.bitfanUser.network.groupchat.GroupChatMessageDetailResponse
import com.dalvorix.skiyaki.bitfanUser.network.groupchat.GroupChatMessageMetaResponse

/**
 * Maps group chat responses. One chat entry holds one or more contents (a text, each image, a
 * video or a tip); each content becomes one message that shares the entry's id and sender.
 */
object GroupChatMapper {

    fun toMessageList(response: GroupChatMessageDetailResponse): List<GroupChatMessage> =
        response.contents.map { content -> toMessage(response, content) }

    private fun toMessage(
        response: GroupChatMessageDetailResponse,
        content: GroupChatMessageContentDetailResponse,
    ): GroupChatMessage =
        toContent(content).copy(
            messageId = response.id,
            user = toRelatedUser(response.user),
            isOwn = response.ownFlag,
            isOwner = response.ownerFlag,
            reply = content.reply?.let { toContent(it) },
            replyUser = content.reply?.user?.let { toRelatedUser(it) },
            isOwnerForReply = content.reply?.ownerFlag ?: false,
            rtm = response,
        )

    /** A content on its own; a replied-to content carries its sender as replyUser. */
    private fun toContent(content: GroupChatMessageContentDetailResponse): GroupChatMessage =
        GroupChatMessage.createEmpty().copy(
            contentId = content.id,
            type = MessageType.fromKey(content.type),
            status = MemberStatus.fromKey(content.status),
            body = content.body,
            imageUrl = content.imageUrl,
            imageUrlInMessage = GroupChatMessage.extractFirstUrl(content.body),
            imageRate = GroupChatMessage.imageAspectRatio(content.imageWidth to content.imageHeight),
            videoUrl = content.videoUrl,
            videoThumbnail = content.videoThumbnailUrl,
            videoRate = GroupChatMessage.imageAspectRatio(content.videoWidth to content.videoHeight),
            tipPrice = content.amount,
            tipCount = content.heartCount,
            currency = content.currency,
            createdAt = AppDate(content.createdAt),
            replyUser = content.user?.let { toRelatedUser(it) },
            mentions = content.mentions.map { toRelatedUser(it) },
            ogps = content.links.map { GroupChatMessageOgp(it.url, it.ogTitle, it.ogDescription, it.ogImageUrl) },
            action = toGroupChatAction(content.reaction),
            isOwnerForReply = content.ownerFlag,
            campaignId = CampaignId.create(content.campaignId),
        )

    fun toGroupChatAction(response: GroupChatActionResponse): GroupChatAction =
        GroupChatAction(
            if (response.isAlready) ReactionType.fromKey(response.reactionType) else ReactionType.None,
            response.count,
            response.reactions
                .map { GroupChatActionCount(ReactionType.fromKey(it.reactionType), it.count) }
                .sortedWith(GroupChatAction.ActionTypeComparator())
                .toMutableList(),
            response.owners.map {
                GroupChatActionUser(
                    RelatedUser(it.id, it.nickname, it.profileImage, true),
                    ReactionType.fromKey(it.reactionType),
                    true,
                )
            }.toMutableList(),
        )

    fun toMessageMeta(response: GroupChatMessageMetaResponse): GroupChatMessageMeta =
        GroupChatMessageMeta(
            response.currentCount,
            response.minId,
            response.maxId,
            response.oldestId,
            response.latestId,
        )
}

fun GroupChatMessageDetailResponse.toMessageList(): List<GroupChatMessage> = GroupChatMapper.toMessageList(this)

fun GroupChatActionResponse.toGroupChatAction(): GroupChatAction = GroupChatMapper.toGroupChatAction(this)

fun GroupChatMessageMetaResponse.toMessageMeta(): GroupChatMessageMeta = GroupChatMapper.toMessageMeta(this)
