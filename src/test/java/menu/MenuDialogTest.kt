/*
 * Opens MenuDialogFragment over a host activity that implements ActionListener, taps one cell, and
 * checks that the host gets the action paired with the data given to newInstance and that the
 * dialog is gone. The host's chosen list is the only state read back. The main looper is idled
 * after show and after the click so that fragment transactions and click handling finish before
 * each assertion.
 */
package menu

import android.graphics.Rect
import android.os.Looper
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.common.res.StringRes
import com.dalvorix.skiyaki.bitfanUser.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import widget.ActionButton

/** A screen that opens a menu and handles the chosen action under one of the listener's names. */
class MenuHostActivity : FragmentActivity(), ActionListener {
    /**
     * Every action the menu hands over, in arrival order, with its data.
     */
    val chosen = mutableListOf<Pair<ActionKind, Parcelable?>>()

    override fun onMenuAction(type: ActionKind, param: Parcelable?) {
        chosen += type to param
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MenuDialogTest {
    /**
     * Collects ActionButtons depth first in child order, so the list follows the order of the
     * cells in the view tree.
     */
    private fun View.cells(): List<ActionButton> = when (this) {
        is ActionButton -> listOf(this)
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).cells() }
        else -> emptyList()
    }

    @Test
    fun tappingACellClosesTheMenuAndHandsTheActionWithTheMenusDataToTheHost() {
        val controller = Robolectric.buildActivity(MenuHostActivity::class.java)
        // The theme is set on the built activity before setup() creates it, so its views inflate
        // under AppTheme.
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.setup().get()
        val cells = listOf(MenuAction.Copy to StringRes.copy, MenuAction.Share to StringRes.share).toMenuCells(activity)
        // The data the host must receive unchanged with the chosen action.
        val data = Rect(1, 2, 3, 4)

        val menu = MenuDialogFragment.newInstance(cells, Rect(0, 100, 50, 150), data, true)
        menu.show(activity.supportFragmentManager, "menu")
        shadowOf(Looper.getMainLooper()).idle()

        val shown = menu.requireView().cells()
        assertEquals(listOf(activity.getString(StringRes.copy), activity.getString(StringRes.share)), shown.map { it.text.toString() })
        // Taps the second cell, Share; the host must record only (Share, data), and no fragment
        // tagged "menu" may remain.
        shown[1].performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf<Pair<ActionKind, Parcelable?>>(MenuAction.Share to data), activity.chosen)
        assertNull(activity.supportFragmentManager.findFragmentByTag("menu"))
    }
}
