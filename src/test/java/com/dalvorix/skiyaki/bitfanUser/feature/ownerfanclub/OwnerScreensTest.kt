package com.dalvorix.skiyaki.bitfanUser.feature.ownerfanclub

import app.follower.Follower
import app.lorderio.FollowerListFetcher
import app.account.api.OwnerRepository
import app.garreza.FollowerViewModel
import app.garreza.GarreZaListBottomSheetViewModel
import app.account.api.GarreZaFetcher
import app.sns.GarreZaType
import app.purchase2.MemoryStore
import android.app.AlertDialog
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModel
import app.account.api.OwnerApiRepository
import app.account.api.OwnerLorderioRepository
import app.account.api.OwnerLorderioState
import app.account.api.UserRepository
import app.article.list.EdgeToEdgeHelper
import app.article3.ChannelSettingViewModel
import app.article3.OwnerLorderioViewModel2
import app.lorderio.OwnerLorderioUpdater
import androidx.appcompat.widget.SwitchCompat
import com.google.android.material.button.MaterialButton
import app.article3.TipHistoryBinder
import app.article3.TipHistoryListener
import app.article3.TipViewModel
import app.account.api.TipFetcher
import app.ranking.TipHistory
import app.tips.adapter.TipHistoryAdapter2
import androidx.recyclerview.widget.RecyclerView
import app.di2.L_2
import backend.BackendServer
import com.dalvorix.skiyaki.bitfanUser.R
import com.dalvorix.skiyaki.bitfanUser.feature.galvatro.ScreenGraphApp
import com.dalvorix.skiyaki.bitfanUser.models.data.owner.OwnerLorderio
import com.dalvorix.skiyaki.bitfanUser.models.data.owner.Stock
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.internal.GeneratedComponent
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import app.purchase2.signedInApi

/** The owner's screens through their Hilt bases and injectors, signed in as an owner, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ScreenGraphApp::class)
class OwnerScreensTest {

    private lateinit var server: BackendServer
    private lateinit var followers: FollowerViewModel
    private lateinit var garreZa: GarreZaFetcher

    @Before
    fun setUp() {
        server = BackendServer.start().pointAppHere()
        val api = signedInApi("owner@example.com")
        val scope = CoroutineScope(Dispatchers.Unconfined)
        garreZa = GarreZaFetcher(api)
        followers = FollowerViewModel(OwnerRepository(api), FollowerListFetcher(OwnerRepository(api), OwnerLorderioRepository(api, scope, MemoryStore(null))))
        // The owner's own fan club, as the app keeps it once the owner has signed in.
        val ownerLorderio = OwnerLorderio(feedOwnerCode = "owner01", stock = Stock(code = "owner01"))
        val userState = OwnerLorderioState(scope, UserRepository(api, scope, MemoryStore(null)), OwnerLorderioRepository(api, scope, MemoryStore(ownerLorderio)))
        val viewModels: Map<Class<*>, Provider<ViewModel>> = mapOf(
            ChannelSettingViewModel::class.java to Provider<ViewModel> { ChannelSettingViewModel(OwnerApiRepository(api)) },
            TipViewModel::class.java to Provider<ViewModel> { TipViewModel(TipFetcher(api)) },
            OwnerLorderioViewModel2::class.java to Provider<ViewModel> {
                OwnerLorderioViewModel2(OwnerLorderioUpdater(userState, OwnerLorderioRepository(api, scope, MemoryStore(null))), OwnerApiRepository(api))
            },
        )
        ScreenGraphApp.screenGraph = java.util.function.Function {
            object : ActivityComponent, GeneratedComponent, DefaultViewModelFactories.ActivityEntryPoint, ChannelSettingInjector,
                TipHistoryListener, BaseOwnerLorderioActivity.Injector {
                override fun getHiltInternalFactoryFactory() =
                    ScreenGraphApp.viewModelFactories(viewModels)

                override fun inject(activity: ChannelSettingActivity) {
                    ya.c_2.a(activity, EdgeToEdgeHelper(L_2()))
                    Z7.i1_2.a(activity, userState)
                }

                override fun inject(activity: SiteSettingActivity) {
                    ya.c_2.a(activity, EdgeToEdgeHelper(L_2()))
                }

                override fun onTipHistoryLoaded(activity: TipUserHistoryActivity) {
                    ya.c_2.a(activity, EdgeToEdgeHelper(L_2()))
                    TipHistoryBinder.bindTipHistory(activity, userState)
                }
            }
        }
    }

    @After
    fun tearDown() = server.stop()

    private fun idleUntil(done: () -> Boolean) {
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) break
            Thread.sleep(50)
        }
    }

    @Test
    fun theChannelSettingSavesTheSpotifyKeywordAndShowsIt() {
        val activity = Robolectric.buildActivity(ChannelSettingActivity::class.java, ChannelSettingActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get()
        val label = activity.findViewById<TextView>(R.id.detailTitleId)
        // The seeded Spotify setting is inactive: its label is hidden.
        idleUntil { label.visibility == View.GONE }
        assertEquals(View.GONE, label.visibility)

        activity.findViewById<View>(R.id.spotify_area).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.findViewById<EditText>(R.id.w0).setText("aoi_music")
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idleUntil { label.visibility == View.VISIBLE }

        assertEquals(View.VISIBLE, label.visibility)
        assertEquals("aoi_music", label.text.toString())
        val saved = server.state.table("channel_settings").find { it.string("stock_code") == "owner01" && it.string("code") == "spotify" }!!
        assertEquals("aoi_music", saved.string("keyword"))
        assertEquals("active", saved.string("hash_tag_status"))
    }

    @Test
    fun theSiteSettingsShowTheOwnersSiteAndSavingPostsTheChanges() {
        val activity = Robolectric.buildActivity(SiteSettingActivity::class.java, SiteSettingActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get()
        val name = activity.findViewById<EditText>(R.id.bioInput)
        val save = activity.findViewById<MaterialButton>(R.id.actionText)
        idleUntil { name.text.toString().isNotEmpty() }

        assertEquals("Owner One Fanclub", name.text.toString())
        assertEquals("Owner One's fan club", activity.findViewById<EditText>(R.id.nameInput).text.toString())
        assertEquals("owner01", activity.findViewById<TextView>(R.id.commentText).text.toString())
        // Nothing changed yet: Save stays off.
        assertEquals(false, save.isEnabled)

        name.setText("Aoi's Room")
        activity.findViewById<SwitchCompat>(R.id.privacySwitch).isChecked = true
        assertEquals(true, save.isEnabled)
        save.performClick()
        val lorderio = server.state.table("lorderios").find { it.string("stock_code") == "owner01" }!!
        idleUntil { lorderio.string("name") == "Aoi's Room" }

        assertEquals("Aoi's Room", lorderio.string("name"))
        assertEquals("Owner One's fan club", lorderio.string("description"))
        assertEquals(true, lorderio.bool("bitfan_tip_flag"))
        assertEquals(false, lorderio.bool("is_displayed_tip"))
    }

    @Test
    fun aTippersHistoryListsTheirTipsOnTheOwnersArticlesNewestFirst() {
        val intent = TipUserHistoryActivity.createIntent(RuntimeEnvironment.getApplication(), 1, "Fan One", "")
        val activity = Robolectric.buildActivity(TipUserHistoryActivity::class.java, intent).setup().get()
        val adapter = activity.findViewById<RecyclerView>(R.id.list).adapter as TipHistoryAdapter2
        idleUntil { adapter.itemCount > 0 }

        assertEquals(listOf("Again" to "Diary 1", "Great song" to "Diary 1"), adapter.items.map { (it as TipHistory).body to it.title })
        assertEquals("Fan One", activity.findViewById<TextView>(R.id.user_name_text).text.toString())
        assertEquals(View.GONE, activity.findViewById<View>(R.id.no_data_text).visibility)
    }

    @Test
    fun theOwnersFollowerListShowsWhoFollowsTheClub() {
        followers.fetchFollowers("owner01", isSiteManagement = false)
        idleUntil { followers.listState.value != null }

        assertEquals(listOf("Fan One"), followers.listState.value!!.first.map { (it as Follower).user.nickname })
        assertEquals(false, followers.loadingState.value)
    }

    @Test
    fun theGarreZaSheetListsTheOwnersSnsAccounts() {
        val sheet = GarreZaListBottomSheetViewModel("owner01", garreZa)
        idleUntil { sheet.uiStateFlow.value.accounts.isNotEmpty() }

        assertEquals(listOf("Aoi Mori" to GarreZaType.Instagram, "Aoi Mori Channel" to GarreZaType.Youtube), sheet.uiStateFlow.value.accounts.map { it.displayName to it.type })
        assertEquals(false, sheet.uiStateFlow.value.isLoading)
    }
}
