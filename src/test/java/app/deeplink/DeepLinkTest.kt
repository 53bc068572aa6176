/*
 * Checks DeepLink.parse, which chooses the link type from the URI host and reads its query
 * parameters. It returns NoneLink for a null URI, an unknown host, a missing token or an id that
 * is not a number.
 */
package app.deeplink

import android.app.Application
import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The links the splash routes by: the host picks the link, and a link missing what it needs is no link. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeepLinkTest {

    /**
     * Lets the cases be written as strings. The null case calls DeepLink.parse directly.
     */
    private fun parse(link: String) = DeepLink.parse(Uri.parse(link))

    @Test
    fun activationAndResetLinksCarryTheirTokens() {
        assertEquals(DeepLink.ActivateLink("abc"), parse("bitfan://bitfan_activate?confirmation_token=abc"))
        assertEquals(DeepLink.PasswordResetLink("xyz"), parse("bitfan://reset_password_token?reset_password_token=xyz"))
    }

    @Test
    fun aGroupChatLinkReadsItsIdsAndAnOptionalContent() {
        assertEquals(DeepLink.GroupChatLink("S1", 7, null), parse("bitfan://group_chat?stock_code=S1&chatroom_id=7"))
        // content_id is optional: it is null when absent and read as a number like chatroom_id
        // when present.
        assertEquals(DeepLink.GroupChatLink("S1", 7, 9), parse("bitfan://group_chat?stock_code=S1&chatroom_id=7&content_id=9"))
    }

    @Test
    fun unknownHostsAndLinksMissingWhatTheyNeedAreNoLink() {
        assertEquals(DeepLink.NoneLink, DeepLink.parse(null))
        assertEquals(DeepLink.NoneLink, parse("bitfan://somewhere_else?x=1"))
        assertEquals(DeepLink.NoneLink, parse("bitfan://bitfan_activate"))
        // chatroom_id=abc is not a number, so the whole link becomes NoneLink rather than a link
        // without an id.
        assertEquals(DeepLink.NoneLink, parse("bitfan://group_chat?stock_code=S1&chatroom_id=abc"))
        // owner_broadcasting_list needs no parameters to be a link.
        assertEquals(DeepLink.BroadcastListLink, parse("bitfan://owner_broadcasting_list"))
    }
}
