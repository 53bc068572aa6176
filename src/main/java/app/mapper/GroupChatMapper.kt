/*
 * Turns group chat network responses into the app's chat models: message entries, reactions,
 * paging meta, chatrooms, member lists and reaction users. For messages, toMessageList calls
 * toMessage for each content, and toMessage calls toContent. toContent maps one content, or one
 * reply, on its own. toMessage then overlays the fields that belong to the whole entry.
 * toGroupChat reuses toMessageList for a chatroom's latest message, and toGroupChatMembers reuses
 * the toMeta extension. Each extension function at the end forwards to one object method, so both
 * call styles give the same model.
 */
package app.mapper

import app.campaign.CampaignId
import app.groupchat2.GroupChatChannel
import app.groupchat2.GroupChatMember
import app.groupchat2.GroupChatMembers
import app.groupchat2.GroupChatActionCount
import app.groupchat2.GroupChatActionUser
import app.groupchat2.GroupChatMessageMeta
import app.groupchat2.MemberStatus
import app.groupchat2.MessageType
import app.groupchat2.ReactionType
import com.dalvorix.skiyaki.bitfanUser.models.data.AppDate
import com.dalvorix.skiyaki.bitfanUser.models.data.DisclosureScope
import com.dalvorix.skiyaki.bitfanUser.models.data.groupchat.GroupChatAction
import com.dalvorix.skiyaki.bitfanUser.models.data.groupchat.GroupChatMessage
import com.dalvorix.skiyaki.bitfanUser.models.data.groupchat.GroupChatMessageOgp
import com.dalvorix.skiyaki.bitfanUser.models.data.owner.Course
import com.dalvorix.skiyaki.bitfanUser.models.data.owner.Stock
import com.dalvorix.skiyaki.bitfanUser.models.data.user.RelatedUser
import com.dalvorix.skiyaki.bitfanUser.network.groupchat.GroupChatActionResponse
import com.dalvorix.skiyaki.bitfanUser.network.groupchat.GroupChatActionUserResponse
import com.dalvorix.skiyaki.bitfanUser.network.groupchat.GroupChatDetailResponse
import com.dalvorix.skiyaki.bitfanUser.network.groupchat.GroupChatMemberDetailResponse
import com.dalvorix.skiyaki.bitfanUser.network.groupchat.GroupChatMembersResponse
import com.dalvorix.skiyaki.bitfanUser.network.groupchat.GroupChatMessageContentDetailResponse
import com.dalvorix.skiyaki.bitfanUser.network.groupchat.GroupChatMessageDetailResponse
import com.dalvorix.skiyaki.bitfanUser.network.groupchat.GroupChatMessageMetaResponse
import com.dalvorix.skiyaki.bitfanUser.network.user.owner.CourseResponse

/**
 * Maps group chat responses. One chat entry holds one or more contents (a text, each image, a
 * video or a tip); each content becomes one message that shares the entry's id and sender.
 */
object GroupChatMapper {

    /**
     * Keeps the order of the contents. An entry with a text and two images yields three messages
     * in that order, each with the entry id as messageId and its own contentId. An entry with no
     * contents yields an empty list, which toGroupChat turns into a null latest message through
     * lastOrNull.
     */
    fun toMessageList(response: GroupChatMessageDetailResponse): List<GroupChatMessage> =
        response.contents.map { content -> toMessage(response, content) }

    /**
     * Starts from the content mapped alone, then copy overwrites the entry-level fields. replyUser
     * and isOwnerForReply are overwritten as well. toContent set them from this content's own user
     * and ownerFlag, but here they take the reply's sender and flag, so a content without a reply
     * ends with replyUser null and isOwnerForReply false. The reply is mapped by toContent only,
     * so its replyUser stays its own sender and it gets no messageId. rtm keeps the whole entry
     * response.
     */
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

    /**
     * The first argument is the viewer's own reaction. It is the response's reactionType only when
     * isAlready is set, and otherwise None, even if a type is present. Per-type counts are sorted
     * with GroupChatAction.ActionTypeComparator. Like the owner list, they are handed over as
     * mutable lists.
     */
    fun toGroupChatAction(response: GroupChatActionResponse): GroupChatAction =
        GroupChatAction(
            if (response.isAlready) ReactionType.fromKey(response.reactionType) else ReactionType.None,
            response.count,
            response.reactions
                .map { GroupChatActionCount(ReactionType.fromKey(it.reactionType), it.count) }
                .sortedWith(GroupChatAction.ActionTypeComparator())
                .toMutableList(),
            response.owners.map {
                // Owners are built straight from the response fields, with the last flag fixed to
                // true. toActionUser passes ownerFlag in that same position.
                GroupChatActionUser(
                    RelatedUser(it.id, it.nickname, it.profileImage, true),
                    ReactionType.fromKey(it.reactionType),
                    true,
                )
            }.toMutableList(),
        )

    /**
     * Arguments are positional, so they must follow the constructor order of GroupChatMessageMeta.
     * If two of them share a type, a swap would still compile and silently mix up the ids.
     */
    fun toMessageMeta(response: GroupChatMessageMetaResponse): GroupChatMessageMeta =
        GroupChatMessageMeta(
            response.currentCount,
            response.minId,
            response.maxId,
            response.oldestId,
            response.latestId,
        )

    /**
     * A chatroom with its unread count and read position. Its latest message is the last content
     * of the latest chat entry. Of the stock and the course, a chatroom carries only the plain
     * fields, so only those are mapped.
     */
    fun toGroupChat(response: GroupChatDetailResponse): GroupChatChannel =
        GroupChatChannel(
            id = response.id,
            channelName = response.agoraChannelName,
            feedOwnerCode = response.feedOwnerCode,
            stock = response.stock.let {
                // Only six plain stock fields are copied. Every other Stock parameter keeps its
                // constructor default.
                Stock(id = it.id, code = it.code, status = it.status, name = it.name, description = it.description, officialUrl = it.officialUrl)
            },
            status = response.status,
            name = response.name,
            thumbnail = response.thumbnail,
            course = response.course?.let { toCourse(it) },
            hasMultipleCourse = response.multipleCourseFlag,
            disclosureScope = DisclosureScope.fromCode(response.disclosureScopeCode),
            unreadCount = response.unreadCount,
            authorized = response.authorized,
            notified = response.notified,
            latestMessage = response.latestChat?.let { toMessageList(it).lastOrNull() },
            registrationUrl = response.registrationUrl,
            isMainOwner = response.primaryOwnerFlag,
            isSubOwner = response.subownerFlag,
            tippable = response.tippable,
            latestReadContentId = response.latestReadChatContentId,
            userPostableMessage = response.postableMessage,
            userPostableImage = response.postableImage,
            userPostableVideo = response.postableVideo,
            userShowMemberList = response.membersViewable,
        )

    /**
     * Unlike the CourseResponse.toCourse extension in LorderioMapper.kt, this mapping sets neither
     * openDateUnixSec nor productId, so chatroom courses keep Course's defaults for those two
     * fields. paid is the negation of freeMembership.
     */
    private fun toCourse(response: CourseResponse): Course =
        Course(
            id = response.id,
            code = response.disclosureScopeCode,
            published = response.published,
            tier = response.tier,
            name = response.name,
            description = response.descriptionForApp,
            sanitizedDescription = response.sanitizedDescription,
            image = response.image,
            availablePaymentWithApp = response.availablePaymentWithApp,
            memberStatus = response.memberStatus,
            closeAt = response.closeAt,
            paid = !response.freeMembership,
        )

    /**
     * Members and owners are both mapped through toMember and kept in response order. meta goes
     * through the shared toMeta extension.
     */
    fun toGroupChatMembers(response: GroupChatMembersResponse): GroupChatMembers =
        GroupChatMembers(
            users = response.members.map { toMember(it) },
            owners = response.owners.map { toMember(it) },
            meta = response.meta.toMeta(),
        )

    /**
     * Arguments in order: user, primary owner flag, subowner flag, muted.
     */
    private fun toMember(response: GroupChatMemberDetailResponse): GroupChatMember =
        GroupChatMember(toRelatedUser(response.user), response.primaryOwnerFlag, response.subownerFlag, response.muted)

    /**
     * The reaction key goes through ReactionType.fromKey, and the owner flag is passed as given.
     */
    fun toActionUser(response: GroupChatActionUserResponse): GroupChatActionUser =
        GroupChatActionUser(toRelatedUser(response.user), ReactionType.fromKey(response.reactionType), response.ownerFlag)
}

/**
 * Extension forms of the public mappings. Each one only forwards, so any change in behaviour
 * belongs in GroupChatMapper.
 */
fun GroupChatMessageDetailResponse.toMessageList(): List<GroupChatMessage> = GroupChatMapper.toMessageList(this)

fun GroupChatActionResponse.toGroupChatAction(): GroupChatAction = GroupChatMapper.toGroupChatAction(this)

fun GroupChatMessageMetaResponse.toMessageMeta(): GroupChatMessageMeta = GroupChatMapper.toMessageMeta(this)

fun GroupChatDetailResponse.toGroupChat(): GroupChatChannel = GroupChatMapper.toGroupChat(this)

fun GroupChatMembersResponse.toGroupChatMembers(): GroupChatMembers = GroupChatMapper.toGroupChatMembers(this)

fun GroupChatActionUserResponse.toActionUser(): GroupChatActionUser = GroupChatMapper.toActionUser(this)
