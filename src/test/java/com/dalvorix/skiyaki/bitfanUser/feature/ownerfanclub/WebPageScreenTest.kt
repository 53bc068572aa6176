/*
 * Drives the owner's web pages against a per-test BackendRule server with the owner signed in.
 * Pages are found as single fragments in an activity's fragment manager, and they count as loaded
 * once their WebView shadow records a URL. Links are tested by calling the page's
 * shouldOverrideUrl directly instead of loading anything. The first test goes through the article
 * list's add sheet twice: once for the editor page and its terms dialog, once for a confirmed
 * broadcast. The second opens the identification page over the tabs.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.ownerfanclub

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.webkit.WebView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import app.analytics.ShareUrlBuilder
import app.dialogs.WebDialogFragment
import app.purchase2.signedInClient
import backend.BackendRule
import com.dalvorix.skiyaki.bitfanUser.R
import com.dalvorix.skiyaki.bitfanUser.feature.broadcast.BroadcastPrepareActivity
import com.dalvorix.skiyaki.bitfanUser.feature.galvatro.await
import com.dalvorix.skiyaki.bitfanUser.feature.setting.SettingIdentificationActivity
import com.dalvorix.skiyaki.bitfanUser.ui.main.TabActivity
import java.time.Duration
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
import org.robolectric.shadows.ShadowDialog

/**
 * The owner's web pages through the app's graph, signed in as the seed's owner against the backend stand-in: the
 * article list's add sheet opens the new-article page (whose terms link opens in its own web dialog) or the
 * broadcast list; the identification page opens the about page and its link the setting screen.
 */
@RunWith(RobolectricTestRunner::class)
class WebPageScreenTest {
    @get:Rule
    val server = BackendRule()

    @Before
    fun setUp() {
        signedInClient("owner@example.com")
    }

    /**
     * Searches only the activity's top-level fragments. It gives null when there are none, or more
     * than one, of type T.
     */
    private inline fun <reified T> FragmentActivity.shown(): T? = supportFragmentManager.fragments.filterIsInstance<T>().singleOrNull()

    /**
     * Returns null until the dialog has a view. After that it gives the last URL the shadowed
     * WebView was asked to load.
     */
    private fun WebDialogFragment.loaded(): String? = view?.let { shadowOf(it.findViewById<WebView>(R.id.webView)).lastLoadedUrl }

    private fun ArticleListContainerActivity.openAddSheet(): View {
        // The plus button takes one tap in a while (setClickAction).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // After the two seconds of looper time, this single tap is one the button accepts.
        findViewById<View>(R.id.tabsImageView2).performClick()
        // The sheet counts as open once its view exists.
        await("the add sheet") { shown<AddArticleBottomSheet>()?.view != null }
        return shown<AddArticleBottomSheet>()!!.requireView()
    }

    @Test
    fun theAddSheetOpensTheNewArticlePageWithItsTermsDialogOrTheBroadcastList() {
        val activity = Robolectric.buildActivity(ArticleListContainerActivity::class.java, ArticleListContainerActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get()
        activity.openAddSheet().findViewById<View>(R.id.editor_button).performClick()
        // Waits until the page exists and its WebView has loaded a URL.
        await("the new article page") { activity.shown<WebPageFragment>()?.loaded() != null }
        val page = activity.shown<WebPageFragment>()!!
        assertEquals(ShareUrlBuilder.getNewArticleUrl(activity), page.loaded())
        // Choosing the editor closes the add sheet.
        assertEquals(null, activity.shown<AddArticleBottomSheet>())

        val terms = ShareUrlBuilder.getTermsUrl(activity)
        // True means the page handles the terms link itself instead of navigating its WebView
        // there.
        assertTrue(page.shouldOverrideUrl(page.requireView().findViewById(R.id.webView), terms))
        await("the terms dialog") { page.childFragmentManager.fragments.any { it is WebDialogFragment } }
        val dialog = page.childFragmentManager.fragments.single { it is WebDialogFragment }
        // The terms dialog gets its address through the "url" argument.
        assertEquals(terms, dialog.requireArguments().getString("url"))
        // Dismissing the page at once clears the way for the add sheet's second opening.
        page.dismissNow()

        // The owner has a broadcast starting soon: the broadcast item asks first, and OK goes to the broadcast list for a new one.
        activity.openAddSheet().findViewById<View>(R.id.broadcast_layout).performClick()
        // Idling lets the broadcast confirm dialog show before it is read as the latest dialog.
        shadowOf(Looper.getMainLooper()).idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Peeking leaves the intent queued, so it can be read on the next line.
        await("the broadcast list") { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(BroadcastPrepareActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun theIdentificationPageOpensTheAboutPageAndItsLinkOpensTheSettingScreen() {
        val tabs = Robolectric.buildActivity(TabActivity::class.java, TabActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get()
        // A null tag is allowed. The test finds the page by type through shown.
        IdentificationWebFragment.create(tabs).show(tabs.supportFragmentManager, null)
        await("the about page") { tabs.shown<IdentificationWebFragment>()?.loaded() != null }
        val page = tabs.shown<IdentificationWebFragment>()!!
        assertEquals(ShareUrlBuilder.getAboutUrl(tabs), page.loaded())

        // The app-scheme link is intercepted instead of loaded, and it starts the identification
        // setting screen.
        assertTrue(page.shouldOverrideUrl(page.requireView().findViewById(R.id.webView), "bitfanuser://identification"))
        assertEquals(SettingIdentificationActivity::class.java.name, shadowOf(tabs).nextStartedActivity.component?.className)
    }
}
