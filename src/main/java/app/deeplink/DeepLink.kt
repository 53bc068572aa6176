/*
 * Turns a deep-link Uri into one typed DeepLink value and lets that value travel through Android
 * Parcels. parse picks a subtype by exact match on the Uri host, builds it with that subtype's
 * fromUri from query parameters read through the companion's Uri helpers, and keeps it only if its
 * isValid passes, otherwise returning NoneLink. Hosts without parameters map straight to singleton
 * objects, which write and read a single placeholder int so that writing and reading stay
 * symmetric. Each data subtype writes its fields in constructor order and its Creator reads them
 * back in that same order, so the two must be changed together.
 */
package app.deeplink

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import app.common.util.NullChecks
import app.common.util.toLongOrZero
import galvatro.GalvaTroEventKey
import galvatro.GalvaTroTicket

/**
 * 딥링크 분석 도우미.<br>
 * 딥링크 Uri의 host로 링크 종류를 구분하고, 쿼리 파라미터로 값을 읽는다.
 * <br>없는 파라미터는 빈 문자열(empty String)로 읽는다.
 */
sealed class DeepLink : Parcelable {

    /**
     * Checked by parse right after construction. A false result makes parse return NoneLink
     * instead of the built link, so each subtype's rule here decides which empty or partial
     * parameter sets are rejected.
     */
    abstract fun isValid(): Boolean

    /**
     * Returned by parse for a null Uri, for an unknown or null host, and for any link whose
     * isValid is false. Its own isValid is false, so passing it through the same check leaves it
     * unchanged.
     */
    object NoneLink : DeepLink() {

        override fun isValid() = false

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Writes a placeholder int so the parcel carries one value for this singleton.
            // NoneCreator reads exactly one int back; the two must stay paired or later reads from
            // a shared parcel shift.
            dest.writeInt(1)
        }

        /**
         * Equality is a type test. isNone relies on it, because == there calls this method.
         */
        override fun equals(other: Any?) = other is NoneLink

        /**
         * A fixed constant, so all equal values share one hash, as equals requires.
         */
        override fun hashCode() = -435330659

        override fun toString() = "None"

        @JvmField val CREATOR: Parcelable.Creator<NoneLink> = NoneCreator()

        class NoneCreator : Parcelable.Creator<NoneLink> {
            override fun createFromParcel(parcel: Parcel): NoneLink {
                // Consumes the placeholder written by writeToParcel and hands back the shared
                // singleton rather than a new object.
                parcel.readInt()
                return NoneLink
            }
            override fun newArray(size: Int) = arrayOfNulls<NoneLink>(size)
        }  // Creator<NoneLink>
    }

    /**
     * Carries no parameters and is always valid, so any Uri whose host equals getHost() yields
     * this object, whatever its query holds.
     */
    object OwnerLorderioLink : DeepLink() {

        override fun isValid() = true

        /**
         * A function rather than a const HOST, so parse compares its result as an evaluated branch
         * condition.
         */
        fun getHost() = "site_management"

        override fun describeContents() = 0

        /**
         * Same one-int placeholder scheme as NoneLink, read back by OwnerLorderioCreator.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        /**
         * Type-based equality, which isOwnerLorderio uses through ==.
         */
        override fun equals(other: Any?) = other is OwnerLorderioLink

        override fun hashCode() = 2028515707

        override fun toString() = "OwnerLorderio"

        @JvmField val CREATOR: Parcelable.Creator<OwnerLorderioLink> = OwnerLorderioCreator()

        class OwnerLorderioCreator : Parcelable.Creator<OwnerLorderioLink> {
            override fun createFromParcel(parcel: Parcel): OwnerLorderioLink {
                parcel.readInt()
                return OwnerLorderioLink
            }
            override fun newArray(size: Int) = arrayOfNulls<OwnerLorderioLink>(size)
        }  // Creator<OwnerLorderioLink>
    }


    /**
     * deeplink for personal talk list.
     */
    object OwnerTalkListLink : DeepLink() {
        /**
         * Always valid: the host alone selects this object and any query parameters are ignored.
         */
        override fun isValid() = true
        fun getHost() = "owner_talk_list"

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // One placeholder int, matched by the single readInt in OwnerTalkListCreator.
            dest.writeInt(1)
        }

        override fun equals(other: Any?) = other is OwnerTalkListLink

        override fun hashCode() = 1333151352

        override fun toString() = "OwnerTalkList"

        @JvmField val CREATOR: Parcelable.Creator<OwnerTalkListLink> = OwnerTalkListCreator()

        class OwnerTalkListCreator : Parcelable.Creator<OwnerTalkListLink> {
            override fun createFromParcel(parcel: Parcel): OwnerTalkListLink {
                parcel.readInt()
                return OwnerTalkListLink
            }
            override fun newArray(size: Int) = arrayOfNulls<OwnerTalkListLink>(size)
        }  // Creator<OwnerTalkListLink>
    }

    /**
     * Uses a const HOST, unlike the other parameterless objects, which expose getHost(). parse
     * returns this object directly with no fromUri step.
     */
    object BroadcastListLink : DeepLink() {
        const val HOST = "owner_broadcasting_list"

        override fun isValid() = true

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        override fun equals(other: Any?) = other is BroadcastListLink

        override fun hashCode() = -688262086

        override fun toString() = "BroadcastList"

        @JvmField val CREATOR: Parcelable.Creator<BroadcastListLink> = BroadcastListCreator()

        class BroadcastListCreator : Parcelable.Creator<BroadcastListLink> {
            override fun createFromParcel(parcel: Parcel): BroadcastListLink {
                parcel.readInt()
                return BroadcastListLink
            }
            override fun newArray(size: Int) = arrayOfNulls<BroadcastListLink>(size)
        }  // Creator<BroadcastListLink>
    }

    /**
     * The only data subtype whose isValid ignores its field. A missing broadcasting_url_token
     * still passes parse as BroadcastPublishLink(""), and isUrlTokenEmpty lets callers tell that
     * case apart.
     */
    data class BroadcastPublishLink(val urlToken: String) : DeepLink() {
        override fun isValid() = true
        /**
         * True when the query had no broadcasting_url_token or an empty one, since getString maps
         * a missing parameter to an empty string.
         */
        fun isUrlTokenEmpty() = (urlToken.length == 0)

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The token is never null here, which the Creator's readString()!! depends on.
            dest.writeString(urlToken)
        }

        override fun toString() = "BroadcastPublish(urlToken=$urlToken)"

        companion object {
            const val HOST = "owner_broadcasting_publish"
            @JvmField val CREATOR: Parcelable.Creator<BroadcastPublishLink> = BroadcastPublishCreator()
            fun fromUri(uri: Uri) = BroadcastPublishLink(
                    uri.getString("broadcasting_url_token")  // urlToken
            )
        }  // companion object

        class BroadcastPublishCreator : Parcelable.Creator<BroadcastPublishLink> {
            /**
             * Reads the single string back. !! throws if that parcel position holds null, which
             * this class's writeToParcel does not write.
             */
            override fun createFromParcel(parcel: Parcel): BroadcastPublishLink = BroadcastPublishLink(
                    parcel.readString()!!  // urlToken
            )
            override fun newArray(size: Int) = arrayOfNulls<BroadcastPublishLink>(size)
        }
    }


    /**
     * 유저 1:1 톡 리스트 페이지 딥링크
     */
    object UserTalkListLink : DeepLink() {
        override fun isValid() = true
        fun getHost() = "user_talk_list"

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Placeholder int, matched by the readInt in UserTalkListCreator.
            dest.writeInt(1)
        }

        override fun equals(other: Any?) = other is UserTalkListLink

        override fun hashCode() = -1093012038

        override fun toString() = "UserTalkList"

        @JvmField val CREATOR: Parcelable.Creator<UserTalkListLink> = UserTalkListCreator()

        class UserTalkListCreator : Parcelable.Creator<UserTalkListLink> {
            override fun createFromParcel(parcel: Parcel): UserTalkListLink {
                parcel.readInt()
                return UserTalkListLink
            }
            override fun newArray(size: Int) = arrayOfNulls<UserTalkListLink>(size)
        }  // Creator<UserTalkListLink>
    }

    /**
     * 유저 1:1 톡 상세 페이지 딥링크
     */
    data class UserTalkDetailLink(
        val eventId: Long,
        val ticketNumber: String
    ) : DeepLink() {
        /**
         * Both parts are required: eventId must be above zero and ticketNumber non-empty. For
         * example, event_id=0 or a missing ticket_number makes parse return NoneLink.
         */
        override fun isValid() = (eventId > 0L) && (0 < ticketNumber.length)
        /**
         * Builds the ticket key from the two fields in constructor order. Nothing here checks
         * isValid; links obtained from parse have already passed it.
         */
        fun getTicketKey() = GalvaTroTicket(eventId, ticketNumber)

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Long first, then string; UserTalkDetailCreator reads them in that same order.
            dest.writeLong(eventId)
            dest.writeString(ticketNumber)
        }

        override fun toString() = "UserTalkDetail(eventId=$eventId, ticketNumber=$ticketNumber)"

        companion object {
            const val HOST = "user_talk_detail"
            @JvmField val CREATOR: Parcelable.Creator<UserTalkDetailLink> = UserTalkDetailCreator()
            /**
             * event_id goes through Uri.getLong, so a missing or non-numeric value becomes
             * whatever toLongOrZero returns for that string, and isValid then decides.
             */
            fun fromUri(uri: Uri) = UserTalkDetailLink(
                    uri.getLong("event_id"),      // eventId
                    uri.getString("ticket_number")   // ticketNumber
            )
        }  // companion object

        class UserTalkDetailCreator : Parcelable.Creator<UserTalkDetailLink> {
            override fun createFromParcel(parcel: Parcel): UserTalkDetailLink = UserTalkDetailLink(
                    parcel.readLong(),      // eventId
                    parcel.readString()!!   // ticketNumber
            )

            override fun newArray(size: Int): Array<UserTalkDetailLink?> = arrayOfNulls(size)
        }
    }

    /**
     * 본인의 1:1 톡 상세 페이지 딥링크
     */
    data class OwnerTalkDetailLink(
        val subdomain: String,
        val talkId: Long,
        val eventId: Long
    ) : DeepLink() {
        /**
         * All three fields must be present: a non-empty subdomain and positive talkId and eventId.
         * An empty subdomain fails even when both ids are positive.
         */
        override fun isValid() = (subdomain.length > 0) && (talkId > 0L) && (eventId > 0L)
        /**
         * The key pairs subdomain with talkId; eventId is not part of it.
         */
        fun getTalkKey() = GalvaTroEventKey(subdomain, talkId)

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The order is string, long, long, and OwnerTalkDetailCreator must read in the same
            // order.
            dest.writeString(subdomain)
            dest.writeLong(talkId)
            dest.writeLong(eventId)
        }

        override fun toString() = "OwnerTalkDetail(subdomain=$subdomain, talkId=$talkId, eventId=$eventId)"

        companion object {
            const val HOST = "owner_talk_detail"
            @JvmField val CREATOR: Parcelable.Creator<OwnerTalkDetailLink> = OwnerTalkDetailCreator()
            fun fromUri(uri: Uri) = OwnerTalkDetailLink(
                    uri.getString("subdomain"),  // subdomain
                    uri.getLong("talk_id"),      // talkId
                    uri.getLong("event_id")      // eventId
            )
        }  // companion object

        class OwnerTalkDetailCreator : Parcelable.Creator<OwnerTalkDetailLink> {
            override fun createFromParcel(parcel: Parcel): OwnerTalkDetailLink = OwnerTalkDetailLink(
                    parcel.readString()!!,  // subdomain
                    parcel.readLong(),      // talkId
                    parcel.readLong()       // eventId
            )

            override fun newArray(size: Int): Array<OwnerTalkDetailLink?> = arrayOfNulls(size)
        }
    }


    /**
     * 오너 상세 화면 딥링크
     */
    data class OwnerDetailDirectLink(
        val feedOwnerCode: String
    ) : DeepLink() {
        /**
         * Requires a non-empty feed_owner_code; without one, parse returns NoneLink.
         */
        override fun isValid() = (0 < this.feedOwnerCode.length)

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(feedOwnerCode)
        }

        override fun toString() = "OwnerDetailDirect(feedOwnerCode=$feedOwnerCode)"

        companion object {
            const val HOST = "owner_detail_direct"
            @JvmField val CREATOR: Parcelable.Creator<OwnerDetailDirectLink> = OwnerDetailDirectCreator()
            /**
             * Reads one parameter, which becomes "" when it is absent.
             */
            fun fromUri(uri: Uri) = OwnerDetailDirectLink(uri.getString("feed_owner_code"))
        }  // companion object

        class OwnerDetailDirectCreator : Parcelable.Creator<OwnerDetailDirectLink> {
            override fun createFromParcel(parcel: Parcel): OwnerDetailDirectLink = OwnerDetailDirectLink(parcel.readString()!!)
            override fun newArray(size: Int) = arrayOfNulls<OwnerDetailDirectLink>(size)
        }  // Creator<OwnerDetailDirectLink>
    }


    /**
     * 라이브방송 화면 딥링크 (direct)
     */
    data class BroadcastDirectLink(
            val urlToken: String,
            val subdomain: String,
            val feedOwnerCode: String) : DeepLink() {

        /**
         * Each of the three strings must be non-empty. none is true only when no element has
         * length zero, so urlToken="t", subdomain="" and feedOwnerCode="c" gives false.
         */
        override fun isValid() = listOf(urlToken, subdomain, feedOwnerCode).none { 0 == it.length }

        override fun describeContents() = 0

        /**
         * Field order here is urlToken, subdomain, feedOwnerCode, which differs from
         * BroadcastLink's subdomain-first order. Each Creator mirrors its own class, not the
         * other.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(urlToken)
            dest.writeString(subdomain)
            dest.writeString(feedOwnerCode)
        }

        override fun toString() =
                "BroadcastDirect(urlToken=$urlToken, subdomain=$subdomain, feedOwnerCode=$feedOwnerCode)"

        companion object {
            const val HOST = "broadcasting_direct"
            @JvmField val CREATOR: Parcelable.Creator<BroadcastDirectLink> = BroadcastDirectCreator()
            /**
             * The subdomain comes from the lorderio_subdomain_name parameter, not from subdomain
             * as in OwnerTalkDetailLink.
             */
            fun fromUri(uri: Uri) = BroadcastDirectLink(
                    uri.getString("broadcasting_url_token"),
                    uri.getString("lorderio_subdomain_name"),
                    uri.getString("feed_owner_code"))
        }  // companion object

        class BroadcastDirectCreator : Parcelable.Creator<BroadcastDirectLink> {
            override fun createFromParcel(parcel: Parcel): BroadcastDirectLink = BroadcastDirectLink(
                    parcel.readString()!!,  // urlToken
                    parcel.readString()!!,  // subdomain
                    parcel.readString()!!   // feedOwnerCode
                    )

            override fun newArray(size: Int) = arrayOfNulls<BroadcastDirectLink>(size)
        }  // Creator<BroadcastDirectLink>
    }

    /**
     * 라이브방송 화면 딥링크
     */
    data class BroadcastLink(
        val subdomain: String,
        val urlToken: String,
        val feedOwnerCode: String
    ) : DeepLink() {
        /**
         * Same three-field rule as BroadcastDirectLink; the two classes differ in host and parcel
         * field order.
         */
        override fun isValid() = listOf(urlToken, subdomain, feedOwnerCode).none { 0 == it.length }

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(subdomain)
            dest.writeString(urlToken)
            dest.writeString(feedOwnerCode)
        }

        override fun toString() =
                "Broadcast(subdomain=$subdomain, urlToken=$urlToken, feedOwnerCode=$feedOwnerCode)"

        companion object {
            /**
             * parse compares the whole host string, so broadcasting and broadcasting_direct select
             * different classes.
             */
            const val HOST = "broadcasting"
            @JvmField val CREATOR: Parcelable.Creator<BroadcastLink> = BroadcastCreator()
            fun fromUri(uri: Uri) = BroadcastLink(
                    uri.getString("lorderio_subdomain_name"),
                    uri.getString("broadcasting_url_token"),
                    uri.getString("feed_owner_code")
            )
        }  // companion object

        class BroadcastCreator : Parcelable.Creator<BroadcastLink> {
            override fun createFromParcel(parcel: Parcel): BroadcastLink = BroadcastLink(
                    parcel.readString()!!,  // subdomain
                    parcel.readString()!!,  // urlToken
                    parcel.readString()!!   // feedOwnerCode
            )

            override fun newArray(size: Int) = arrayOfNulls<BroadcastLink>(size)
        }  // Creator<BroadcastLink>
    }

    /**
     * 계정 활성화 요청 딥링크
     */
    data class ActivateLink(
        val confirmationToken: String
    ) : DeepLink() {
        /**
         * A missing or empty confirmation_token makes parse return NoneLink.
         */
        override fun isValid() = (0 < this.confirmationToken.length)

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(confirmationToken)
        }

        override fun toString() = "Activate(confirmationToken=$confirmationToken)"

        companion object {
            const val HOST = "bitfan_activate"
            @JvmField val CREATOR: Parcelable.Creator<ActivateLink> = ActivateCreator()
            fun fromUri(uri: Uri) = ActivateLink(uri.getString("confirmation_token"))
        }  // companion object

        class ActivateCreator : Parcelable.Creator<ActivateLink> {
            override fun createFromParcel(parcel: Parcel): ActivateLink = ActivateLink(parcel.readString()!!)
            override fun newArray(size: Int) = arrayOfNulls<ActivateLink>(size)
        }  // Creator<ActivateLink>
    }

    /**
     * 계정 비활성화로 인한 계정 재활성화 요청 딥링크
     */
    data class ReactivateLink(
        val confirmationToken: String
    ) : DeepLink() {
        /**
         * Same rule and the same confirmation_token parameter as ActivateLink; only the host tells
         * the two apart.
         */
        override fun isValid() = (0 < this.confirmationToken.length)

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(confirmationToken)
        }

        override fun toString() = "Reactivate(confirmationToken=$confirmationToken)"

        companion object {
            const val HOST = "reactivate"
            @JvmField val CREATOR: Parcelable.Creator<ReactivateLink> = ReactivateCreator()
            fun fromUri(uri: Uri) = ReactivateLink(uri.getString("confirmation_token"))
        }  // companion object

        class ReactivateCreator : Parcelable.Creator<ReactivateLink> {
            override fun createFromParcel(parcel: Parcel): ReactivateLink = ReactivateLink(parcel.readString()!!)
            override fun newArray(size: Int) = arrayOfNulls<ReactivateLink>(size)
        }  // Creator<ReactivateLink>
    }

    /**
     * 패스워드 변경 딥링크
     */
    data class PasswordResetLink(
        val passwordResetToken: String
    ) : DeepLink() {
        /**
         * A missing or empty token makes parse return NoneLink.
         */
        override fun isValid() = (0 < this.passwordResetToken.length)

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(passwordResetToken)
        }

        override fun toString() = "PasswordReset(passwordResetToken=$passwordResetToken)"

        companion object {
            const val HOST = "reset_password_token"
            @JvmField val CREATOR: Parcelable.Creator<PasswordResetLink> = PasswordResetCreator()
            /**
             * The query parameter has the same name as the host.
             */
            fun fromUri(uri: Uri) = PasswordResetLink(uri.getString("reset_password_token"))
        }  // companion object

        class PasswordResetCreator : Parcelable.Creator<PasswordResetLink> {
            override fun createFromParcel(parcel: Parcel): PasswordResetLink = PasswordResetLink(parcel.readString()!!)
            override fun newArray(size: Int) = arrayOfNulls<PasswordResetLink>(size)
        }  // Creator<PasswordResetLink>
    }


    /**
     * Like GroupChatLink, but also requires feedOwnerCode. contentId is optional and plays no part
     * in isValid.
     */
    data class GroupChatDirectLink(
            val feedOwnerCode: String,
            val stockCode: String,
            val groupChatId: Long,
            val contentId: Long?) : DeepLink() {

        override fun isValid() = (0 < feedOwnerCode.length) && (0 < stockCode.length) && (groupChatId > 0L)

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(feedOwnerCode)
            dest.writeString(stockCode)
            dest.writeLong(groupChatId)
            // A nullable Long is encoded as a presence flag: 0 for null, or 1 followed by the
            // long. For contentId=42 the parcel ends with 1, 42; for null it ends with 0 and
            // nothing after it.
            if (contentId == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeLong(contentId)
            }
        }

        override fun toString() =
                "GroupChatDirect(feedOwnerCode=$feedOwnerCode, stockCode=$stockCode, groupChatId=$groupChatId, contentId=$contentId)"

        companion object {
            const val HOST = "group_chat_direct"
            @JvmField val CREATOR: Parcelable.Creator<GroupChatDirectLink> = GroupChatDirectCreator()
            /**
             * chatroom_id fills groupChatId. content_id uses getLongOrNull, so an absent, empty or
             * non-numeric value such as "x" becomes null rather than being rejected.
             */
            fun fromUri(uri: Uri) = GroupChatDirectLink(
                    uri.getString("feed_owner_code"),
                    uri.getString("stock_code"),
                    uri.getLong("chatroom_id"),
                    uri.getLongOrNull("content_id"))
        }  // companion object

        class GroupChatDirectCreator : Parcelable.Creator<GroupChatDirectLink> {
            /**
             * Reads in write order. The flag test treats any non-zero int as present and only then
             * consumes the following long.
             */
            override fun createFromParcel(parcel: Parcel): GroupChatDirectLink = GroupChatDirectLink(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readLong(),
                    if (0 == parcel.readInt()) null else parcel.readLong()  // contentId
                    )

            override fun newArray(size: Int) = arrayOfNulls<GroupChatDirectLink>(size)
        }  // Creator<GroupChatDirectLink>
    }


    data class GroupChatLink(
            val stockCode: String,
            val groupChatId: Long,
            val contentId: Long?
    ) : DeepLink() {
        /**
         * contentId is optional, so chatroom_id and stock_code alone decide validity.
         */
        override fun isValid() = (stockCode.length > 0) && (groupChatId > 0L)

        override fun describeContents() = 0

        /**
         * Same presence-flag encoding for contentId as GroupChatDirectLink, and GroupChatCreator
         * decodes it the same way.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(stockCode)
            dest.writeLong(groupChatId)
            if (contentId == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeLong(contentId)
            }
        }

        override fun toString() =
                "GroupChat(stockCode=$stockCode, groupChatId=$groupChatId, contentId=$contentId)"

        companion object {
            const val HOST = "group_chat"
            @JvmField val CREATOR: Parcelable.Creator<GroupChatLink> = GroupChatCreator()
            /**
             * Reads the same parameter names as GroupChatDirectLink, minus feed_owner_code.
             */
            fun fromUri(uri: Uri) = GroupChatLink(
                    uri.getString("stock_code"),  // stockCode
                    uri.getLong("chatroom_id"),  // groupChatId
                    uri.getLongOrNull("content_id"))  // contentId
        }  // companion object

        class GroupChatCreator : Parcelable.Creator<GroupChatLink> {
            override fun createFromParcel(parcel: Parcel): GroupChatLink = GroupChatLink(
                    parcel.readString()!!,  // stockCode
                    parcel.readLong(),  // groupChatId
                    if (0 == parcel.readInt()) null else parcel.readLong())  // contentId?
            override fun newArray(size: Int) = arrayOfNulls<GroupChatLink>(size)
        }  // Creator<GroupChatLink>
    }


    /**
     * == calls NoneLink.equals, which is a type test on this.
     */
    val isNone: Boolean
        get() = (DeepLink.NoneLink == this)

    val isOwnerLorderio: Boolean
        get() = (DeepLink.OwnerLorderioLink == this)

    /**
     * A safe cast instead of ==; it gives the same type test as the two properties above.
     */
    val isUserTalkList: Boolean
        get() = (this as? DeepLink.UserTalkListLink) != null

    companion object {

        fun parse(uri: Uri?): DeepLink {
            // The !! on the next step relies on this test having ruled out null.
            if (NullChecks.isNull(uri)) {
                return DeepLink.NoneLink
            }
            // A null host, as in opaque or host-less Uris, matches no branch and falls to else.
            // That keeps fromUri, and so getQueryParameter, from running on such Uris.
            val deepLink = when (uri!!.host) {
                ActivateLink.HOST -> ActivateLink.fromUri(uri)
                ReactivateLink.HOST -> ReactivateLink.fromUri(uri)
                PasswordResetLink.HOST -> PasswordResetLink.fromUri(uri)

                // for owner talk
                OwnerTalkDetailLink.HOST -> OwnerTalkDetailLink.fromUri(uri)
                // for user talk
                UserTalkDetailLink.HOST -> UserTalkDetailLink.fromUri(uri)

                OwnerDetailDirectLink.HOST -> OwnerDetailDirectLink.fromUri(uri)
                BroadcastDirectLink.HOST -> BroadcastDirectLink.fromUri(uri)
                BroadcastLink.HOST -> BroadcastLink.fromUri(uri)
                GroupChatLink.HOST -> GroupChatLink.fromUri(uri)
                GroupChatDirectLink.HOST -> GroupChatDirectLink.fromUri(uri)

                BroadcastListLink.HOST -> BroadcastListLink
                BroadcastPublishLink.HOST -> BroadcastPublishLink.fromUri(uri)

                // Kotlin's when accepts these non-constant conditions, evaluating them at each
                // call and taking the first equal branch from the top. All hosts are distinct, so
                // branch order does not change the result.
                OwnerLorderioLink.getHost() -> OwnerLorderioLink
                // for owner talk
                OwnerTalkListLink.getHost() -> OwnerTalkListLink
                // for user talk
                UserTalkListLink.getHost() -> UserTalkListLink

                else -> DeepLink.NoneLink
            }
            // Validation runs once here for every branch, so no fromUri rejects input itself.
            // NoneLink from else fails this check and comes back as NoneLink either way.
            return when (deepLink.isValid()) {
                true -> deepLink
                else -> DeepLink.NoneLink
            }
        }  // parse(Uri?)

        /**
         * A missing parameter reaches toLongOrZero as "". Its result is used as is, and the
         * callers' isValid checks require ids above zero.
         */
        fun Uri.getLong(key: String): Long {
            return this.getString(key).toLongOrZero()
        }

        /**
         * Kotlin's toLongOrNull gives null for "", for text like "12a" and for values beyond Long
         * range such as "9223372036854775808"; "42" gives 42.
         */
        fun Uri.getLongOrNull(key: String): Long? {
            return this.getString(key).toLongOrNull()
        }

        /**
         * getQueryParameter returns null for an absent key, which is mapped to "" here. Android
         * percent-decodes the value, and a repeated key yields only its first value.
         */
        fun Uri.getString(key: String): String {
            return this.getQueryParameter(key) ?: ""
        }
    }  // companion object
}
