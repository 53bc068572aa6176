/*
 * Takes the app from a signed-in launch to the owner tab and gives the owner-tab tests their
 * shared steps: open the page, follow a tapped item to the screen it starts, gather every fragment
 * on screen, and tap a menu cell. openOwnerTab runs first, since every other helper works on the
 * page it returns. openedScreen takes the activity's next started intent off the shadow's queue,
 * so each start can be read only once.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.ownerfanclub

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.article.databinding.CardListBinding
import app.purchase2.signedInClient
import com.dalvorix.skiyaki.bitfanUser.R
import com.dalvorix.skiyaki.bitfanUser.feature.galvatro.await
import com.dalvorix.skiyaki.bitfanUser.feature.ownerfanclub.databinding.OwnerTopFragmentBinding
import com.dalvorix.skiyaki.bitfanUser.feature.splash.SplashActivity
import menu.MenuDialogFragment
import com.dalvorix.skiyaki.bitfanUser.ui.main.TabActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The seed's owner signed in and started from the launcher, switched to the owner tab: its page once its site has loaded. */
internal fun openOwnerTab(): OwnerTopFragment {
    // The sign-in comes before the splash is built, so the splash starts with a session already in
    // place.
    signedInClient("owner@example.com")
    val app = RuntimeEnvironment.getApplication()
    val splash = Robolectric.buildActivity(SplashActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
    // Peeking leaves the intent queued, so the next line can still take it with
    // nextStartedActivity.
    await("the main tabs") { shadowOf(splash).peekNextStartedActivity() != null }
    val tabs = Robolectric.buildActivity(TabActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
    lateinit var page: OwnerTopFragment
    await("the owner tab") {
        // The tap repeats on every poll until the page is shown. singleOrNull gives null for zero
        // or for several pages, so the loop keeps waiting in both cases.
        tabs.findViewById<View>(R.id.divider_bottom).performClick()
        tabs.supportFragmentManager.fragments.filterIsInstance<OwnerTopFragment>().singleOrNull()?.takeIf { it.view?.isShown == true }?.also { page = it } != null
    }
    // A non-empty hintText shows that the site has loaded. The tests read their counts only after
    // this point.
    await("the site") { page.requireView().findViewById<TextView>(R.id.hintText).text.isNotEmpty() }
    return page
}

/** The owner tab's [item] tapped: the screen it starts, built from its intent. */
internal fun <T : Activity> openFromOwnerTab(type: Class<T>, item: (OwnerTopFragmentBinding) -> View): T {
    val page = openOwnerTab()
    item(OwnerTopFragmentBinding.bind(page.requireView())).performClick()
    return page.openedScreen(type)
}

/** The screen that [page] started last, built from its intent. */
internal fun <T : Activity> Fragment.openedScreen(type: Class<T>): T {
    // nextStartedActivity removes the intent it returns. A second call for the same tap gets the
    // following start, or null.
    val intent: Intent = shadowOf(requireActivity()).nextStartedActivity
    assert(intent.component?.className == type.name) { "opened ${intent.component}" }
    return Robolectric.buildActivity(type, intent).setup().get()
}

/** Every fragment the page's screen holds, sheets and their own pages included. */
internal fun Fragment.allOnScreen(): List<Fragment> {
    // Walks the tree depth first, listing each fragment before its children. A sheet that holds
    // one list page gives [sheet, page].
    fun FragmentManager.all(): List<Fragment> = fragments.flatMap { listOf(it) + it.childFragmentManager.all() }
    return requireActivity().supportFragmentManager.all()
}

/** The menu that [page] opened, once shown, with its cell titled [title] tapped. */
internal fun Fragment.tapMenuCell(title: String) {
    lateinit var menu: MenuDialogFragment
    await("the menu") { allOnScreen().filterIsInstance<MenuDialogFragment>().singleOrNull()?.also { menu = it }?.view != null }
    // Only the direct children of itemListContainer are searched. first throws if no TextView
    // there carries the title.
    CardListBinding.bind(menu.requireView()).itemListContainer.children.first { (it as? TextView)?.text == title }.performClick()
}
