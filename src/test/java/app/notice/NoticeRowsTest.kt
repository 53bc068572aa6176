/*
 * Builds NoticeInfoController's rows into a real RecyclerView in Robolectric and checks the texts,
 * the read mark, the fade-out view, the divider rows, the empty row and the click callback.
 * buildModels is fed fixed notices, and the list is laid out by hand so every row exists as a
 * child view.
 */
package app.notice

import android.app.Application
import android.view.View
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.currency.Meta
import app.groupchat2.GroupChatKey
import com.dalvorix.skiyaki.bitfanUser.R
import com.dalvorix.skiyaki.bitfanUser.models.data.AppDate
import notice.NoticeInfo
import notice.NoticeOrigin
import notice.NoticeType
import notice.NoticeType2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The notice list's rows as NoticeInfoController builds them: texts by type, the read mark that
 * showing a row sets, the empty row, and a tap handing the notice on.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NoticeRowsTest {
    /**
     * A lifecycle owner fixed at RESUMED, given to the controller.
     */
    private val owner = object : LifecycleOwner {
        override val lifecycle = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
    }
    /**
     * An AppCompat theme around the application context, so the row layouts find the theme
     * attributes they inflate with.
     */
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), androidx.appcompat.R.style.Theme_AppCompat)

    /**
     * Every notice has the same owner origin, chat key and date. Only the id, type, read flag, tip
     * count and comment flag vary.
     */
    private fun notice(id: Long, type: NoticeType2, read: Boolean, tips: Int = 0, comment: Boolean = false) = NoticeInfo(
        id, type, 10, 20, GroupChatKey("owner01", 1), AppDate("2026-12-13 10:00:00"), read, tips, comment,
        NoticeOrigin("Owner One", ""), null,
    )

    /**
     * Attaches the controller as the adapter before building models, then measures the list
     * exactly at 1080 by 4000 and lays it out, so all rows become children.
     */
    private fun show(controller: NoticeInfoController, items: List<NoticeInfo>): RecyclerView {
        val list = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context) }
        list.adapter = controller
        controller.buildModels(items, Meta(1, 0, 1, items.size))
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        return list
    }

    @Test
    fun rowsShowTheirTextAndShowingAnUnreadRowMarksItRead() {
        var clicked: NoticeInfo? = null
        val unread = notice(1, NoticeType2.Comment, read = false)
        val read = notice(2, NoticeType2.ContentTip, read = true, tips = 3, comment = true)
        // The All tab, with a callback that records the tapped notice.
        val list = show(NoticeInfoController(owner, NoticeType.All) { clicked = it }, listOf(unread, read))

        // Each notice is followed by a divider row.
        assertEquals(4, list.adapter!!.itemCount)
        val first = list.getChildAt(0)
        assertEquals("Owner One commented on your post.", first.findViewById<TextView>(R.id.notice_message_text).text.toString())
        // Binding the unread row set alreadyRead on the very object that was passed in.
        assertTrue(unread.alreadyRead)
        // The fade-out view shows on the first row and is gone on the row that was already read.
        assertEquals(View.VISIBLE, first.findViewById<View>(R.id.notice_fadeout_view).visibility)

        // Index 2 is the second notice, because index 1 is the first notice's divider.
        val second = list.getChildAt(2)
        // The text includes the tip count, 3, and mentions the comment.
        assertEquals("Owner One sent 3 tips with a comment.", second.findViewById<TextView>(R.id.notice_message_text).text.toString())
        assertEquals(View.GONE, second.findViewById<View>(R.id.notice_fadeout_view).visibility)

        first.performClick()
        // The callback receives the same instance that was built into the list.
        assertSame(unread, clicked)
    }

    @Test
    fun anEmptyListShowsOneRowNamedAfterTheTab() {
        // With no notices, the Message tab gives a single empty row whose text is the tab's name.
        val list = show(NoticeInfoController(owner, NoticeType.Message) {}, emptyList())
        assertEquals(1, list.adapter!!.itemCount)
        assertEquals("Messages", list.getChildAt(0).findViewById<TextView>(R.id.notice_empty_text).text.toString())
    }
}
