package app.groupchat3

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.widget.TextView
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.RecyclerView
import app.account.api.OwnerRepository2
import app.account.api.UserFollowRepository
import app.groupchat.GroupChatOwnerListSheetListener
import app.groupchat.SignedInChats
import app.groupchat2.GroupChatKey
import app.intents.GroupChatIntents
import app.lorderio.UserUseCase
import backend.BackendServer
import com.dalvorix.skiyaki.bitfanUser.R
import com.dalvorix.skiyaki.bitfanUser.feature.galvatro.FragmentHost
import com.dalvorix.skiyaki.bitfanUser.feature.galvatro.ScreenGraphApp
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.internal.GeneratedComponent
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
import com.dalvorix.skiyaki.bitfanUser.feature.galvatro.await

/**
 * The owner's chat list sheet through its Hilt base and members injector (the graph's P9.F_2), against the
 * backend stand-in signed in as the seed's fan: the stock's chats with their unread counts, and entering one
 * asks for the chat screen under the chat's key (its stock's code).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ScreenGraphApp::class)
class GroupChatOwnerListSheetTest {
    class Host : FragmentHost() {
        override fun fragmentGraph(): FragmentComponent = SheetGraph()
    }

    /** The fragment graph: Hilt's view-model factory with the sheet's assisted view model, and the sheet's injector. */
    class SheetGraph : FragmentComponent, GeneratedComponent, DefaultViewModelFactories.FragmentEntryPoint, GroupChatOwnerListSheetListener {
        override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory {
            val models = object : ViewModelComponent, GeneratedComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint {
                override fun getHiltViewModelMap(): Map<Class<*>, javax.inject.Provider<ViewModel>> = emptyMap()
                override fun getHiltViewModelAssistedMap(): Map<Class<*>, Any> = mapOf(GroupChatViewModel::class.java to factory)
            }
            val builder = object : ViewModelComponentBuilder {
                override fun savedStateHandle(handle: SavedStateHandle) = this
                override fun viewModelLifecycle(lifecycle: ViewModelLifecycle) = this
                override fun build(): ViewModelComponent = models
            }
            return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(mapOf<Class<*>, Boolean>(GroupChatViewModel::class.java to true), builder)
        }

        // What the graph's Z (P9.F_2) sets; the settings and course directions are not used here.
        override fun onOwnerListSheetReady(sheet: GroupChatOwnerListSheet) {
            P9.F_2.a(sheet, chats)
        }
    }

    companion object {
        lateinit var factory: GroupChatViewModel.Factory
        val opened = mutableListOf<GroupChatKey>()
        val chats = object : GroupChatIntents {
            override fun createGroupChatListIntent(context: Context, isReject: Boolean) = Intent()
            override fun createGroupChatSettingListIntent(context: Context, isReject: Boolean) = Intent()
            override fun createGroupChatIntent(context: Context, groupChatKey: GroupChatKey, groupChatId: Long?) =
                Intent().also { opened += groupChatKey }
        }
    }


    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        server = BackendServer.start().pointAppHere()
        val app = RuntimeEnvironment.getApplication()
        // Firebase sessions binds a lifecycle service that Robolectric does not run (its messages then fail
        // on a background thread); the app's metadata switches sessions off for this screen's run.
        val appInfo = shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).applicationInfo
        appInfo.metaData = (appInfo.metaData ?: android.os.Bundle()).apply { putBoolean("firebase_sessions_enabled", false) }
        val chats = SignedInChats("fan@example.com")
        factory = object : GroupChatViewModel.Factory {
            override fun create(stockCode: String) =
                GroupChatViewModel(UserUseCase(chats.state, chats.users), chats.repository, UserFollowRepository(chats.api), OwnerRepository2(chats.api), stockCode)
        }
        opened.clear()
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun theSheetListsTheStocksChatsWithUnreadCountsAndEntersAChatByItsKey() {
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        GroupChatOwnerListSheet.newInstance("owner01").show(host.supportFragmentManager, null)
        val sheet = { host.supportFragmentManager.fragments.filterIsInstance<GroupChatOwnerListSheet>().single() }
        val list = { sheet().requireView().findViewById<RecyclerView>(R.id.list) }
        await { sheet().view != null && list().adapter?.itemCount == 2 }
        list().measure(0, 0)
        list().layout(0, 0, 1080, 1920)

        val rows = (0 until list().childCount).map { list().getChildAt(it) }
        assertEquals(
            listOf("General" to "3", "Members only" to "1"),
            rows.map { it.findViewById<TextView>(R.id.nameText).text.toString() to it.findViewById<TextView>(R.id.badge).text.toString() },
        )

        rows.first().findViewById<android.view.View>(R.id.layout).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(GroupChatKey("owner01", 1)), opened)
    }
}
