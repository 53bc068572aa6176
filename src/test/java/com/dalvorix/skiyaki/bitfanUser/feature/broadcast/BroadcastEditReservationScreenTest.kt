/*
 * Runs the reservation editor in Robolectric against a BackendRule server, then reads the stored
 * reservation back through a BroadcastRepository signed in as the owner. Each sheet's fragment can
 * only be found after the main looper has run its pending fragment transactions, so every row
 * click is followed by an idle before the sheet is looked up. Anything that depends on the backend
 * or on a sheet handing its value back is polled with await instead of being checked once. The
 * steps must come in this order: edit in a sheet, close the sheet, and only then save, because a
 * sheet's value reaches the screen only when it closes.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.broadcast

import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.account.api.BroadcastRepository
import app.broadcast.CommentVisibility
import app.purchase2.signedInApi
import backend.BackendRule
import com.dalvorix.skiyaki.bitfanUser.R
import com.dalvorix.skiyaki.bitfanUser.feature.galvatro.await
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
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
 * The owner edits a reservation on its screen, through the app's graph and opened by the intent the list builds
 * for it: the screen loads the reservation from the backend stand-in, the platform is picked in its bottom sheet,
 * the title and description come back from their editors, and saving stores them and closes the screen.
 */
@RunWith(RobolectricTestRunner::class)
class BroadcastEditReservationScreenTest {
    /**
     * JUnit starts this server before each test and stops it after; the screen writes to it and
     * the repository reads from it, which is what the final assertions rely on.
     */
    @get:Rule
    val server = BackendRule()
    /**
     * Built fresh in setUp for every test, so no test sees a repository left over from another.
     */
    private lateinit var repository: BroadcastRepository

    @Before
    fun setUp() {
        // The owner's session, saved for the app as its sign-in does.
        repository = BroadcastRepository(signedInApi("owner@example.com"))
    }

    @Test
    fun theOwnerEditsAReservation() {
        val app = RuntimeEnvironment.getApplication()
        val intent = BroadcastEditReservationActivity.createIntent(app, "resv0002")
        val activity = Robolectric.buildActivity(BroadcastEditReservationActivity::class.java, intent).setup().get()
        val title = activity.findViewById<TextView>(R.id.title)
        // The reservation loads in the background, so the title is polled; the same view is read
        // again later to check the edited title.
        await("the reservation's title") { title.text.toString() == "Next week's talk" }
        assertEquals("Public", activity.findViewById<TextView>(R.id.platformText).text.toString())

        // The platform row opens the platform sheet; the pick reaches the screen when it closes.
        activity.findViewById<android.view.View>(R.id.platformLayout).performClick()
        // Without this idle, the sheet's fragment is not yet in the manager and single() below
        // throws; it also throws if more than one sheet is open.
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = (activity as FragmentActivity).supportFragmentManager.fragments
            .filterIsInstance<PlatformBottomSheetFragment>().single()
        sheet.requireView().findViewById<android.view.View>(R.id.platformLimitedLayout).performClick()
        sheet.requireView().findViewById<android.view.View>(R.id.backButton).performClick()
        // Polled rather than asserted, since the pick reaches the screen only after the back
        // button has closed the sheet.
        await("the picked platform") { activity.findViewById<TextView>(R.id.platformText).text.toString() == "Limited" }

        // The title and description come back from their editor sheets when these close.
        activity.findViewById<android.view.View>(R.id.titleContainer).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val titleSheet = activity.supportFragmentManager.fragments.filterIsInstance<BroadcastTitleBottomSheet>().single()
        titleSheet.requireView().findViewById<EditText>(R.id.title).setText("Moved talk")
        titleSheet.requireView().findViewById<android.view.View>(R.id.backButton).performClick()
        await("the edited title") { title.text.toString() == "Moved talk" }
        activity.findViewById<android.view.View>(R.id.descriptionLayout).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val descriptionSheet = activity.supportFragmentManager.fragments.filterIsInstance<DescriptionBottomSheet>().single()
        val description = descriptionSheet.requireView().findViewById<EditText>(R.id.description)
        // The description sheet opens already filled with the loaded reservation's description,
        // which proves the load reached it.
        assertEquals("Next week's talk description", description.text.toString())
        description.setText("Moved to the next month")
        descriptionSheet.requireView().findViewById<android.view.View>(R.id.backButton).performClick()
        // Idled rather than awaited because no view is checked for the description; running the
        // looper lets the closing sheet hand it back before save is tapped.
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<android.view.View>(R.id.saveButton).performClick()
        // The screen finishing is the only sign the save round trip has ended, so the backend is
        // read only after this.
        await("the screen closing") { activity.isFinishing }

        val saved = runBlocking { repository.getBroadcastByKey("resv0002") }
        assertEquals("Moved talk", saved.title)
        assertEquals("Moved to the next month", saved.description)
        assertEquals(CommentVisibility.Limited, saved.platform)
        // Nothing in this test touches showViewCount, so this checks that saving the other fields
        // leaves it true.
        assertTrue(saved.showViewCount)
    }
}
