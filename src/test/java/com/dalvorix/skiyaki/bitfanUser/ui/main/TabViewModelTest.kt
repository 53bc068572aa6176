/*
 * Builds TabViewModel from its real dependencies over HTTP against a BackendRule server, with no
 * mocks. First it logs in and stores the auth so that UserAuthInterceptor signs every later
 * request. The unread notice count is read straight from the server's notification_messages table.
 * The test then checks two things: that refreshAll publishes that count to countState, and that
 * refreshIfStale within the same minute does not fetch again.
 */
package com.dalvorix.skiyaki.bitfanUser.ui.main

import android.os.Looper
import app.account.api.AppPreferences
import app.account.api.AuthRepository
import app.account.api.MultiAccountSettingRepository
import app.account.api.NoticeRepository
import app.account.api.OwnerLorderioRepository
import app.account.api.OwnerLorderioState
import app.account.api.PushTokenFetcher
import app.account.api.UserRepository
import app.account.api.bitfanUserApi
import app.account.api.saveAuth
import app.auth2.UserAuthInterceptor
import app.contract.AuthSettingProvider
import app.contract.FlavorProvider
import app.core.CrashReporter
import app.core.LanguagePreferences
import app.lorderio.TokenSyncUseCase
import app.lorderio.UserUseCase
import app.multiaccount.ui.MultiAccountSwitchedUserManager
import app.purchase2.MemoryStore
import app.purchase2.PurchaseFlow
import app.purchase2.PurchaseManager
import app.purchase2.PurchaseRepository
import app.purchase2.PurchaseRestorer
import app.purchase2.SubscriptionPurchaseFlow
import backend.BackendRule
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import multiaccount.MultiAccountSettingAccessor
import multiaccount.MultiAccountSettingService
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The main tabs' view model as the graph builds it, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TabViewModelTest {
    @get:Rule
    val server = BackendRule()

    @Test
    fun theTabsStartWithTheUnreadNoticeCountAndRefreshItAtMostOnceAMinute() {
        val app = RuntimeEnvironment.getApplication()
        val prefs = AppPreferences(app)
        val auth = AuthRepository(bitfanUserApi(), AuthSettingProvider(), prefs)
        // The login result must be saved to prefs before the authenticated client below is used,
        // because the interceptor reads its credentials from prefs.
        prefs.saveAuth(runBlocking { auth.loginWithToken("fan@example.com", "password123") })
        val api = bitfanUserApi(OkHttpClient.Builder().addInterceptor(UserAuthInterceptor(prefs)).build())
        // Unconfined runs each launched coroutine in the calling thread until its first
        // suspension, which keeps the repositories' work in the test thread where possible.
        val scope = CoroutineScope(Dispatchers.Unconfined)
        val users = UserRepository(api, scope, MemoryStore(null))
        val state = OwnerLorderioState(scope, users, OwnerLorderioRepository(api, scope, MemoryStore(null)))
        val crash = CrashReporter(app, state, LanguagePreferences(prefs))
        val billing = PurchaseManager(app, crash)
        val purchases = PurchaseRepository(api)
        val shot = PurchaseFlow(billing, purchases, crash)
        val subscription = SubscriptionPurchaseFlow(billing, purchases, crash)
        val settings = MultiAccountSettingService(prefs, state, MultiAccountSettingRepository(prefs, FlavorProvider()), FlavorProvider())
        val viewModel = TabViewModel(UserUseCase(state, users), NoticeRepository(api), PurchaseRestorer(purchases, billing, shot, subscription, crash),
            subscription, shot, LanguagePreferences(prefs), TokenSyncUseCase(PushTokenFetcher(), prefs, auth),
            MultiAccountSwitchedUserManager(), MultiAccountSettingAccessor(settings), users)
        // The expected count is user 1's rows whose already_read is false. It must be positive, or
        // the later staleness check would prove nothing.
        val unread = server.state.table("notification_messages").filter { it.long("user_id") == 1L && !it.bool("already_read") }.size
        assertTrue(unread > 0)

        viewModel.refreshAll()
        assertEquals(unread, await { viewModel.countState.value })

        // Every notice is marked read on the server. A real refetch would therefore drop the
        // count, so a value that stays the same shows that no request went out.
        server.state.table("notification_messages").filter { it.long("user_id") == 1L }.forEach { it["already_read"] = true }
        viewModel.refreshIfStale()
        // The test idles the main looper for about half a second so that any refresh
        // refreshIfStale did start has time to land before the assertion.
        repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(25) }
        assertEquals(unread, viewModel.countState.value)
    }

    /**
     * Polls up to 200 times at 25 ms, about five seconds in all, idling the main looper each time.
     * It returns the first non-null value and otherwise fails with an AssertionError.
     */
    private fun <T> await(read: () -> T?): T {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            read()?.let { return it }
            Thread.sleep(25)
        }
        throw AssertionError("nothing came")
    }
}
