/*
 * Opens the seed's first article through tipFromArticle over a draft and waits for the dialog that
 * reports the missing store. It edits the draft in the CommentDialogFragment sheet and closes the
 * sheet, then checks that the edit reached the activity and that the tip count is unchanged. Last,
 * it presses the dialog's positive button and checks the VIEW intent and its address. The steps
 * run in this order because each one acts on the state the previous one leaves.
 */
package app.purchase2

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.common.res.StringRes
import backend.BackendRule
import com.dalvorix.skiyaki.bitfanUser.R
import com.dalvorix.skiyaki.bitfanUser.feature.galvatro.await
import java.net.URI
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The tip comment sheet of an article, through the app's graph, opened by the article's tip button, against the
 * backend stand-in signed in as the seed's fan: the tips on sale load, the store is missing so the sheet offers
 * the store page instead and nothing is bought, and the unsent comment goes back to the article when it closes;
 * the offer's OK opens the site at its well-formed address.
 */
@RunWith(RobolectricTestRunner::class)
class TipCommentSheetTest {
    @get:Rule
    val server = BackendRule()

    @Before
    fun setUp() {
        // Only the side effects are kept: Firebase set up and the sign-in saved in AppPreferences.
        // The returned client is discarded.
        signedInClient()
    }

    @Test
    fun withNoStoreTheSheetOffersTheStorePageAndHandsTheUnsentCommentBack() {
        val (activity, article) = tipFromArticle("Lovely diary")
        val message = activity.getString(StringRes.ok_dialog_message)
        // Polls until the latest dialog's message view shows the ok_dialog_message string, which
        // shows that the store has answered.
        await("the store's answer") { ShadowDialog.getLatestDialog()?.findViewById<TextView>(android.R.id.message)?.text?.toString() == message }

        // The sheet restored the article's draft; an edit goes back to the article when the sheet closes.
        val sheet = activity.supportFragmentManager.fragments.filterIsInstance<CommentDialogFragment>().single()
        val edit = sheet.requireView().findViewById<TextView>(R.id.input)
        assertEquals("Lovely diary", edit.text.toString())
        edit.text = "Lovely diary!"
        sheet.dismiss()
        // Idling runs the dismissal callbacks queued on the main looper, so the edited draft
        // reaches the activity before it is checked.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("Lovely diary!", activity.text)
        // Nothing was bought: the article's hearts are as they were.
        assertEquals("45", article.tipCount.text.toString())

        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val site = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, site.action)
        // The URI constructor throws URISyntaxException on a malformed address, which fails the
        // test.
        val address = URI(site.dataString) // a malformed address throws
        assertEquals("https", address.scheme)
        // Passing the address as the message puts the actual address in the failure report.
        assertTrue(address.toString(), address.host.endsWith("example.com"))
    }
}
