/*
 * Turns an incoming push payload, given either as an Android Bundle or as a string map, into one
 * PushTarget subtype that holds the ActivityType and content the notification points to.
 * fromBundle and fromMap read the same keys and normalise missing or unparsable values. Both then
 * pass every field to create, which picks a subtype by the numeric notification type. create then
 * swaps any target whose own isValid check fails for NoneTarget. Each subtype reports an
 * ActivityType and a content key, which enableShow compares with the caller's arguments to decide
 * whether the notification may be shown. Every subtype is Parcelable, and its writeToParcel and
 * CREATOR handle the same fields in the same order.
 */
package app.notification

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import app.common.util.getIntOrDefault
import app.common.util.getLongOrDefault
import app.common.util.getStringOrDefault
import app.common.util.orDefault
import app.notification.ActivityType.Article
import app.notification.ActivityType.Broadcast
import app.notification.ActivityType.GroupChat
import app.notification.ActivityType.MessageBrowserDetail
import app.notification.ActivityType.MessageDetail
import app.notification.ActivityType.NewsDetail
import app.notification.ActivityType.None
import app.notification.ActivityType.GalvaTroOwnerEvent
import app.notification.ActivityType.GalvaTroUserEvent
import app.notification.ActivityType.Test
import notice.NoticeNewsType
import notice.NoticeNewsType.NoticeNews
import notice.NoticeNewsType.SystemNotice
import galvatro.GalvaTroEventKey
import timber.log.Timber

/**
 * The subtypes are all declared inside this sealed class, so create's when and any exhaustive when
 * over PushTarget see the whole set. Each subtype supplies the three abstract members, which
 * create and enableShow depend on.
 */
sealed class PushTarget : Parcelable {

    abstract fun activityType(): ActivityType
    /**
     * create calls this once on each parsed target and discards failing ones, so a subtype's rule
     * here decides which payloads end up as NoneTarget.
     */
    abstract fun isValid(): Boolean
    /**
     * Compared as a string against the keyContentId passed to enableShow. Most subtypes use the
     * decimal text of a numeric id, BroadcastTarget uses its url token, and NoneTarget and
     * TestTarget use the empty string.
     */
    abstract fun contentKey(): String

    /**
     * True only for DirectMessageTarget. DirectMessageTipTarget is a separate class and returns
     * false, even though both report MessageBrowserDetail.
     */
    fun isDirectMessage() = this is DirectMessageTarget

    /**
     * Returns false only when this target's activity type and content key both equal the
     * arguments, and TestTarget always returns true. For example,
     * ArticleTarget(42).enableShow(Article, "42") is false, while enableShow(Article, "7") is
     * true. CommentTarget(42) gives the same false for (Article, "42"), because comment targets
     * also report Article. With the default empty key, NoneTarget.enableShow(None) is false.
     */
    fun enableShow(activityType: ActivityType, keyContentId: String = ""): Boolean =
        isTest() || !matchesContent(activityType, keyContentId)

    /**
     * TestTarget is a single data object, so this equality acts as an identity check against that
     * one instance.
     */
    private fun isTest() = this == TestTarget

    /**
     * Both parts must match. Sharing an activity type is not enough when the keys differ, as with
     * ArticleTarget(42) and CommentTarget(7).
     */
    private fun matchesContent(activityType: ActivityType, keyContent: String) =
        activityType() == activityType && contentKey() == keyContent

    companion object {
        /**
         * Payload keys shared by fromBundle and fromMap, so both input forms read identical field
         * names.
         */
        private const val TYPE_KEY = "notification_type"
        private const val CONTENT_ID_KEY = "content_id"
        private const val URL_TOKEN_KEY = "broadcasting_url_token"
        private const val SUBDOMAIN_KEY = "lorderio_subdomain_name"
        private const val FEED_OWNER_CODE_KEY = "feed_owner_code"

        private const val STOCK_CODE_KEY = "stock_code"
        private const val GROUP_CHAT_ID_KEY = "chatroom_id"
        /**
         * Second source for the group chat id, used by firstPositive only when the chatroom_id
         * value is not positive.
         */
        private const val GROUP_CHAT_ID_WHEN_TIP_KEY = "tipping_id"
        private const val VIDEO_TALK_ID = "video_talk_id"
        private const val TICKET_NUMBER = "ticket_number"
        private const val EVENT_ID = "event_id"

        /**
         * Read as text in both paths; only the exact value "1" makes tippable true, and an empty
         * or missing value gives false.
         */
        private const val TIPPABLE = "tippable"
        private const val CONTENT_TITLE = "content_title"
        private const val CONTENT_SUBDOMAIN_URL = "content_subdomain_url"
        private const val CONTENT_URL = "content_url"
        private const val LORDERIO_BASE_BACKGROUND_COLOR = "lorderio_base_background_color"

        /**
         * A null bundle yields NoneTarget without calling create. The type defaults to -1 rather
         * than 0 because 0 is NewsTarget.noticeNewsType. With -1, a payload without a type cannot
         * become a news target; it matches no branch and ends as NoneTarget.
         */
        fun fromBundle(bundle: Bundle?): PushTarget = bundle?.run {
            create(
                type = getIntOrDefault(TYPE_KEY, -1),
                contentId = getLongOrDefault(CONTENT_ID_KEY),
                urlToken = getStringOrDefault(URL_TOKEN_KEY),
                subdomain = getStringOrDefault(SUBDOMAIN_KEY),
                feedOwnerCode = getStringOrDefault(FEED_OWNER_CODE_KEY),
                stockCode = getStringOrDefault(STOCK_CODE_KEY),
                groupChatId = firstPositive(getLongOrDefault(GROUP_CHAT_ID_KEY),
                    getLongOrDefault(GROUP_CHAT_ID_WHEN_TIP_KEY)),
                videoTalkId = getLongOrDefault(VIDEO_TALK_ID),
                eventId = getLongOrDefault(EVENT_ID),
                ticketNumber = getStringOrDefault(TICKET_NUMBER),
                tippable = getStringOrDefault(TIPPABLE) == "1",
                contentTitle = getStringOrDefault(CONTENT_TITLE),
                contentSubdomainUrl = getStringOrDefault(CONTENT_SUBDOMAIN_URL),
                contentUrl = getStringOrDefault(CONTENT_URL),
                baseBackgroundColor = getStringOrDefault(LORDERIO_BASE_BACKGROUND_COLOR)
            )
        } ?: NoneTarget


        /**
         * Every value is read as a string, and numbers are parsed from that text, so this path
         * fits payloads where all fields arrive as strings.
         */
        fun fromMap(map: Map<String, Any?>): PushTarget {
            // Missing keys read as empty strings through getValue
            val it = map.withDefault { toEmpty(it) }

            Timber.d("mapWithDefault: $it")
            // An empty or non-numeric type string gives null from toIntOrNull and falls back to
            // -1, which matches no branch in create and so produces NoneTarget.
            return create(
                type = (it.getValue(TYPE_KEY) as String).toIntOrNull().orDefault(-1),
                contentId = it.readLong(CONTENT_ID_KEY),
                urlToken = it.getValue(URL_TOKEN_KEY) as String,
                subdomain = it.getValue(SUBDOMAIN_KEY) as String,
                feedOwnerCode = it.getValue(FEED_OWNER_CODE_KEY) as String,

                stockCode = it.getValue(STOCK_CODE_KEY) as String,
                groupChatId = firstPositive(it.readLong(GROUP_CHAT_ID_KEY),
                    it.readLong(GROUP_CHAT_ID_WHEN_TIP_KEY)),
                videoTalkId = it.readLong(VIDEO_TALK_ID),
                eventId = it.readLong(EVENT_ID),
                ticketNumber = it.getValue(TICKET_NUMBER) as String,

                tippable = it.getValue(TIPPABLE) == "1",
                contentTitle = it.getValue(CONTENT_TITLE) as String,
                contentSubdomainUrl = it.getValue(CONTENT_SUBDOMAIN_URL) as String,
                contentUrl = it.getValue(CONTENT_URL) as String,
                baseBackgroundColor = it.getValue(LORDERIO_BASE_BACKGROUND_COLOR) as String

            )
        }

        // Picks the target for a notification type code; targets that fail validation become NoneTarget
        private fun create(
            type: Int,
            contentId: Long,
            urlToken: String,
            subdomain: String,
            feedOwnerCode: String,
            stockCode: String,
            groupChatId: Long,
            videoTalkId: Long,
            eventId: Long,
            ticketNumber: String,
            tippable: Boolean,
            contentTitle: String,
            contentSubdomainUrl: String,
            contentUrl: String,
            baseBackgroundColor: String

        ): PushTarget {
            // Each code appears in only one branch, so branch order does not change the result. A
            // new code must not reuse one already listed, including 0 for news and 100 for
            // TestTarget.
            val pushTarget: PushTarget = when (type) {
                // Codes 3, 6 to 9, 14 and 18 all build targets that carry only contentId and
                // report Article as their activity type.
                ArticleTarget.type -> ArticleTarget(contentId)
                in CommentTarget.types -> CommentTarget(contentId)
                in CommentReplyTarget.types -> CommentReplyTarget(contentId)
                CommentOwnerLikeTarget.type -> CommentOwnerLikeTarget(contentId)
                ArticleTipTarget.type -> ArticleTipTarget(contentId)
                // The payload's contentUrl becomes contentDomainUrl here. Codes 4 and 20 build the
                // same field set but different classes.
                DirectMessageTarget.type -> DirectMessageTarget(
                    contentId = contentId,
                    stockCode = stockCode,
                    tippable = tippable,
                    contentTitle = contentTitle,
                    contentSubdomainUrl = contentSubdomainUrl,
                    contentDomainUrl = contentUrl,
                    baseBackgroundColor = baseBackgroundColor,
                )
                // Code 5 keeps only contentId and reports MessageDetail.
                BirthdayMessageTarget.type -> BirthdayMessageTarget(contentId)
                // The two news codes share one class and differ only in the NoticeNewsType they
                // store.
                NewsTarget.noticeNewsType -> NewsTarget(NoticeNews, contentId)
                NewsTarget.systemNoticeType -> NewsTarget(SystemNotice, contentId)
                // Uses only the three string fields and ignores contentId; an empty value in any
                // of them makes the target invalid.
                BroadcastTarget.type -> BroadcastTarget(urlToken, subdomain, feedOwnerCode)
                in GroupChatTarget.types -> GroupChatTarget(stockCode, groupChatId, contentId)
                // The key is built from the payload's subdomain and video talk id. isValid later
                // requires a non-empty key.subdomain, a positive key.id and a positive eventId.
                GalvaTroOwnerEventTarget.typeCode -> GalvaTroOwnerEventTarget(
                    GalvaTroEventKey(subdomain, videoTalkId),
                    eventId
                )
                // Needs a positive eventId and a non-empty ticket number, or create returns
                // NoneTarget.
                GalvaTroUserEventTarget.typeCode -> GalvaTroUserEventTarget(eventId, ticketNumber)
                DirectMessageTipTarget.type -> DirectMessageTipTarget(
                    contentId = contentId,
                    stockCode = stockCode,
                    tippable = tippable,
                    contentTitle = contentTitle,
                    contentSubdomainUrl = contentSubdomainUrl,
                    contentDomainUrl = contentUrl,
                    baseBackgroundColor = baseBackgroundColor,
                )
                // Ignores every payload field; TestTarget always passes isValid.
                TestTarget.typeCode -> TestTarget
                else -> NoneTarget
            }

            // For example, type 3 with contentId 0 builds ArticleTarget(0), whose isValid is
            // false, so the caller gets NoneTarget. The only invalid target fromBundle or fromMap
            // can return is NoneTarget.
            return if (pushTarget.isValid()) pushTarget else NoneTarget
        }

        /**
         * Default for absent map keys. The key is ignored, so every missing field becomes the
         * empty string, which the isValid checks treat as unset.
         */
        private fun toEmpty(it: String) = ""

        /**
         * A missing key gives "", which toLongOrNull turns into null and the 0L fallback replaces.
         * That 0 then fails every positive-id check in isValid.
         */
        private fun Map<String, Any?>.readLong(key: String) = (getValue(key) as String)
            .toLongOrNull()
            .orDefault(0L)

        /**
         * Only the first value is tested: (0, 55) gives 55 and (12, 55) gives 12. (0, -3) gives
         * -3, which GroupChatTarget.isValid rejects.
         */
        private fun firstPositive(l1: Long, l2: Long) =
            when {
                l1 > 0 -> l1
                else -> l2
            }
    }

    /**
     * Result for unknown codes, null bundles and targets that fail validation. It never passes
     * isValid, reports None and has an empty content key.
     */
    data object NoneTarget : PushTarget() {

        override fun activityType(): ActivityType = None

        override fun isValid(): Boolean = false

        override fun contentKey(): String = ""

        override fun describeContents(): Int = 0

        /**
         * Writes one placeholder int, which createFromParcel consumes before returning the
         * singleton, so the write and read sides stay in step.
         */
        override fun writeToParcel(p0: Parcel, p1: Int) { p0.writeInt(1) }

        override fun toString(): String = "None"

        @JvmField
        val CREATOR: Parcelable.Creator<NoneTarget> = object : Parcelable.Creator<NoneTarget> {
            override fun createFromParcel(parcel: Parcel): NoneTarget {
                parcel.readInt()
                return NoneTarget
            }

            override fun newArray(size: Int): Array<NoneTarget?> = arrayOfNulls(size)
        }
    }

    /**
     * Valid only with a positive contentId, and its parcel is just that one long.
     */
    data class ArticleTarget(
        val contentId: Long,
    ) : PushTarget() {
        override fun activityType(): ActivityType = Article

        override fun isValid(): Boolean = contentId > 0

        override fun contentKey(): String = contentId.toString()

        override fun describeContents(): Int = 0

        override fun writeToParcel(p0: Parcel, p1: Int) { p0.writeLong(contentId) }

        override fun toString(): String = "Article(contentId=$contentId)"

        companion object {
            /**
             * Matched in create; code 3.
             */
            const val type = 3
            @JvmField
            val CREATOR: Parcelable.Creator<ArticleTarget> = object : Parcelable.Creator<ArticleTarget> {
                override fun createFromParcel(parcel: Parcel): ArticleTarget = ArticleTarget(parcel.readLong())
                override fun newArray(size: Int): Array<ArticleTarget?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * Codes 6 and 7 both map here. Because it reports Article, enableShow treats a comment target
     * and an article target with the same id as the same content.
     */
    data class CommentTarget(
        val contentId: Long,
    ) : PushTarget() {
        override fun activityType(): ActivityType = Article

        override fun isValid(): Boolean = contentId > 0

        override fun contentKey(): String = contentId.toString()

        override fun describeContents(): Int = 0

        override fun writeToParcel(p0: Parcel, p1: Int) { p0.writeLong(contentId) }

        override fun toString(): String = "Comment(contentId=$contentId)"

        companion object {
            val types = setOf(6, 7)

            @JvmField
            val CREATOR: Parcelable.Creator<CommentTarget> = object : Parcelable.Creator<CommentTarget> {
                override fun createFromParcel(parcel: Parcel): CommentTarget = CommentTarget(parcel.readLong())
                override fun newArray(size: Int): Array<CommentTarget?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * Codes 8 and 9. Validation, content key and parcel layout are the same as in CommentTarget.
     */
    data class CommentReplyTarget(
        val contentId: Long,
    ) : PushTarget() {
        override fun activityType(): ActivityType = Article

        override fun isValid(): Boolean = contentId > 0

        override fun contentKey(): String = contentId.toString()

        override fun describeContents(): Int = 0

        override fun writeToParcel(p0: Parcel, p1: Int) { p0.writeLong(contentId) }

        override fun toString(): String = "CommentReply(contentId=$contentId)"

        companion object {
            val types = setOf(8, 9)

            @JvmField
            val CREATOR: Parcelable.Creator<CommentReplyTarget> = object : Parcelable.Creator<CommentReplyTarget> {
                override fun createFromParcel(parcel: Parcel): CommentReplyTarget = CommentReplyTarget(parcel.readLong())
                override fun newArray(size: Int): Array<CommentReplyTarget?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * Code 18; same single-long layout and positive-id rule as the other Article targets.
     */
    data class CommentOwnerLikeTarget(
        val contentId: Long,
    ) : PushTarget() {
        override fun activityType(): ActivityType = Article

        override fun isValid(): Boolean = contentId > 0

        override fun contentKey(): String = contentId.toString()

        override fun describeContents(): Int = 0

        override fun writeToParcel(p0: Parcel, p1: Int) { p0.writeLong(contentId) }

        override fun toString(): String = "CommentOwnerLike(contentId=$contentId)"

        companion object {
            const val type = 18

            @JvmField
            val CREATOR: Parcelable.Creator<CommentOwnerLikeTarget> =
                object : Parcelable.Creator<CommentOwnerLikeTarget> {
                    override fun createFromParcel(parcel: Parcel): CommentOwnerLikeTarget = CommentOwnerLikeTarget(parcel.readLong())
                    override fun newArray(size: Int): Array<CommentOwnerLikeTarget?> = arrayOfNulls(size)
                }
        }
    }

    /**
     * Code 14; same single-long layout and positive-id rule as the other Article targets.
     */
    data class ArticleTipTarget(
        val contentId: Long,
    ) : PushTarget() {
        override fun activityType(): ActivityType = Article

        override fun isValid(): Boolean = contentId > 0

        override fun contentKey(): String = contentId.toString()

        override fun describeContents(): Int = 0

        override fun writeToParcel(p0: Parcel, p1: Int) { p0.writeLong(contentId) }

        override fun toString(): String = "ArticleTip(contentId=$contentId)"

        companion object {
            const val type = 14

            @JvmField
            val CREATOR: Parcelable.Creator<ArticleTipTarget> = object : Parcelable.Creator<ArticleTipTarget> {
                override fun createFromParcel(parcel: Parcel): ArticleTipTarget = ArticleTipTarget(parcel.readLong())
                override fun newArray(size: Int): Array<ArticleTipTarget?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * Carries the message id plus display fields from the payload. Only contentId affects validity
     * and the content key, so empty strings in the other fields are still accepted.
     */
    data class DirectMessageTarget(
        val contentId: Long,
        val stockCode: String,
        val tippable: Boolean,
        val contentTitle: String,
        val contentSubdomainUrl: String,
        val contentDomainUrl: String,
        val baseBackgroundColor: String,
    ) : PushTarget() {
        override fun activityType(): ActivityType = MessageBrowserDetail

        override fun describeContents(): Int = 0

        override fun contentKey(): String = contentId.toString()

        override fun isValid(): Boolean = contentId > 0

        /**
         * This field order is the exact order createFromParcel reads. tippable is written as 1 or
         * 0 and read back as any non-zero int meaning true.
         */
        override fun writeToParcel(p0: Parcel, p1: Int) {
            p0.writeLong(contentId)
            p0.writeString(stockCode)
            p0.writeInt(if (tippable) 1 else 0)
            p0.writeString(contentTitle)
            p0.writeString(contentSubdomainUrl)
            p0.writeString(contentDomainUrl)
            p0.writeString(baseBackgroundColor)
        }

        override fun toString(): String =
            "DirectMessage(contentId=$contentId, stockCode=$stockCode, tippable=$tippable, " +
                "contentTitle=$contentTitle, contentSubdomainUrl=$contentSubdomainUrl, " +
                "contentDomainUrl=$contentDomainUrl, baseBackgroundColor=$baseBackgroundColor)"

        companion object {
            const val type = 4

            @JvmField
            val CREATOR: Parcelable.Creator<DirectMessageTarget> = object : Parcelable.Creator<DirectMessageTarget> {
                override fun createFromParcel(parcel: Parcel): DirectMessageTarget {
                    // The !! reads depend on writeToParcel having written non-null strings, which
                    // holds because each string field is non-nullable.
                    return DirectMessageTarget(
                        parcel.readLong(),
                        parcel.readString()!!,
                        parcel.readInt() != 0,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                    )
                }

                override fun newArray(size: Int): Array<DirectMessageTarget?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * Code 20, with the same fields, parcel layout and rules as DirectMessageTarget. As a separate
     * class it fails isDirectMessage and never equals a DirectMessageTarget holding the same
     * values.
     */
    data class DirectMessageTipTarget(
        val contentId: Long,
        val stockCode: String,
        val tippable: Boolean,
        val contentTitle: String,
        val contentSubdomainUrl: String,
        val contentDomainUrl: String,
        val baseBackgroundColor: String,
    ) : PushTarget() {
        override fun activityType(): ActivityType = MessageBrowserDetail

        override fun describeContents(): Int = 0

        override fun contentKey(): String = contentId.toString()

        override fun isValid(): Boolean = contentId > 0

        override fun writeToParcel(p0: Parcel, p1: Int) {
            p0.writeLong(contentId)
            p0.writeString(stockCode)
            p0.writeInt(if (tippable) 1 else 0)
            p0.writeString(contentTitle)
            p0.writeString(contentSubdomainUrl)
            p0.writeString(contentDomainUrl)
            p0.writeString(baseBackgroundColor)
        }

        override fun toString(): String =
            "DirectMessageTip(contentId=$contentId, stockCode=$stockCode, tippable=$tippable, " +
                "contentTitle=$contentTitle, contentSubdomainUrl=$contentSubdomainUrl, " +
                "contentDomainUrl=$contentDomainUrl, baseBackgroundColor=$baseBackgroundColor)"

        companion object {
            const val type = 20

            @JvmField
            val CREATOR: Parcelable.Creator<DirectMessageTipTarget> = object : Parcelable.Creator<DirectMessageTipTarget> {
                override fun createFromParcel(parcel: Parcel): DirectMessageTipTarget {
                    return DirectMessageTipTarget(
                        parcel.readLong(),
                        parcel.readString()!!,
                        parcel.readInt() != 0,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                    )
                }

                override fun newArray(size: Int): Array<DirectMessageTipTarget?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * Code 5. It reports MessageDetail, unlike the MessageBrowserDetail of the direct-message
     * targets, so enableShow never matches it against them.
     */
    data class BirthdayMessageTarget(
        val contentId: Long,
    ) : PushTarget() {
        override fun activityType(): ActivityType = MessageDetail

        override fun describeContents(): Int = 0

        override fun contentKey(): String = contentId.toString()

        override fun isValid(): Boolean = contentId > 0

        override fun writeToParcel(p0: Parcel, p1: Int) { p0.writeLong(contentId) }

        override fun toString(): String = "BirthdayMessage(contentId=$contentId)"

        companion object {
            const val type = 5

            @JvmField
            val CREATOR: Parcelable.Creator<BirthdayMessageTarget> = object : Parcelable.Creator<BirthdayMessageTarget> {
                override fun createFromParcel(parcel: Parcel): BirthdayMessageTarget = BirthdayMessageTarget(parcel.readLong())
                override fun newArray(size: Int): Array<BirthdayMessageTarget?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * The type field records which of the two news codes produced this target; only contentId
     * takes part in validity and the key.
     */
    data class NewsTarget(
        val type: NoticeNewsType,
        val contentId: Long,
    ) : PushTarget() {
        override fun activityType(): ActivityType = NewsDetail

        override fun describeContents(): Int = 0

        override fun contentKey(): String = contentId.toString()

        override fun isValid(): Boolean = contentId > 0

        /**
         * The enum is written by name and restored with valueOf. If a NoticeNewsType constant is
         * renamed, parcels written under the old name fail to read with IllegalArgumentException.
         */
        override fun writeToParcel(p0: Parcel, p1: Int) {
            p0.writeString(type.name)
            p0.writeLong(contentId)
        }

        override fun toString(): String = "News(type=$type, contentId=$contentId)"

        companion object {
            /**
             * Both codes are matched in create. The -1 default for a missing type keeps absent
             * types away from code 0.
             */
            const val systemNoticeType = 25
            const val noticeNewsType = 0

            @JvmField
            val CREATOR: Parcelable.Creator<NewsTarget> = object : Parcelable.Creator<NewsTarget> {
                override fun createFromParcel(parcel: Parcel): NewsTarget = NewsTarget(NoticeNewsType.valueOf(parcel.readString()!!), parcel.readLong())
                override fun newArray(size: Int): Array<NewsTarget?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * Code 10; identified by its url token rather than a numeric id.
     */
    data class BroadcastTarget(
        val urlToken: String,
        val subdomain: String,
        val feedOwnerCode: String,
    ) : PushTarget() {
        override fun activityType(): ActivityType = Broadcast

        override fun describeContents(): Int = 0

        override fun contentKey(): String = urlToken

        /**
         * All three strings must be non-empty. Putting them in a set does not change the result,
         * because all still checks each distinct value.
         */
        override fun isValid(): Boolean = setOf(urlToken, subdomain, feedOwnerCode)
            .all { it.isNotEmpty() }

        override fun writeToParcel(p0: Parcel, p1: Int) {
            p0.writeString(urlToken)
            p0.writeString(subdomain)
            p0.writeString(feedOwnerCode)
        }

        override fun toString(): String =
            "Broadcast(urlToken=$urlToken, subdomain=$subdomain, feedOwnerCode=$feedOwnerCode)"

        companion object {
            const val type = 10

            @JvmField
            val CREATOR: Parcelable.Creator<BroadcastTarget> = object : Parcelable.Creator<BroadcastTarget> {
                override fun createFromParcel(parcel: Parcel): BroadcastTarget = BroadcastTarget(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)

                override fun newArray(size: Int): Array<BroadcastTarget?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * contentKey is groupChatId, not contentId, so enableShow compares chat ids. Validity needs a
     * non-empty stock code and both ids positive.
     */
    data class GroupChatTarget(
        val stockCode: String,
        val groupChatId: Long,
        val contentId: Long,
    ) : PushTarget() {
        override fun activityType(): ActivityType = GroupChat

        override fun describeContents(): Int = 0

        override fun contentKey(): String = groupChatId.toString()

        override fun isValid(): Boolean = stockCode.isNotEmpty() && groupChatId > 0 && contentId > 0

        override fun writeToParcel(p0: Parcel, p1: Int) {
            p0.writeString(stockCode)
            p0.writeLong(groupChatId)
            p0.writeLong(contentId)
        }

        override fun toString(): String =
            "GroupChat(stockCode=$stockCode, groupChatId=$groupChatId, contentId=$contentId)"

        companion object {
            /**
             * Four codes share this target.
             */
            val types = setOf(11, 12, 13, 15)

            @JvmField
            val CREATOR: Parcelable.Creator<GroupChatTarget> = object : Parcelable.Creator<GroupChatTarget> {
                override fun createFromParcel(parcel: Parcel): GroupChatTarget = GroupChatTarget(parcel.readString()!!, parcel.readLong(), parcel.readLong())
                override fun newArray(size: Int): Array<GroupChatTarget?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * Code 16. Its content key is the key's id, and it is valid only when the key's subdomain is
     * set and both the key's id and eventId are positive.
     */
    data class GalvaTroOwnerEventTarget(
        val key: GalvaTroEventKey,
        val eventId: Long,
    ) : PushTarget() {
        override fun activityType() = GalvaTroOwnerEvent

        override fun describeContents(): Int = 0

        override fun contentKey(): String = key.id.toString()

        override fun isValid(): Boolean =
            key.subdomain.isNotEmpty() &&
                key.id > 0 &&
                eventId > 0

        override fun writeToParcel(p0: Parcel, p1: Int) {
            // The key writes its own fields first, and CREATOR reads them back with
            // GalvaTroEventKey.CREATOR before eventId. Any change to the key's parcel format
            // therefore shifts this one too.
            key.writeToParcel(p0, p1)
            p0.writeLong(eventId)
        }

        override fun toString(): String = "GalvaTroOwnerEvent(key=$key, eventId=$eventId)"

        companion object {
            /**
             * A plain val rather than const. create's when can still use it, because Kotlin when
             * branches accept any expression.
             */
            val typeCode = 16

            @JvmField
            val CREATOR: Parcelable.Creator<GalvaTroOwnerEventTarget> = object : Parcelable.Creator<GalvaTroOwnerEventTarget> {
                override fun createFromParcel(parcel: Parcel) = GalvaTroOwnerEventTarget(
                    GalvaTroEventKey.CREATOR.createFromParcel(parcel),
                    parcel.readLong()
                )

                override fun newArray(size: Int) = arrayOfNulls<GalvaTroOwnerEventTarget?>(size)
            }
        }
    }

    /**
     * Code 17; its content key is eventId, and both eventId and ticketNumber must be set for it to
     * be valid.
     */
    data class GalvaTroUserEventTarget(
        val eventId: Long,
        val ticketNumber: String,
    ) : PushTarget() {
        override fun activityType() = GalvaTroUserEvent

        override fun describeContents(): Int = 0

        override fun contentKey(): String = eventId.toString()

        override fun isValid(): Boolean =
            eventId > 0 &&
                ticketNumber.isNotEmpty()

        override fun writeToParcel(p0: Parcel, p1: Int) {
            p0.writeLong(eventId)
            p0.writeString(ticketNumber)
        }

        override fun toString(): String = "GalvaTroUserEvent(eventId=$eventId, ticketNumber=$ticketNumber)"

        companion object {
            val typeCode = 17

            @JvmField
            val CREATOR: Parcelable.Creator<GalvaTroUserEventTarget> = object : Parcelable.Creator<GalvaTroUserEventTarget> {
                override fun createFromParcel(parcel: Parcel) = GalvaTroUserEventTarget(
                    parcel.readLong(),
                    parcel.readString()!!
                )

                override fun newArray(size: Int) = arrayOfNulls<GalvaTroUserEventTarget?>(size)
            }
        }
    }

    /**
     * Always valid and exempt from enableShow's suppression, so a code 100 payload shows whatever
     * arguments enableShow gets.
     */
    data object TestTarget : PushTarget() {
        override fun activityType() = Test
        override fun isValid(): Boolean = true
        override fun contentKey(): String = ""
        override fun describeContents() = 0
        /**
         * Like NoneTarget, writes one placeholder int that CREATOR reads and discards before
         * returning the singleton.
         */
        override fun writeToParcel(p0: Parcel, p1: Int) { p0.writeInt(1) }
        override fun toString(): String = "Test"

        val typeCode = 100

        @JvmField
        val CREATOR: Parcelable.Creator<TestTarget> = object : Parcelable.Creator<TestTarget> {
            override fun createFromParcel(parcel: Parcel): TestTarget {
                parcel.readInt()
                return TestTarget
            }

            override fun newArray(size: Int): Array<TestTarget?> = arrayOfNulls(size)
        }
    }
}
