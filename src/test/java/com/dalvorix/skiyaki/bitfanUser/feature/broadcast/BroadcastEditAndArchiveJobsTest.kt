package com.dalvorix.skiyaki.bitfanUser.feature.broadcast

import android.os.Looper
import android.view.View
import android.view.WindowInsets
import android.webkit.WebChromeClient
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.account.api.BroadcastRepository
import app.broadcast.ArchiveInputData
import app.purchase2.signedInApi
import backend.BackendRule
import com.dalvorix.skiyaki.bitfanUser.R
import com.dalvorix.skiyaki.bitfanUser.feature.galvatro.await
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The owner's list of own broadcasts and the archive jobs through the app's graph, each screen opened by the
 * intent the app builds for it, on the backend stand-in: the list shows the live, reserved and archived
 * broadcasts under the reservation pager and a tap on the archive opens its screen; a fan watches an archive with
 * its comments, and full screen without the system bars; the owner edits an archive, which is read back.
 */
@RunWith(RobolectricTestRunner::class)
class BroadcastEditAndArchiveJobsTest {
    @get:Rule
    val server = BackendRule()
    private lateinit var repository: BroadcastRepository

    @Before
    fun setUp() {
        // The owner's session, saved for the app as its sign-in does.
        repository = BroadcastRepository(signedInApi("owner@example.com"))
    }

    @Test
    fun theOwnersListShowsLiveReservedAndArchivedBroadcastsAndATapOnTheArchiveOpensIt() {
        val app = RuntimeEnvironment.getApplication()
        val list = Robolectric.buildActivity(BroadcastListActivity::class.java,
            BroadcastIntentFactory().createBroadcastSettingsIntent(app)).setup().get()
        val rows = list.findViewById<RecyclerView>(R.id.recycler_view)
        // The reservation pager, then one row a broadcast, each scrolled to.
        await("the rows") { rows.adapter?.itemCount == 4 }
        val row = { position: Int -> rows.scrollToPosition(position); shadowOf(Looper.getMainLooper()).idle(); rows.findViewHolderForAdapterPosition(position)!!.itemView }
        val titles = (1 until 4).map { row(it).findViewById<TextView>(R.id.headlineText).text.toString() }
        assertEquals(listOf("Live talk", "Next week's talk", "Last month's talk"), titles)

        row(3).performClick()
        val watch = shadowOf(list).nextStartedActivity
        assertEquals(BroadcastArchiveActivity::class.java.name, watch.component?.className)
        assertEquals("arch0003", watch.getParcelableExtra<ArchiveInputData>("inputData")!!.urlToken)
    }

    @Test
    fun aFanWatchesAnArchiveWithItsComments() {
        val app = RuntimeEnvironment.getApplication()
        runBlocking { BroadcastRepository(signedInApi()).postBroadcastComment("owner01", "arch0003", "Thanks for the talk") }
        val intent = BroadcastIntentFactory().createBroadcastEditIntent(app, ArchiveInputData(false, "arch0003", false, "owner01", "Owner One", ""))
        val archive = Robolectric.buildActivity(BroadcastArchiveActivity::class.java, intent).setup().get()
        val comments = archive.findViewById<TextView>(R.id.broadcast_archive_comments)
        await("the comments") { comments.text.endsWith(": Thanks for the talk") }
        assertEquals("Last month's talk", archive.findViewById<TextView>(R.id.broadcast_archive_title).text.toString())
        assertEquals("https://media.invalid/archive/arch0003.mp4",
            shadowOf(archive.findViewById<android.webkit.WebView>(R.id.broadcast_archive_player)).lastLoadedUrl)
    }

    @Test
    fun anArchivePlayedFullScreenHidesTheSystemBarsUntilItLeavesFullScreen() {
        val app = RuntimeEnvironment.getApplication()
        val intent = BroadcastIntentFactory().createBroadcastEditIntent(app, ArchiveInputData(false, "arch0003", false, "owner01", "Owner One", ""))
        val archive = Robolectric.buildActivity(BroadcastArchiveActivity::class.java, intent).setup().get()
        // The player's page enters and leaves full screen through the web view's chrome client.
        val chrome = shadowOf(archive.findViewById<android.webkit.WebView>(R.id.broadcast_archive_player)).webChromeClient
        fun barsShown() = (archive.window.insetsController!!.requestedVisibleTypes and WindowInsets.Type.systemBars()) != 0
        assertTrue(barsShown())
        chrome.onShowCustomView(View(archive), WebChromeClient.CustomViewCallback {})
        assertFalse(barsShown())
        chrome.onHideCustomView()
        assertTrue(barsShown())
    }

    @Test
    fun theOwnerEditsAnArchiveAndHidesIt() {
        val app = RuntimeEnvironment.getApplication()
        val edit = Robolectric.buildActivity(BroadcastEditArchiveActivity::class.java,
            BroadcastEditArchiveActivity.newIntent(app, true, "arch0003")).setup().get()
        val title = edit.findViewById<EditText>(R.id.broadcast_edit_archive_title)
        val showStatus = edit.findViewById<CheckBox>(R.id.broadcast_edit_archive_show_status)
        await("the archive") { title.text.toString() == "Last month's talk" }
        assertEquals(true, showStatus.isChecked)

        title.setText("Renamed")
        edit.findViewById<EditText>(R.id.broadcast_edit_archive_description).setText("Edited")
        showStatus.isChecked = false
        edit.findViewById<Button>(R.id.broadcast_edit_archive_save).performClick()
        await("the screen closing") { edit.isFinishing }

        val saved = runBlocking { repository.getBroadcastByKey("arch0003") }
        assertEquals("Renamed", saved.title)
        assertEquals("Edited", saved.description)
        assertFalse(saved.archive.showStatus)
    }
}
