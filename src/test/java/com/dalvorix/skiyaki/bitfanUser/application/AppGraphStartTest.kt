/*
 * Starts the app through its manifest application and launcher intent against the test backend,
 * then follows the screens it opens. Helpers build the splash, wait for the intent it sends and
 * start that screen, read the latest dialog, and find the visible tab page. The tests cover a new
 * start and a signed-in start, the offline and update dialogs, deep links, tab switching and a
 * push message's banner. StoreUpdateCheck shadows the Play Core factory, so the update check is
 * answered by a FakeAppUpdateManager. The top-level helpers are shared with other tests.
 */
package com.dalvorix.skiyaki.bitfanUser.application

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.widget.TextView
import app.common.res.StringRes
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDialog
import org.junit.Assert.assertNull
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.deeplink.DeepLink
import app.followers.HomeFragment
import app.purchase2.signedInClient
import backend.BackendRule
import com.dalvorix.skiyaki.bitfanUser.databinding.ViewPushMessageBinding
import com.dalvorix.skiyaki.bitfanUser.feature.article.ArticleActivity
import com.dalvorix.skiyaki.bitfanUser.feature.galvatro.await
import com.dalvorix.skiyaki.bitfanUser.feature.mypage.MyPageFragment
import com.dalvorix.skiyaki.bitfanUser.feature.notice.NoticeTabsFragment
import com.dalvorix.skiyaki.bitfanUser.feature.ownerfanclub.OwnerTopFragment
import com.dalvorix.skiyaki.bitfanUser.feature.splash.SplashActivity
import com.dalvorix.skiyaki.bitfanUser.feature.lorderio.OwnerActivity
import com.dalvorix.skiyaki.bitfanUser.ui.main.TabActivity
import com.dalvorix.skiyaki.bitfanUser.ui.other.TopActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The start through the app's own wiring: the manifest's application (MApplication, which builds and injects
 * itself from Z6.ComponentHolder) and the launcher intent, against the backend stand-in; then the main tabs.
 */
@RunWith(RobolectricTestRunner::class)
class AppGraphStartTest {
    /**
     * The backend starts before each test, so signing in and launching always reach a running
     * server.
     */
    @get:Rule
    val server = BackendRule()

    /** The splash as the launcher starts it. */
    private fun launch(): SplashActivity {
        val app = RuntimeEnvironment.getApplication()
        // The manifest must name MApplication, so the start goes through the app's own graph.
        assertTrue(app is MApplication)
        // Uses the launcher intent the manifest declares; the test fails here if there is none.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // setup runs the activity through create, start, resume and visible.
        return Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()
    }

    /** Starts the launcher and returns the screen it goes on to, started from the intent it sent. */
    private fun launchAndFollow(): Activity = startedFrom(launch())

    private fun shownDialogMessage(): String? {
        // Waits until the latest dialog is showing before its message view is read.
        await("a dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        // Returns null when the dialog has no android.R.id.message view or that view has no text.
        return ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message)?.text?.toString()
    }

    /** The tab page that shows (its container is the visible one). */
    private fun shownPage(tabs: TabActivity): Class<out Fragment> {
        lateinit var page: Fragment
        // Waits until exactly one fragment's view is shown; while several or none are shown,
        // singleOrNull gives null and the wait goes on.
        await("a tab page") { tabs.supportFragmentManager.fragments.singleOrNull { it.view?.isShown == true }?.also { page = it } != null }
        return page.javaClass
    }

    @Test
    fun aNewUserIsLedFromTheLauncherToTheTopScreen() {
        val top = launchAndFollow()
        assertEquals(TopActivity::class.java, top.javaClass)
        // Checks that the screen is attached and visible, not only created.
        assertTrue(top.window.decorView.isShown)
    }

    @Test
    fun aSignedInOwnerLandsOnTheMainTabsAtHomeAndSwitchesToTheTappedTab() {
        signedInClient("owner@example.com")
        val tabs = launchAndFollow() as TabActivity
        assertEquals(HomeFragment::class.java, shownPage(tabs))
        // The owner tab.
        tabs.findViewById<android.view.View>(com.dalvorix.skiyaki.bitfanUser.R.id.divider_bottom).performClick()
        assertEquals(OwnerTopFragment::class.java, shownPage(tabs))
        // The notice tab.
        tabs.findViewById<android.view.View>(com.dalvorix.skiyaki.bitfanUser.R.id.content_layout_secondary).performClick()
        assertEquals(NoticeTabsFragment::class.java, shownPage(tabs))
    }

    @Test
    fun aSignedInStartWithNoConnectionStopsOnTheOfflineDialog() {
        signedInClient()
        // With no active network, the start sees no connection.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        val splash = launch()
        // It says what happened: the connection.
        assertTrue(shownDialogMessage()!!.contains("network connection"))
        // Reads the same dialog again: its message must be exactly that string resource.
        assertEquals(splash.getString(StringRes.titled_ok_dialog_message), shownDialogMessage())
        // No next screen was started, so the start stopped on the dialog.
        assertNull(shadowOf(splash).peekNextStartedActivity())
    }

    @Test
    @Config(shadows = [StoreUpdateCheck::class], instrumentedPackages = ["com.google.android.play.core.appupdate"])
    fun anUpdateTheStoreOffersAboveTheMinimumVersionStopsOnTheUpdateDialog() {
        // Set before launch, because the shadowed factory returns this object to whatever creates
        // an update manager.
        StoreUpdateCheck.store = FakeAppUpdateManager(RuntimeEnvironment.getApplication()).apply { setUpdateAvailable(2) }
        // Rewrites that row's value in the backend's remote_config table before launch; the test
        // fails here if the row is missing.
        server.state.table("remote_config").find { it.string("key") == "bitfanUser_android_version" }!!["value"] = "6.0.0"
        val splash = launch()
        assertEquals(splash.getString(StringRes.infoDialogMessage), shownDialogMessage())
        assertTrue(shownDialogMessage()!!.contains("update"))
        assertNull(shadowOf(splash).peekNextStartedActivity())
    }

    @Test
    fun theTabsOpenedForTheUsersTalkListStartOnMyPage() {
        signedInClient()
        // Opens TabActivity directly, with the deep link as its scheme and without the splash.
        val intent = TabActivity.createIntent(RuntimeEnvironment.getApplication(), urlScheme = DeepLink.UserTalkListLink)
        val tabs = Robolectric.buildActivity(TabActivity::class.java, intent).setup().get()
        assertEquals(MyPageFragment::class.java, shownPage(tabs))
    }

    @Test
    fun anOwnerStartedFromTheSiteManagementLinkLandsOnTheOwnerTab() {
        signedInClient("owner@example.com")
        // The link resolves to the splash, which then starts the tabs.
        val tabs = startedFrom(openLink("bitfan://site_management") as SplashActivity) as TabActivity
        assertEquals(OwnerTopFragment::class.java, shownPage(tabs))
    }

    @Test
    fun aFanStartedFromAnOwnerLinkLandsOnTheOwnersPage() {
        signedInClient()
        val splash = openLink("bitfan://owner_detail_direct?feed_owner_code=owner01") as SplashActivity
        // Only the intent is checked; the owner screen itself is not started.
        assertEquals(OwnerActivity::class.java.name, nextIntent(splash).component!!.className)
    }

    @Test
    fun aPushMessageShowsItsBannerOnTheTabsAndATapOpensItsArticle() {
        signedInClient()
        val tabs = Robolectric.buildActivity(TabActivity::class.java, TabActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get()
        // The banner slides in and out at once here (animations take no time): catch it as it is added.
        var banner: View? = null
        (tabs.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup).setOnHierarchyChangeListener(
            object : ViewGroup.OnHierarchyChangeListener {
                // Keeps the last child added to the content's first child, even if that child is
                // removed again at once.
                override fun onChildViewAdded(parent: View, child: View) { banner = child }
                override fun onChildViewRemoved(parent: View, child: View) {}
            })
        // The message's data goes into a Bundle that is wrapped directly in a RemoteMessage.
        val push = Bundle().apply {
            putString("gcm.n.e", "1")
            putString("gcm.n.title", "An owner")
            putString("gcm.n.body", "A new article")
            putString("notification_type", "3")
            putString("content_id", "1")
        }
        // The service that Firebase hands a message to: the one the package manager finds for its messaging event.
        val event = Intent("com.google.firebase.MESSAGING_EVENT").setPackage(tabs.packageName)
        // Resolves the service the manifest declares for the messaging event; the test fails here
        // if there is none.
        val service = tabs.packageManager.resolveService(event, 0)!!.serviceInfo.name
        // Creates the service and hands it the message directly, without Firebase's delivery.
        Robolectric.buildService(Class.forName(service).asSubclass(FirebaseMessagingService::class.java), event).create().get()
            .onMessageReceived(RemoteMessage(push))
        await("the push banner") { banner != null }
        // The banner's title must show the message body.
        assertEquals("A new article", ViewPushMessageBinding.bind(banner!!).title.text.toString())
        banner!!.performClick()
        // Pops the tabs' next started activity: the tap must have opened ArticleActivity.
        assertEquals(ArticleActivity::class.java.name, shadowOf(tabs).nextStartedActivity.component?.className)
    }
}

/** Play Core's update check answered by the test's fake store (the real one binds to the Play Store, which is not here). */
@Implements(AppUpdateManagerFactory::class)
class StoreUpdateCheck {
    companion object {
        /**
         * Must be set before the app asks for an update manager; reading it while unset throws.
         */
        lateinit var store: FakeAppUpdateManager

        /**
         * JvmStatic gives the shadow a static create that matches the factory's static method.
         */
        @JvmStatic
        @Implementation
        fun create(context: Context): AppUpdateManager = store
    }
}

/** The intent of the screen that [from] starts, once it has started one. */
fun nextIntent(from: Activity): Intent {
    // Background loads answer on other threads; the screens route on the main looper.
    await("the next screen") { shadowOf(from).peekNextStartedActivity() != null }
    // Pops the intent that the wait only peeked at, so a later call sees the next one.
    return shadowOf(from).nextStartedActivity
}

/** The screen that the package manager finds for a tapped link of the app (as from a mail or a browser), started from it. */
fun openLink(link: String): Activity {
    // BROWSABLE limits the match to activities whose filters accept links opened from a browser.
    val intent = Intent(Intent.ACTION_VIEW, android.net.Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE)
    val found = RuntimeEnvironment.getApplication().packageManager.resolveActivity(intent, 0)!!.activityInfo
    // setClassName makes the intent explicit for the resolved activity, as the system would
    // deliver it.
    return Robolectric.buildActivity(Class.forName(found.name).asSubclass(Activity::class.java), intent.setClassName(found.packageName, found.name)).setup().get()
}

/** Starts the screen that [from] starts, from the intent it sent. */
fun startedFrom(from: Activity): Activity = nextIntent(from).let {
    // Loads the class named in the sent intent's component and starts it with that intent; an
    // implicit intent fails here.
    Robolectric.buildActivity(Class.forName(it.component!!.className).asSubclass(Activity::class.java), it).setup().get()
}
