/*
 * Round-trips what the broadcast channel carries through JSON with BroadcastRtmMessage.parse.
 * Comments and tips are built with CommentOrTip.fromComment and sent with toJson. Each parsed
 * message is then narrowed to its expected subtype. Enquetes are read from raw JSON and turned
 * into a summary with toSummary, both with and without the viewer's answer. The last test checks
 * that each message shape maps to its own subtype and that unmatched or unreadable text becomes
 * BroadcastRtmMessage.None.
 */
package com.dalvorix.skiyaki.bitfanUser.models.data.broadcast

import app.broadcast.BroadcastComment
import app.campaign.CampaignId
import com.dalvorix.skiyaki.bitfanUser.models.data.broadcast.BroadcastRtmMessage.Enquete.Companion.toSummary
import com.dalvorix.skiyaki.bitfanUser.models.data.user.RelatedUser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** What the broadcast channel carries: comments and tips, enquetes, their cancelling and the end. */
class BroadcastRtmMessageTest {

    @Test
    fun aCommentOrTipSentByOneViewerIsReadBackByTheOthers() {
        val user = RelatedUser(nickname = "fan", iconUrl = "icon")
        // The tip is built with a tip count of 3 and an amount of 1.5. The count survives the
        // round trip and sets hasTips.
        val tip = BroadcastComment(3, 1.5f, "JPY", true, false, "cheers", user, CampaignId.createInvalid())
        val received = BroadcastRtmMessage.parse(BroadcastRtmMessage.CommentOrTip.fromComment(tip, 7).toJson())
        val comment = (received as BroadcastRtmMessage.CommentOrTip).toComment()
        assertEquals("cheers", comment.body)
        assertEquals("fan", comment.user.nickname)
        assertTrue(comment.hasTips)
        assertEquals(3, comment.tipCount)

        // without a tip only the comment is sent, and the reader sees no tip
        val plain = BroadcastRtmMessage.CommentOrTip.fromComment(tip.copy(tipCount = 0), 7).toJson()
        val read = (BroadcastRtmMessage.parse(plain) as BroadcastRtmMessage.CommentOrTip).toComment()
        assertFalse(read.hasTips)
        assertEquals(0.0f, read.amount)
    }

    @Test
    fun anEnqueteIsReadWithItsChoicesAndTheViewersAnswer() {
        val json = """{"created_questionnaire":{"id":5,"title":"Which?","finish_at":"2026-12-13 20:00:00",
            "choices":[{"id":1,"title":"A"},{"id":2,"title":"B"}],"answered":[{"id":2,"title":"B"}]}}"""
        // The answered list holds choice 2, so the summary carries choiceId 2 and hasChoiceId is
        // true. The choices keep the order they had in the JSON.
        val enquete = (BroadcastRtmMessage.parse(json) as BroadcastRtmMessage.Enquete).toSummary()
        assertEquals(5, enquete.enqueteId)
        assertEquals(listOf("A", "B"), enquete.choices.map { it.text })
        assertEquals(2L, enquete.choiceId)
        assertTrue(enquete.hasChoiceId())

        // Emptying only the answered array makes the same enquete unanswered, so choiceId becomes
        // null.
        val unanswered = json.replace(""""answered":[{"id":2,"title":"B"}]""", """"answered":[]""")
        val open = (BroadcastRtmMessage.parse(unanswered) as BroadcastRtmMessage.Enquete).toSummary()
        assertNull(open.choiceId)
        assertFalse(open.hasChoiceId())
    }

    @Test
    fun eachShapeIsRecognisedAndAnythingElseIsNone() {
        // A bare memberId object is read as Join, and the id is copied unchanged.
        assertEquals("m1", (BroadcastRtmMessage.parse("""{"memberId":"m1"}""") as BroadcastRtmMessage.Join).memberId)
        assertTrue(BroadcastRtmMessage.parse(BroadcastRtmMessage.Finish.create().toJson()) is BroadcastRtmMessage.Finish)
        assertTrue(BroadcastRtmMessage.parse("""{"deleted_questionnaire":{"id":5}}""") is BroadcastRtmMessage.EnqueteCancel)
        // an enquete without an id, a finish set to false and broken text are none of them
        assertEquals(BroadcastRtmMessage.None, BroadcastRtmMessage.parse("""{"created_questionnaire":{"title":"x"}}"""))
        assertEquals(BroadcastRtmMessage.None, BroadcastRtmMessage.parse("""{"finish":false}"""))
        assertEquals(BroadcastRtmMessage.None, BroadcastRtmMessage.parse("not json"))
    }
}
