/*
 * Checks the owner's user list sheet. One ticket row is switched to unavailable, the owner's event
 * screen is opened as host, and the sheet is shown over it. Once the sheet's adapter holds both
 * users, the list is laid out so that its rows exist and can be read. Rows are compared in talk
 * order, and the canceled label and a half-transparent nickname mark the changed ticket's row.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.galvatro

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.purchase2.signedInClient
import backend.BackendRule
import com.dalvorix.skiyaki.bitfanUser.R
import galvatro.GalvaTroEventKey
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The owner's user list sheet of a talk, shown over the owner's event through the app's graph, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class GalvaTroUserListSheetTest {
    @get:Rule
    val server = BackendRule()

    @Test
    fun theSheetListsAnEventsUsersInTalkOrderWithTheCanceledTicketDimmed() {
        signedInClient("owner@example.com")
        // Ticket 12's row is the one the assertions expect to see canceled and dimmed, in second
        // place.
        server.state.table("video_talk_tickets").byId(12)!!["ticket_status"] = "unavailable"
        val host = open<GalvaTroOwnerEventActivity>(
            GalvaTroIntentFactory().createLiveScheduleIntent(RuntimeEnvironment.getApplication(), GalvaTroEventKey("owner01", 1), 101)).get()
        val sheet = GalvaTroUserFragment.newInstance(101)
        sheet.show(host.supportFragmentManager, null)
        val list = { sheet.requireView().findViewById<RecyclerView>(R.id.recyclerView) }
        // sheet.view is checked first, since requireView throws until the sheet's view has been
        // created.
        await("the users") { sheet.view != null && list().adapter?.itemCount == 2 }
        // A RecyclerView creates no child rows until it is measured and laid out. A 1080 by 1920
        // area gives room for both rows.
        list().measure(0, 0)
        list().layout(0, 0, 1080, 1920)
        val rows = (0 until list().childCount).map { list().getChildAt(it) }
        assertEquals(listOf("1 Fan One", "2 Owner One"), rows.map {
            it.findViewById<TextView>(R.id.number).text.toString() + " " + it.findViewById<TextView>(R.id.nickname).text
        })
        assertEquals(listOf(View.GONE, View.VISIBLE), rows.map { it.findViewById<View>(R.id.ticketCanceledLabel).visibility })
        assertEquals(0.5f, rows[1].findViewById<View>(R.id.nickname).alpha)
    }
}
