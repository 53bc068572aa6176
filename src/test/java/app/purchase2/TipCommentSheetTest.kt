package app.purchase2

import android.os.Looper
import android.widget.TextView
import app.common.res.StringRes
import backend.BackendRule
import com.dalvorix.skiyaki.bitfanUser.R
import com.dalvorix.skiyaki.bitfanUser.feature.galvatro.await
import org.junit.Assert.assertEquals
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
 * the store page instead and nothing is bought, and the unsent comment goes back to the article when it closes.
 */
@RunWith(RobolectricTestRunner::class)
class TipCommentSheetTest {
    @get:Rule
    val server = BackendRule()

    @Before
    fun setUp() {
        signedInClient()
    }

    @Test
    fun withNoStoreTheSheetOffersTheStorePageAndHandsTheUnsentCommentBack() {
        val (activity, article) = tipFromArticle("Lovely diary")
        val message = activity.getString(StringRes.ok_dialog_message)
        await("the store's answer") { ShadowDialog.getLatestDialog()?.findViewById<TextView>(android.R.id.message)?.text?.toString() == message }

        // The sheet restored the article's draft; an edit goes back to the article when the sheet closes.
        val sheet = activity.supportFragmentManager.fragments.filterIsInstance<CommentDialogFragment>().single()
        val edit = sheet.requireView().findViewById<TextView>(R.id.input)
        assertEquals("Lovely diary", edit.text.toString())
        edit.text = "Lovely diary!"
        sheet.dismiss()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("Lovely diary!", activity.text)
        // Nothing was bought: the article's hearts are as they were.
        assertEquals("45", article.tipCount.text.toString())
    }
}
