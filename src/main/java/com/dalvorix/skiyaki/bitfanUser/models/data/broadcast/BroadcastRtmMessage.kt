/*
 * Models the messages exchanged over the broadcast real-time channel, covering the join notice,
 * comment or tip, questionnaire start and cancel, and broadcast finish, plus a None fallback.
 * Outgoing messages are built through create or fromComment and turned into text with toJson.
 * Incoming text goes through parse, which decodes the same string into each subtype in turn. Every
 * field has a default, so a decode can succeed even when the text carries none of that subtype's
 * keys. A per-type check then decides whether the decoded value is really that message.
 */
package com.dalvorix.skiyaki.bitfanUser.models.data.broadcast

import app.broadcast.BroadcastComment
import app.campaign.CampaignId
import app.core.JsonConfig
import com.dalvorix.skiyaki.bitfanUser.models.data.AppDate
import com.dalvorix.skiyaki.bitfanUser.models.data.user.RelatedUser
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString
import logging.AppLogger

@Serializable
sealed class BroadcastRtmMessage {

    @Serializable
    data class Join(val memberId: String = "") : BroadcastRtmMessage() {
        fun toJson(): String {
            return JsonConfig.createJson().encodeToString(serializer(), this)
        }

        val hasMemberId: Boolean
            get() = memberId.isNotEmpty()

        companion object {
            fun create(memberId: String): Join {
                return Join(memberId)
            }
        }
    }

    @Serializable
    data class CommentOrTip(
        val account: Account = Account(),
        val content: String = "",
        @SerialName("owner_flag") val ownerFlag: Boolean = false,
        val tip: Tip? = null,
    ) : BroadcastRtmMessage() {

        /**
         * A tip with zero hearts counts as no tip, so Tip(heartCount = 0, amount = 5.0f) is
         * ignored by toJson, hasContent and toComment alike.
         */
        private fun hasTip(): Boolean {
            return tip != null && tip!!.heartCount > 0
        }

        /**
         * Without a usable tip, the message is re-encoded as CommentForSend, whose tip is an empty
         * map instead of the null or zero-heart Tip held here.
         */
        fun toJson(): String {
            // tipを含んでいる場合はそのまま変換して送付するが
            // tip無しの場合はコメントのみ送付
            return if (hasTip()) {
                JsonConfig.createJson().encodeToString(serializer(), this)
            } else {
                val commentForSend = CommentForSend(
                    account = account,
                    content = content,
                    ownerFlag = ownerFlag,
                )
                JsonConfig.createJson().encodeToString(CommentForSend.serializer(), commentForSend)
            }
        }

        /**
         * parse uses this to accept a comment: either non-empty text or a tip with at least one
         * heart.
         */
        fun hasContent(): Boolean {
            return content.isNotEmpty() || hasTip()
        }

        /**
         * The isBlocked argument is written into ownFlag. Tip fields fall back to 0, 0.0f and ""
         * when hasTip is false, and the campaign id is always the invalid one.
         */
        fun toComment(isBlocked: Boolean = false) = BroadcastComment(
            tipCount = if (hasTip()) tip!!.heartCount else 0,
            amount = if (hasTip()) tip!!.amount else 0.0f,
            currency = if (hasTip()) tip!!.currency else "",
            ownFlag = isBlocked,
            ownerFlag = ownerFlag,
            body = content,
            user = RelatedUser(
                nickname = account.name,
                iconUrl = account.image
            ),
            campaignId = CampaignId.createInvalid(),
        )

        companion object {
            // The account id is passed in separately because only nickname and iconUrl are taken
            // from comment.user. A Tip is built only when comment.hasTips is true.
            fun fromComment(comment: BroadcastComment, id: Long): CommentOrTip {
                return CommentOrTip(
                    account = Account(
                        id = id,
                        name = comment.user.nickname,
                        image = comment.user.iconUrl,
                    ),
                    content = comment.body,
                    ownerFlag = comment.ownerFlag,
                    tip = when (comment.hasTips) {
                        true -> Tip(
                            heartCount = comment.tipCount,
                            amount = comment.amount,
                            currency = comment.currency,
                        )
                        false -> {
                            null
                        }
                    }
                )
            }
        }
    }

    @Serializable
    data object None : BroadcastRtmMessage()

    @Serializable
    data class Account(
        val id: Long = 0,
        val name: String = "",
        val image: String = ""
    )

    @Serializable
    data class CommentForSend(
        val account: Account,
        val content: String,
        @SerialName("owner_flag") val ownerFlag: Boolean,
        val tip: Map<String, String> = emptyMap(),
    )

    @Serializable
    data class Tip(
        val heartCount: Int = 0,
        val amount: Float = 0.0f,
        val currency: String = ""
    )

    @Serializable
    data class Enquete(
        @SerialName("created_questionnaire")
        val createdQuestionnaire: BroadcastEnqueteDetailResponse = BroadcastEnqueteDetailResponse(),
    ) : BroadcastRtmMessage() {

        /**
         * choiceId is the id of the first answered choice, or null when the list is empty.
         */
        private fun toSummary(detail: BroadcastEnqueteDetailResponse): BroadcastEnquete {
            // finishAt is wrapped in AppDate as received, so an empty default string goes straight
            // into endDate.
            return BroadcastEnquete(
                enqueteId = detail.id,
                question = detail.title,
                endDate = AppDate(detail.finishAt),
                choices = detail.choices.map { it.toChoiceOption() },
                choiceId = detail.answered.firstOrNull()?.id,
            )
        }

        private fun Choice.toChoiceOption(): BroadcastEnquete.Choice {
            return BroadcastEnquete.Choice(
                id = id,
                text = title,
                rate = rate
            )
        }

        /**
         * Whether the questionnaire counts as live is decided entirely by BroadcastEnquete.isValid
         * on the mapped summary.
         */
        fun isActive(): Boolean {
            return toSummary(createdQuestionnaire).isValid()
        }

        companion object {
            /**
             * Gives callers outside the class access to the private toSummary, always applied to
             * createdQuestionnaire.
             */
            fun Enquete.toSummary(): BroadcastEnquete {
                return toSummary(createdQuestionnaire)
            }
        }

        @Serializable
        data class BroadcastEnqueteDetailResponse(
            val id: Long = 0,
            val title: String = "",
            @SerialName("finish_at") val finishAt: String = "",
            val choices: List<Choice> = listOf(),
            val answered: List<Choice> = listOf(),
        )

        @Serializable
        data class Choice(
            val id: Long = 0,
            val title: String = "",
            val rate: Int = 0,
        )
    }

    @Serializable
    data class EnqueteCancel(
        @SerialName("deleted_questionnaire")
        val deletedQuestionnaire: BroadcastEnqueteCancelDetailResponse = BroadcastEnqueteCancelDetailResponse(),
    ) : BroadcastRtmMessage() {

        /**
         * An id of 0 is the default, so a message without a deleted_questionnaire id is never
         * treated as a cancel.
         */
        fun isCancellable(): Boolean {
            return deletedQuestionnaire.id > 0
        }

        @Serializable
        data class BroadcastEnqueteCancelDetailResponse(
            val id: Long = 0,
        )
    }

    @Serializable
    data class Finish(val finish: Boolean = false) : BroadcastRtmMessage() {
        fun toJson(): String {
            return JsonConfig.createJson().encodeToString(serializer(), this)
        }

        companion object {
            fun create(): Finish {
                // parse only returns a Finish whose flag is true, so messages meant to end the
                // broadcast should be built here.
                return Finish(finish = true)
            }
        }
    }

    companion object {
        /**
         * The order of the checks matters, because the first check that passes wins. For example,
         * text carrying both a memberId and content is returned as Join, never as CommentOrTip.
         */
        fun parse(json: String): BroadcastRtmMessage {
            try {
                val join = JsonConfig.createJson().decodeFromString<Join>(json)
                if (join.hasMemberId) {
                    return join
                }
                val commentOrTip = JsonConfig.createJson().decodeFromString<CommentOrTip>(json)
                if (commentOrTip.hasContent()) {
                    return commentOrTip
                }
                val finish = JsonConfig.createJson().decodeFromString<Finish>(json)
                if (finish.finish) {
                    return finish
                }
                // Reached only when the text was neither a join, a comment or tip, nor a finish.
                // It is checked before the cancel message.
                val enquete = JsonConfig.createJson().decodeFromString<Enquete>(json)
                if (enquete.isActive()) {
                    return enquete
                }
                val enqueteCancel = JsonConfig.createJson().decodeFromString<EnqueteCancel>(json)
                if (enqueteCancel.isCancellable()) {
                    return enqueteCancel
                }
            } catch (exception: Exception) {
                // If any decode throws, the remaining candidates are skipped. The error is logged
                // and the text becomes None.
                AppLogger.e(exception)
            }
            // None is also the result when every decode succeeds but no check passes.
            return None
        }
    }
}
