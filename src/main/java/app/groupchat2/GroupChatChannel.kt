/*
 * Models one group chat channel as the client sees it, with owner flags and per-user posting
 * permissions that the can methods combine. An owner, main or sub, passes every can check and
 * counts as active, while tipping is only offered to non-owners. The class goes through an Android
 * Parcel field by field, so writeToParcel and createFromParcel must keep the same order and the
 * same 0/1 flags for nullable fields. The companion builds blank instances and a follower
 * placeholder by copying empty().
 */
package app.groupchat2

import android.os.Parcel
import android.os.Parcelable
import com.dalvorix.skiyaki.bitfanUser.models.data.AppDate
import com.dalvorix.skiyaki.bitfanUser.models.data.DisclosureScope
import com.dalvorix.skiyaki.bitfanUser.models.data.groupchat.GroupChatMessage
import com.dalvorix.skiyaki.bitfanUser.models.data.owner.Course
import com.dalvorix.skiyaki.bitfanUser.models.data.owner.Stock

/**
 * equals, hashCode and toString are written by hand and cover all 23 constructor properties,
 * private ones included, while copy still comes from the data class.
 */
data class GroupChatChannel(
    val id: Long,
    val channelName: String,
    val feedOwnerCode: String,
    var stock: Stock,
    var status: Boolean,
    val name: String,
    val thumbnail: String,
    val course: Course?,
    val hasMultipleCourse: Boolean,
    val disclosureScope: DisclosureScope,
    val unreadCount: Int,
    var authorized: Boolean,
    private var notified: Boolean,
    val latestMessage: GroupChatMessage?,
    val registrationUrl: String,

    private val isMainOwner: Boolean,
    private val isSubOwner: Boolean,
    val tippable: Boolean,
    val latestReadContentId: Long?,

    // 投稿権限（isOwner() が true の場合、can〜系の判定では無視される）
    private val userPostableMessage: Boolean,
    private val userPostableImage: Boolean,
    private val userPostableVideo: Boolean,
    private val userShowMemberList: Boolean
) : Parcelable {

    /**
     * Derived on every read from the stock's code, so it follows any reassignment of the mutable
     * stock.
     */
    val stockName: String
        get() = stock.code

    /**
     * Null when there is no latest message.
     */
    val latestMessageCreatedAt: AppDate?
        get() = latestMessage?.createdAt
    fun isUserPostableImage(): Boolean {
        return userPostableImage
    }

    fun isUserPostableMessage(): Boolean {
        return userPostableMessage
    }

    fun isUserPostableVideo(): Boolean {
        return userPostableVideo
    }

    fun isUserShowMemberList(): Boolean {
        return userShowMemberList
    }

    /**
     * True for an owner even when status is false.
     */
    fun isActiveOrOwner(): Boolean {
        return status || isOwner()
    }

    fun isOwner(): Boolean {
        return isMainOwner || isSubOwner
    }

    fun setNotified(notified: Boolean) {
        this.notified = notified
    }

    fun isAuthorized(): Boolean {
        return authorized
    }

    /**
     * Owners never get tipping, whatever tippable holds; for example tippable true with isSubOwner
     * true gives false.
     */
    fun isTippable(): Boolean {
        return tippable && !isOwner()
    }

    /**
     * The key pairs the stock's code with the channel id.
     */
    fun toChannelKey(): GroupChatKey {
        return GroupChatKey(stockName, id)
    }

    fun isNotified(): Boolean {
        return notified
    }

    /**
     * && binds tighter than ||, so a non-owner needs both image and video permission; image true
     * and video false gives false for a non-owner and true for an owner.
     */
    fun canPostMediaMessage(): Boolean {
        return isOwner() || userPostableImage && userPostableVideo
    }

    /**
     * Unlike canPostMediaMessage, one of the two media permissions is enough here.
     */
    fun canPostAnyMedia(): Boolean {
        return isOwner() || userPostableImage || userPostableVideo
    }

    fun canPostMessage(): Boolean {
        return isOwner() || userPostableMessage
    }

    fun canShowMemberList(): Boolean {
        return isOwner() || userShowMemberList
    }

    fun isStatus(): Boolean {
        return status
    }

    fun hasMultipleCourse(): Boolean {
        return hasMultipleCourse
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GroupChatChannel) return false

        if (id != other.id) return false
        if (channelName != other.channelName) return false
        if (feedOwnerCode != other.feedOwnerCode) return false
        if (stock != other.stock) return false
        if (status != other.status) return false
        if (name != other.name) return false
        if (thumbnail != other.thumbnail) return false
        if (course != other.course) return false
        if (hasMultipleCourse != other.hasMultipleCourse) return false
        if (disclosureScope != other.disclosureScope) return false
        if (unreadCount != other.unreadCount) return false
        if (authorized != other.authorized) return false
        if (notified != other.notified) return false
        if (latestMessage != other.latestMessage) return false
        if (registrationUrl != other.registrationUrl) return false
        if (isMainOwner != other.isMainOwner) return false
        if (isSubOwner != other.isSubOwner) return false
        if (tippable != other.tippable) return false
        if (latestReadContentId != other.latestReadContentId) return false
        if (userPostableMessage != other.userPostableMessage) return false
        if (userPostableImage != other.userPostableImage) return false
        if (userPostableVideo != other.userPostableVideo) return false
        if (userShowMemberList != other.userShowMemberList) return false

        return true
    }

    /**
     * Uses the usual multiply-by-31 chain over the same fields as equals, with a null nullable
     * field adding 0.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + channelName.hashCode()
        result = 31 * result + feedOwnerCode.hashCode()
        result = 31 * result + stock.hashCode()
        result = 31 * result + status.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + thumbnail.hashCode()
        result = 31 * result + (course?.hashCode() ?: 0)
        result = 31 * result + hasMultipleCourse.hashCode()
        result = 31 * result + disclosureScope.hashCode()
        result = 31 * result + unreadCount.hashCode()
        result = 31 * result + authorized.hashCode()
        result = 31 * result + notified.hashCode()
        result = 31 * result + (latestMessage?.hashCode() ?: 0)
        result = 31 * result + registrationUrl.hashCode()
        result = 31 * result + isMainOwner.hashCode()
        result = 31 * result + isSubOwner.hashCode()
        result = 31 * result + tippable.hashCode()
        result = 31 * result + (latestReadContentId?.hashCode() ?: 0)
        result = 31 * result + userPostableMessage.hashCode()
        result = 31 * result + userPostableImage.hashCode()
        result = 31 * result + userPostableVideo.hashCode()
        result = 31 * result + userShowMemberList.hashCode()
        return result
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        // The printed text starts with GroupChat( rather than the class name.
        return "GroupChat(id=$id, channelName=$channelName, feedOwnerCode=$feedOwnerCode, stock=$stock," + " status=$status," + " name=$name, thumbnail=$thumbnail, course=$course," + " hasMultipleCourse=$hasMultipleCourse," + " disclosureScope=$disclosureScope, unreadCount=$unreadCount," + " authorized=$authorized," + " notified=$notified, latestMessage=$latestMessage," + " registrationUrl=$registrationUrl," + " isMainOwner=$isMainOwner, isSubOwner=$isSubOwner," + " tippable=$tippable," + " latestReadContentId=$latestReadContentId," + " userPostableMessage=$userPostableMessage," + " userPostableImage=$userPostableImage," + " userPostableVideo=$userPostableVideo," + " userShowMemberList=$userShowMemberList" + ")"
    }

    /**
     * Booleans go in as ints 1 or 0, and each nullable field is written as a 0 or 1 flag followed
     * by its value only when the flag is 1.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(channelName)
        dest.writeString(feedOwnerCode)
        // Stock and Course are written inline without class information, so the reader must call
        // their CREATORs directly at the same position.
        stock.writeToParcel(dest, flags)
        dest.writeInt(if (status) 1 else 0)
        dest.writeString(name)
        dest.writeString(thumbnail)
        if (course == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            course.writeToParcel(dest, flags)
        }
        dest.writeInt(if (hasMultipleCourse) 1 else 0)
        // writeParcelable also records the class name, which is why the reader uses readParcelable
        // with a class loader here.
        dest.writeParcelable(disclosureScope, flags)
        dest.writeInt(unreadCount)
        dest.writeInt(if (authorized) 1 else 0)
        dest.writeInt(if (notified) 1 else 0)
        if (latestMessage == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            latestMessage.writeToParcel(dest, flags)
        }
        dest.writeString(registrationUrl)
        dest.writeInt(if (isMainOwner) 1 else 0)
        dest.writeInt(if (isSubOwner) 1 else 0)
        dest.writeInt(if (tippable) 1 else 0)
        // The flag decides whether a long follows; the reader reads the long only when the flag is
        // nonzero.
        if (latestReadContentId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(latestReadContentId)
        }
        dest.writeInt(if (userPostableMessage) 1 else 0)
        dest.writeInt(if (userPostableImage) 1 else 0)
        dest.writeInt(if (userPostableVideo) 1 else 0)
        dest.writeInt(if (userShowMemberList) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<GroupChatChannel> {
        /** A chat not created yet, named after the owner lorderio's stock category. */
        fun fromCategory(name: String) = GroupChatChannel(
            0L, "", "", Stock(), false, name, "", null, false, DisclosureScope.All, 0, false, false, null, "",
            false, false, false, null, false, false, false, false
        )

        /**
         * Kotlin evaluates the arguments left to right, so each read matches the write at the same
         * position, and reordering a constructor parameter means reordering both this list and
         * writeToParcel; each !! throws if a string or the scope reads back as null.
         */
        override fun createFromParcel(parcel: Parcel): GroupChatChannel {
            return GroupChatChannel(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                Stock.CREATOR.createFromParcel(parcel),
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else Course.CREATOR.createFromParcel(
                    parcel
                ),
                parcel.readInt() != 0,
                parcel.readParcelable<DisclosureScope>(GroupChatChannel::class.java.classLoader)!!,
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else GroupChatMessage.CREATOR.createFromParcel(
                    parcel
                ),
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        /**
         * Parcelable.Creator contract: an array of the given size with every slot null.
         */
        override fun newArray(size: Int): Array<GroupChatChannel?> {
            return arrayOfNulls(size)
        }

        /**
         * The baseline blank channel with id 0, empty strings, no course, no message and every
         * flag false, so it is neither owner nor active and fails every can check.
         */
        fun empty(): GroupChatChannel {
            return GroupChatChannel(
                id = 0,
                channelName = "",
                feedOwnerCode = "",
                stock = Stock(),
                status = false,
                name = "",
                thumbnail = "",
                course = null,
                hasMultipleCourse = false,
                disclosureScope = DisclosureScope.All,
                unreadCount = 0,
                authorized = false,
                notified = false,
                latestMessage = null,
                registrationUrl = "",
                isMainOwner = false,
                isSubOwner = false,
                tippable = false,
                latestReadContentId = null,
                userPostableMessage = false,
                userPostableImage = false,
                userPostableVideo = false,
                userShowMemberList = false,
            )
        }

        /**
         * Copies empty() with status false, which empty() already has, so the result equals
         * empty() field for field.
         */
        fun emptyCopy(): GroupChatChannel {
            return empty().copy(
                status = false
            )
        }
        /**
         * Starting from empty(), this sets the thumbnail and follower scope and grants message,
         * image and member-list permissions, so as a non-owner it gives canPostMessage true,
         * canPostAnyMedia true, canShowMemberList true, but canPostMediaMessage false because
         * video stays false.
         */
        fun followerPlaceholder(iconUrl: String): GroupChatChannel {
            return empty().copy(
                status = false,
                thumbnail = iconUrl,
                disclosureScope = DisclosureScope.Follower,
                userPostableMessage = true,
                userPostableImage = true,
                userPostableVideo = false,
                userShowMemberList = true,
            )
        }
    }
}
