package start

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.purchase2.startFirebase
import backend.BackendRule
import com.dalvorix.skiyaki.bitfanUser.R
import com.dalvorix.skiyaki.bitfanUser.application.nextIntent
import com.dalvorix.skiyaki.bitfanUser.application.startedFrom
import com.dalvorix.skiyaki.bitfanUser.feature.galvatro.await
import com.dalvorix.skiyaki.bitfanUser.feature.galvatro.open
import com.dalvorix.skiyaki.bitfanUser.feature.login.LoginActivity
import com.dalvorix.skiyaki.bitfanUser.feature.login.LoginEmailActivity
import com.dalvorix.skiyaki.bitfanUser.feature.login.SignUpActivity
import com.dalvorix.skiyaki.bitfanUser.feature.login.SignUpEmailActivity
import com.dalvorix.skiyaki.bitfanUser.ui.main.TabActivity
import com.dalvorix.skiyaki.bitfanUser.ui.other.TopActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * The ways in from the launcher on the phone (360x740dp), by touch: each control is found, checked to be
 * shown, not 0 px, inside its window and the view that a tap at its centre reaches, and only then clicked.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp")
class ScreenWalkTest {
    @get:Rule
    val server = BackendRule()

    @Test
    fun theWaysInFromTheLauncherAreReachedByTouch() {
        startFirebase()
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val splash = open<Activity>(launch).get()
        val top = startedFrom(splash)
        assertEquals(TopActivity::class.java, top.javaClass)
        listOf(R.id.pager, R.id.login_button).forEach { reach(top, it) }
        touch(top, R.id.sign_up_button)

        // Sign up: by email, and on to log in.
        val signUp = startedFrom(top)
        assertEquals(SignUpActivity::class.java, signUp.javaClass)
        listOf(R.id.x_login_button, R.id.facebook_login_button, R.id.term_button).forEach { reach(signUp, it) }
        touch(signUp, R.id.email_sign_up_button)
        val signUpEmail = startedFrom(signUp)
        assertEquals(SignUpEmailActivity::class.java, signUpEmail.javaClass)
        listOf(R.id.back_button, R.id.email, R.id.password, R.id.sign_up_button, R.id.receive_setting_button).forEach { reach(signUpEmail, it) }
        touch(signUp, R.id.login_button)

        // Log in: the bitfan ID dialog, then by email as the seed's fan.
        val login = startedFrom(signUp)
        assertEquals(LoginActivity::class.java, login.javaClass)
        listOf(R.id.back_button, R.id.x_login_button, R.id.facebook_login_button, R.id.sign_up_button).forEach { reach(login, it) }
        touch(login, R.id.bitfan_id_button)
        await("the bitfan ID dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog()
        touch("LoginActivity's dialog", dialog.window!!.decorView, android.R.id.button1)
        await("the dialog to close") { !dialog.isShowing }
        touch(login, R.id.email_login_button)
        val email = startedFrom(login)
        assertEquals(LoginEmailActivity::class.java, email.javaClass)
        touch(email, R.id.password_forget_button)
        val forgot = startedFrom(email)
        listOf(R.id.back_button, R.id.email, R.id.send_button).forEach { reach(forgot, it) }
        reach(email, R.id.mail_activate_button)
        (touch(email, R.id.email) as TextView).text = "fan@example.com"
        (touch(email, R.id.password) as TextView).text = "password123"
        touch(email, R.id.email_login_button)

        // The tabs (a fan has no owner tab) and what each shows.
        val tabs = startedFrom(email)
        assertEquals(TabActivity::class.java, tabs.javaClass)
        for ((tab, shows) in listOf(
            R.id.divider_secondary to listOf(R.id.searchEditText, R.id.homeInfoRecyclerView),
            R.id.content_layout_secondary to listOf(R.id.notice_tabs, R.id.notice_list),
            R.id.content_layout_primary to listOf(R.id.headerIcon, R.id.actionButton, R.id.sectionLayout, R.id.gridView, R.id.recyclerView),
        )) {
            touch(tabs, tab)
            await("the tab's page") { tabs.findViewById<View>(shows.last())?.isShown == true }
            shows.forEach { reach(tabs, it) }
        }
        // My page's settings and profile editor open.
        touch(tabs, R.id.headerIcon)
        nextIntent(tabs)
        touch(tabs, R.id.actionButton)
        nextIntent(tabs)
    }

    private fun touch(screen: Activity, id: Int): View = touch(screen.javaClass.simpleName, screen.window.decorView, id)

    private fun reach(screen: Activity, id: Int): View = reach(screen.javaClass.simpleName, screen.window.decorView, id)

    private fun touch(screen: String, window: View, id: Int): View = reach(screen, window, id).also { it.performClick() }

    /** The control [id] of [screen] as a finger finds it: shown, not 0 px, inside the window and hit at its centre. */
    private fun reach(screen: String, window: View, id: Int): View {
        shadowOf(Looper.getMainLooper()).idle()
        val name = "$screen: ${window.resources.getResourceEntryName(id)}"
        // Of the views with this id (pages kept in hidden tab containers too), the one that shows.
        val found = window.andDescendants().filter { it.id == id }
        val view = found.firstOrNull { it.isShown } ?: found.firstOrNull()
        assertTrue("$name is missing", view != null)
        assertTrue("$name is not shown", view!!.isShown)
        assertTrue("$name is 0 px (${view.width}x${view.height})", view.width > 0 && view.height > 0)
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        assertTrue(
            "$name is off the screen (at ${at[0]},${at[1]} ${view.width}x${view.height} in ${window.width}x${window.height})",
            at[0] >= 0 && at[1] >= 0 && at[0] + view.width <= window.width && at[1] + view.height <= window.height,
        )
        val hit = hit(window, at[0] + view.width / 2f, at[1] + view.height / 2f, view)
        var inside = hit
        while (inside != null && inside !== view) inside = inside.parent as? View
        assertTrue("$name is not reached by a touch at its centre (that reaches ${hit?.let(::describe)})", inside === view)
        return view
    }

    /**
     * The view that a tap at ([x], [y]) of [view] meets first: the topmost shown child under it, then [view] itself if it
     * is the [control], takes clicks or covers what lies below with a background (a bare label lets the tap through).
     */
    private fun hit(view: View, x: Float, y: Float, control: View): View? {
        if (view is ViewGroup) for (child in (0 until view.childCount).map(view::getChildAt).sortedBy { it.z }.asReversed()) {
            val cx = x + view.scrollX - child.left - child.translationX
            val cy = y + view.scrollY - child.top - child.translationY
            if (child.visibility != View.VISIBLE || cx < 0 || cy < 0 || cx >= child.width || cy >= child.height) continue
            hit(child, cx, cy, control)?.let { return it }
        }
        return view.takeIf { it === control || it.isClickable || it.isLongClickable || it.background != null }
    }

    private fun View.andDescendants(): List<View> =
        listOf(this) + (this as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { group.getChildAt(it).andDescendants() } }.orEmpty()

    private fun describe(view: View) =
        view.javaClass.simpleName + if (view.id == View.NO_ID) "" else " " + view.resources.getResourceEntryName(view.id)
}
