/*
 * Models one group-chat message that can be sorted, compared for equality and passed through an
 * Android Parcel. The companion factories start from the blank template in createEmpty and change
 * fields with copy to build provisional messages sent by the local user: one text message, or one
 * message per picked image URI. mergeImage later moves a picked image's device URI onto another
 * message. The derived getters read from the nested reply message for display. writeToParcel and
 * ParcelCreator.createFromParcel must read and write the same fields in the same order, because a
 * Parcel stores no field names.
 */
package com.dalvorix.skiyaki.bitfanUser.models.data.groupchat

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.campaign.CampaignId
import util.extractUrls
import app.common.util.formatWithoutTrailingZeros
import app.common.view.aspectRatio
import app.core.MediaUrlChecker
import app.currency.Currency
import app.groupchat2.MemberStatus
import app.groupchat2.MessageType
import com.dalvorix.skiyaki.bitfanUser.models.data.AppDate
import com.dalvorix.skiyaki.bitfanUser.models.data.user.RelatedUser
import com.dalvorix.skiyaki.bitfanUser.network.groupchat.GroupChatMessageDetailResponse

/**
 * Six properties are var (status, action, hasHeader, showDate, isProvisionalCell, deviceImageUri),
 * and all of them take part in equals and hashCode. Changing one changes the hash, so a message
 * must not be changed while it is a key in a hash-based set or map.
 */
@Keep
data class GroupChatMessage(
    val messageId: Long,
    val user: RelatedUser,
    val isOwn: Boolean,
    val isOwner: Boolean,
    val contentId: Long,
    val type: MessageType,
    var status: MemberStatus,
    val body: String,
    val imageUrl: String,
    val imageUrlInMessage: String,
    val imageRate: Float,
    val videoUrl: String,
    val videoThumbnail: String,
    val videoRate: Float,
    val tipPrice: Float,
    val tipCount: Int,
    val currency: String,
    val reply: GroupChatMessage?,
    val createdAt: AppDate,
    val replyUser: RelatedUser?,
    val mentions: List<RelatedUser>,
    val ogps: List<GroupChatMessageOgp>,
    var action: GroupChatAction,
    val isOwnerForReply: Boolean,
    val campaignId: CampaignId,
    var hasHeader: Boolean = false,
    var showDate: Boolean = false,
    val rtm: GroupChatMessageDetailResponse = GroupChatMessageDetailResponse(),
    var isProvisionalCell: Boolean = false,
    var deviceImageUri: Uri = Uri.EMPTY
) : Parcelable, Comparable<GroupChatMessage> {

    /**
     * Orders by messageId, then by contentId when the ids are equal. Messages built by the
     * factories keep messageId 0 and contentId 0, so they sort before any message with positive
     * ids and compare as 0 with each other, even when equals says they differ.
     */
    override fun compareTo(other: GroupChatMessage): Int {
        return compareValuesBy(this, other, { it.messageId }, { it.contentId })
    }

    /**
     * Copies only deviceImageUri from the given message. Every other field of this message keeps
     * its value.
     */
    fun mergeImage(provisionalMessage: GroupChatMessage) {
        deviceImageUri = provisionalMessage.deviceImageUri
    }

    /**
     * Changes status in place. Because status is part of equals and hashCode, the message no
     * longer equals a copy made before this call.
     */
    fun inactive() {
        status = MemberStatus.Inactive
    }

    val hasReply get() = reply != null
    /**
     * Reads isOwnerForReply from the reply message, not from this one. It is false when there is
     * no reply.
     */
    val isReplyOwner get() = reply?.isOwnerForReply == true
    val isReplyActive get() = reply?.status?.isActive == true
    /**
     * Returns 0L when there is no reply, the same value createEmpty uses for contentId.
     */
    val replyContentId get() = reply?.contentId ?: 0L
    /**
     * Goes two levels down, to the reply's own replyUser. It gives an empty string when either the
     * reply or its replyUser is null.
     */
    val replyUserIcon get() = reply?.replyUser?.iconUrl.orEmpty()

    val replyImageUrl
        get(): String {
            // Returns an empty string when there is no reply. It also returns an empty string for
            // reply types other than Image and Video, so callers cannot tell those cases apart by
            // the result.
            val message = reply ?: return ""
            return when (message.type) {
                MessageType.Image -> message.imageUrl
                MessageType.Video -> message.videoThumbnail
                else -> ""
            }
        }

    /**
     * Joins the symbol that Currency.fromCode gives for the currency code with tipPrice formatted
     * by formatWithoutTrailingZeros. There is no separator between the two parts.
     */
    val priceString get() = "${Currency.fromCode(currency).getSymbol()}${tipPrice.formatWithoutTrailingZeros()}"

    /**
     * Checks only the first Open Graph entry, through the ogp fallback. A non-empty list whose
     * first entry reports isEmpty still gives false.
     */
    val hasOgp get() = !ogp.isEmpty()
    /**
     * Falls back to a default-constructed GroupChatMessageOgp when the list is empty, so callers
     * always get an object and never null.
     */
    val ogp get() = ogps.firstOrNull() ?: GroupChatMessageOgp()

    val hasBody get() = body.isNotEmpty()

    companion object {

        const val MENTION_KEY_NAME = "user_id"

        // Caps the ratio from aspectRatio at 5.0. For example, a result of 8.0 becomes 5.0. There
        // is no lower bound.
        fun imageAspectRatio(size: Pair<Int, Int>): Float {
            return size.aspectRatio().coerceAtMost(5.0f)
        }

        // Blank template for the factories. The ids are zero, the strings are empty, the lists are
        // empty, status is Inactive and campaignId is invalid. Each factory overrides only the
        // fields it needs.
        fun createEmpty() = GroupChatMessage(
            messageId = 0,
            user = RelatedUser(),
            isOwn = false,
            isOwner = false,
            contentId = 0L,
            type = MessageType.Message,
            status = MemberStatus.Inactive,
            body = "",
            imageUrl = "",
            imageUrlInMessage = "",
            imageRate = 0f,
            videoUrl = "",
            videoThumbnail = "",
            videoRate = 0f,
            tipPrice = 0f,
            tipCount = 0,
            currency = "",
            reply = null,
            createdAt = AppDate(),
            replyUser = null,
            mentions = listOf(),
            ogps = listOf(),
            action = GroupChatAction.empty,
            isOwnerForReply = false,
            campaignId = CampaignId.createInvalid()
        )

        // Looks only at the first URL that extractUrls finds. If that URL is not an image
        // according to MediaUrlChecker, the result is empty, even when a later URL in the body is
        // an image. A body with no URL also gives an empty string.
        fun extractFirstUrl(body: String): String {
            extractUrls(body).getOrNull(0)?.let {
                if (it.isNotEmpty() && MediaUrlChecker.isImageUrl(it)) return it
            }
            return ""
        }

        fun createImageMessages(
            userName: String,
            userIcon: String,
            isOwner: Boolean,
            uris: List<Uri>
        ): List<GroupChatMessage> {
            // Builds one provisional Image message per URI, in input order. An empty list gives an
            // empty list. Each message gets its own AppDate() at the time of mapping. The user id
            // is 0, and messageId and contentId stay 0.
            return uris.map {
                createEmpty().copy(
                    user = RelatedUser(0, userName, userIcon, true),
                    isOwn = true,
                    isOwner = isOwner,
                    type = MessageType.Image,
                    status = MemberStatus.Active,
                    createdAt = AppDate(),

                    isProvisionalCell = true,
                    deviceImageUri = it
                )
            }
        }

        fun createTextMessage(
            userName: String,
            userIcon: String,
            isOwner: Boolean,
            body: String,
            mentions: List<RelatedUser>,
            reply: GroupChatMessage?
        ): GroupChatMessage {
            // replyUser is set to the author of the replied-to message, and isOwnerForReply comes
            // from that message's isOwner. imageUrlInMessage holds the first URL in the body only
            // when extractFirstUrl accepts it as an image.
            return createEmpty().copy(
                user = RelatedUser(0, userName, userIcon, true),
                isOwn = true,
                isOwner = isOwner,
                type = MessageType.Message,
                status = MemberStatus.Active,
                body = body,
                imageUrlInMessage = extractFirstUrl(body),
                reply = reply,
                createdAt = AppDate(),
                replyUser = reply?.user,
                mentions = mentions,
                isOwnerForReply = reply?.isOwner ?: false,

                isProvisionalCell = true

            )
        }

        // @JvmField exposes CREATOR as a static field, which is where Android's Parcelable
        // machinery looks for it.
        @JvmField
        val CREATOR: Parcelable.Creator<GroupChatMessage> = ParcelCreator()
    }

    /**
     * Field order here is the wire format that ParcelCreator reads back. Booleans are written as 1
     * or 0 ints. Enums are written by name, so renaming a constant makes older parcels fail in
     * valueOf.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(messageId)
        // The user is written inline with no class header. The reader must call
        // RelatedUser.CREATOR directly at this same position.
        user.writeToParcel(dest, flags)
        dest.writeInt(if (isOwn) 1 else 0)
        dest.writeInt(if (isOwner) 1 else 0)
        dest.writeLong(contentId)
        dest.writeString(type.name)
        dest.writeString(status.name)
        dest.writeString(body)
        dest.writeString(imageUrl)
        dest.writeString(imageUrlInMessage)
        dest.writeFloat(imageRate)
        dest.writeString(videoUrl)
        dest.writeString(videoThumbnail)
        dest.writeFloat(videoRate)
        dest.writeFloat(tipPrice)
        dest.writeInt(tipCount)
        dest.writeString(currency)
        // A 0 or 1 flag marks whether a reply follows. The reply is written recursively, so a
        // chain of nested replies is written in full.
        if (reply == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            reply.writeToParcel(dest, flags)
        }
        // writeParcelable also records the class name, unlike the inline writes. The reader
        // therefore uses readParcelable here.
        dest.writeParcelable(createdAt, flags)
        if (replyUser == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            replyUser.writeToParcel(dest, flags)
        }
        // Each list is written as a count followed by its elements. createFromParcel repeats
        // exactly that many reads.
        dest.writeInt(mentions.size)
        for (mention in mentions) {
            mention.writeToParcel(dest, flags)
        }
        dest.writeInt(ogps.size)
        for (ogp in ogps) {
            ogp.writeToParcel(dest, flags)
        }
        action.writeToParcel(dest, flags)
        dest.writeInt(if (isOwnerForReply) 1 else 0)
        campaignId.writeToParcel(dest, flags)
        dest.writeInt(if (hasHeader) 1 else 0)
        dest.writeInt(if (showDate) 1 else 0)

        // rtm and deviceImageUri use writeParcelable, and the reader asserts the result is
        // non-null with !!.
        dest.writeParcelable(rtm, flags)
        dest.writeInt(if (isProvisionalCell) 1 else 0)
        dest.writeParcelable(deviceImageUri, flags)
    }

    override fun describeContents() = 0

    /**
     * Compares every constructor property, including the display flags and the nested reply, which
     * is compared recursively. The float properties are compared with compareTo, not ==. The
     * checks stay in step with hashCode, so equal messages give equal hashes.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GroupChatMessage) return false
        if (messageId != other.messageId) return false
        if (user != other.user) return false
        if (isOwn != other.isOwn) return false
        if (isOwner != other.isOwner) return false
        if (contentId != other.contentId) return false
        if (type != other.type) return false
        if (status != other.status) return false
        if (body != other.body) return false
        if (imageUrl != other.imageUrl) return false
        if (imageUrlInMessage != other.imageUrlInMessage) return false
        if (imageRate.compareTo(other.imageRate) != 0) return false
        if (videoUrl != other.videoUrl) return false
        if (videoThumbnail != other.videoThumbnail) return false
        if (videoRate.compareTo(other.videoRate) != 0) return false
        if (tipPrice.compareTo(other.tipPrice) != 0) return false
        if (tipCount != other.tipCount) return false
        if (currency != other.currency) return false
        if (reply != other.reply) return false
        if (createdAt != other.createdAt) return false
        if (replyUser != other.replyUser) return false
        if (mentions != other.mentions) return false
        if (ogps != other.ogps) return false
        if (action != other.action) return false
        if (isOwnerForReply != other.isOwnerForReply) return false
        if (campaignId != other.campaignId) return false
        if (hasHeader != other.hasHeader) return false
        if (showDate != other.showDate) return false
        if (rtm != other.rtm) return false
        if (isProvisionalCell != other.isProvisionalCell) return false
        if (deviceImageUri != other.deviceImageUri) return false
        return true
    }

    /**
     * Combines the same properties as equals with the usual multiply-by-31 step. Nullable reply
     * and replyUser add 0 when they are absent.
     */
    override fun hashCode(): Int {
        var result = messageId.hashCode()
        result = 31 * result + user.hashCode()
        result = 31 * result + isOwn.hashCode()
        result = 31 * result + isOwner.hashCode()
        result = 31 * result + contentId.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + status.hashCode()
        result = 31 * result + body.hashCode()
        result = 31 * result + imageUrl.hashCode()
        result = 31 * result + imageUrlInMessage.hashCode()
        result = 31 * result + imageRate.hashCode()
        result = 31 * result + videoUrl.hashCode()
        result = 31 * result + videoThumbnail.hashCode()
        result = 31 * result + videoRate.hashCode()
        result = 31 * result + tipPrice.hashCode()
        result = 31 * result + tipCount.hashCode()
        result = 31 * result + currency.hashCode()
        result = 31 * result + (reply?.hashCode() ?: 0)
        result = 31 * result + createdAt.hashCode()
        result = 31 * result + (replyUser?.hashCode() ?: 0)
        result = 31 * result + mentions.hashCode()
        result = 31 * result + ogps.hashCode()
        result = 31 * result + action.hashCode()
        result = 31 * result + isOwnerForReply.hashCode()
        result = 31 * result + campaignId.hashCode()
        result = 31 * result + hasHeader.hashCode()
        result = 31 * result + showDate.hashCode()
        result = 31 * result + rtm.hashCode()
        result = 31 * result + isProvisionalCell.hashCode()
        result = 31 * result + deviceImageUri.hashCode()
        return result
    }

    /**
     * The nested reply is printed through its own toString, so the output grows with each level of
     * reply depth.
     */
    override fun toString(): String {
        return "GroupChatMessage(" +
                "messageId=$messageId, " +
                "user=$user, " +
                "isOwn=$isOwn, " +
                "isOwner=$isOwner, " +
                "contentId=$contentId, " +
                "type=$type, " +
                "status=$status, " +
                "body=$body, " +
                "imageUrl=$imageUrl, " +
                "imageUrlInMessage=$imageUrlInMessage, " +
                "imageRate=$imageRate, " +
                "videoUrl=$videoUrl, " +
                "videoThumbnail=$videoThumbnail, " +
                "videoRate=$videoRate, " +
                "tipPrice=$tipPrice, " +
                "tipCount=$tipCount, " +
                "currency=$currency, " +
                "reply=$reply, " +
                "createdAt=$createdAt, " +
                "replyUser=$replyUser, " +
                "mentions=$mentions, " +
                "ogps=$ogps, " +
                "action=$action, " +
                "isOwnerForReply=$isOwnerForReply, " +
                "campaignId=$campaignId, " +
                "hasHeader=$hasHeader, " +
                "showDate=$showDate, " +
                "rtm=$rtm, " +
                "isProvisionalCell=$isProvisionalCell, " +
                "deviceImageUri=$deviceImageUri)"
    }

    /**
     * Rebuilds a message by reading in the same order writeToParcel writes. Each !! on a string or
     * parcelable read throws if that slot was written as null. valueOf throws for an enum name it
     * does not know.
     */
    class ParcelCreator : Parcelable.Creator<GroupChatMessage> {
        override fun createFromParcel(parcel: Parcel) = GroupChatMessage(
            messageId = parcel.readLong(),
            user = RelatedUser.CREATOR.createFromParcel(parcel),
            isOwn = parcel.readInt() != 0,
            isOwner = parcel.readInt() != 0,
            contentId = parcel.readLong(),
            type = MessageType.valueOf(parcel.readString()!!),
            status = MemberStatus.valueOf(parcel.readString()!!),
            body = parcel.readString()!!,
            imageUrl = parcel.readString()!!,
            imageUrlInMessage = parcel.readString()!!,
            imageRate = parcel.readFloat(),
            videoUrl = parcel.readString()!!,
            videoThumbnail = parcel.readString()!!,
            videoRate = parcel.readFloat(),
            tipPrice = parcel.readFloat(),
            tipCount = parcel.readInt(),
            currency = parcel.readString()!!,
            reply = if (parcel.readInt() == 0) null else GroupChatMessage.CREATOR.createFromParcel(
                parcel
            ),
            createdAt = parcel.readParcelable<AppDate>(GroupChatMessage::class.java.classLoader)!!,
            replyUser = if (parcel.readInt() == 0) null else RelatedUser.CREATOR.createFromParcel(
                parcel
            ),
            mentions = mutableListOf<RelatedUser>().apply {
                // The count is read first, then that many users are read inline. A count of 0
                // gives an empty list.
                repeat(parcel.readInt()) {
                    add(RelatedUser.CREATOR.createFromParcel(parcel))
                }
            },
            ogps = mutableListOf<GroupChatMessageOgp>().apply {
                // Reads Open Graph entries with the same count-then-elements layout used for
                // mentions.
                repeat(parcel.readInt()) {
                    add(GroupChatMessageOgp.CREATOR.createFromParcel(parcel))
                }
            },
            action = GroupChatAction.CREATOR.createFromParcel(parcel),
            isOwnerForReply = parcel.readInt() != 0,
            campaignId = CampaignId.CREATOR.createFromParcel(parcel),
            hasHeader = parcel.readInt() != 0,
            showDate = parcel.readInt() != 0,
            rtm = parcel.readParcelable<GroupChatMessageDetailResponse>(GroupChatMessage::class.java.classLoader)!!,
            isProvisionalCell = parcel.readInt() != 0,
            deviceImageUri = parcel.readParcelable<Uri>(GroupChatMessage::class.java.classLoader)!!,
        )

        /**
         * Returns an array of nulls of the requested size, which Parcel fills when it reads typed
         * arrays.
         */
        override fun newArray(size: Int): Array<GroupChatMessage?> {
            return arrayOfNulls(size)
        }
    }

}
