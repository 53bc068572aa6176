package com.dalvorix.skiyaki.bitfanUser.feature.ownerfanclub

import android.app.Activity
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModel
import app.account.api.BroadcastRepository
import app.account.api.ClubRepository
import app.account.api.MediaUploadRepository
import app.account.api.OwnerApiRepository
import app.account.api.OwnerLorderioRepository
import app.account.api.OwnerLorderioState
import app.account.api.SessionRepository
import app.account.api.UserRepository
import app.account.api.VimeoUploadClient
import app.account.api.bitfanUserApi
import app.api.AuthApi
import app.api.ExampleApi
import app.api.OwnerContentApi
import app.api.VimeoApi
import app.article.ArticleEditor
import app.article.databinding.CardListBinding
import app.binding3.ArticleWebViewBinding
import app.currency.WebSessionCookies
import app.article.list.EdgeToEdgeHelper
import app.article3.ArticleDetailInjector
import app.article3.ArticleEditViewModel
import app.article3.ArticleEditorInjector
import app.article3.ItemBinder
import app.article3.LorderioActivityLauncher
import app.article3.LorderioItemListener
import app.article3.OwnerArticleViewModel
import app.article3.OwnerLorderioViewModel
import app.article3.ArticleViewModel
import app.article3.OwnerLorderioEditViewModel
import app.article3.SnsPublishInjector
import app.account.api.SnsVideoFetcher
import app.di2.L_2
import app.lorderio.LorderioArticleLoader
import app.lorderio.LorderioBroadcastLoader
import app.lorderio.OwnerLorderioUpdater
import app.offset.OffsetHolder
import app.purchase2.MemoryStore
import backend.BackendServer
import com.dalvorix.skiyaki.bitfanUser.R
import com.dalvorix.skiyaki.bitfanUser.feature.galvatro.ScreenGraphApp
import com.google.android.material.tabs.TabLayout
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.internal.GeneratedComponent
import java.time.Duration
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import menu.MenuDialogFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import retrofit2.Retrofit
import app.purchase2.signedInClient

/** The owner's article list with its add-article sheet, the SNS video link form, the article editor it opens and the owner's article screen, through their Hilt bases and injectors, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ScreenGraphApp::class)
class ArticleEditorScreenTest {

    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        server = BackendServer.start().pointAppHere()
        val client = signedInClient("owner@example.com")
        val api = bitfanUserApi(client)
        val scope = CoroutineScope(Dispatchers.Unconfined)
        val lorderios = OwnerLorderioRepository(api, scope, MemoryStore(null))
        val userState = OwnerLorderioState(scope, UserRepository(api, scope, MemoryStore(null)), lorderios)
        val retrofit = Retrofit.Builder().baseUrl(server.baseUrl).client(client).build()
        val media = MediaUploadRepository(api, retrofit.create(OwnerContentApi::class.java))
        val viewModels: Map<Class<*>, Provider<ViewModel>> = mapOf(
            OwnerLorderioEditViewModel::class.java to Provider<ViewModel> {
                OwnerLorderioEditViewModel(
                    OwnerLorderioUpdater(userState, lorderios), OwnerApiRepository(api), media, LorderioArticleLoader(media, lorderios),
                    VimeoUploadClient(retrofit.create(VimeoApi::class.java), retrofit.create(ExampleApi::class.java), OffsetHolder()),
                )
            },
            SnsVideoViewModel::class.java to Provider<ViewModel> { SnsVideoViewModel(SnsVideoFetcher(api)) },
            ArticleViewModel::class.java to Provider<ViewModel> {
                ArticleViewModel(media, LorderioArticleLoader(media, lorderios), SessionRepository(retrofit.create(AuthApi::class.java)))
            },
            OwnerLorderioViewModel::class.java to Provider<ViewModel> {
                OwnerLorderioViewModel(OwnerLorderioUpdater(userState, lorderios), LorderioBroadcastLoader(BroadcastRepository(api), ClubRepository(api), lorderios))
            },
            ArticleEditViewModel::class.java to Provider<ViewModel> { ArticleEditViewModel() },
        )
        // The fragment graph of the article list's pages and of the add-article sheet.
        val pages = object : FragmentComponent, GeneratedComponent, DefaultViewModelFactories.FragmentEntryPoint, LorderioItemListener {
            override fun getHiltInternalFactoryFactory() = ScreenGraphApp.viewModelFactories(mapOf(
                OwnerArticleViewModel::class.java to Provider<ViewModel> { OwnerArticleViewModel(media, LorderioArticleLoader(media, lorderios)) },
            ))

            override fun onItemSelected(bottomSheet: AddArticleBottomSheet) = ItemBinder.bindItem(bottomSheet, WebPageScreenTest.Broadcasts)
        }
        ScreenGraphApp.screenGraph = java.util.function.Function {
            object : ActivityComponent, GeneratedComponent, DefaultViewModelFactories.ActivityEntryPoint, ArticleEditorInjector, SnsPublishInjector, ArticleDetailInjector,
                HiltArticleListContainerActivity.Injector, FragmentComponentManager.FragmentComponentBuilderEntryPoint {
                override fun getHiltInternalFactoryFactory() = ScreenGraphApp.viewModelFactories(viewModels)

                override fun injectArticleEditor(target: ArticleEditorActivity) {
                    ya.c_2.a(target, EdgeToEdgeHelper(L_2()))
                    Z7.m0_2.a(target, userState)
                }

                override fun injectSnsPublish(target: SnsPublishActivity) {
                    ya.c_2.a(target, EdgeToEdgeHelper(L_2()))
                }

                override fun injectArticleDetail(target: ArticleDetailActivity) {
                    ya.c_2.a(target, EdgeToEdgeHelper(L_2()))
                    Z7.J_2.a(target, WebSessionCookies())
                }

                override fun injectArticleListContainer(target: ArticleListContainerActivity) {
                    ya.c_2.a(target, EdgeToEdgeHelper(L_2()))
                    Z7.C0_2.b(target, userState)
                    Z7.C0_2.a(target, LorderioActivityLauncher(target))
                }

                override fun fragmentComponentBuilder() = object : FragmentComponentBuilder {
                    override fun fragment(fragment: Fragment) = this
                    override fun build(): FragmentComponent = pages
                }
            }
        }
    }

    @After
    fun tearDown() = server.stop()

    private fun idleUntil(done: () -> Boolean) {
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) break
            Thread.sleep(20)
        }
    }

    @Test
    fun anSnsVideoArticleIsPostedUnderTheFirstMenuWithTheEditedTitle() {
        server.state.table("lorderios").byId(1)!!["menu"] = listOf(mapOf("id" to 7, "name" to "Videos"), mapOf("id" to 8, "name" to "Diary"))
        val editor = ArticleEditor.from("Live clip", "https://video.example/watch/1", "https://video.example/thumb/1.png")
        val controller = Robolectric.buildActivity(ArticleEditorActivity::class.java, ArticleEditorActivity.newIntent(RuntimeEnvironment.getApplication(), editor)).setup()
        val activity = controller.get()
        idleUntil { activity.findViewById<TextView>(R.id.menuName).text.isNotEmpty() }
        assertEquals("Videos", activity.findViewById<TextView>(R.id.menuName).text.toString())
        assertEquals("Live clip", activity.findViewById<EditText>(R.id.articleTitle).text.toString())

        activity.findViewById<EditText>(R.id.articleTitle).setText("Live clip, encore")
        activity.findViewById<EditText>(R.id.description).setText("From last night")
        activity.findViewById<View>(R.id.sendButton).performClick()
        idleUntil { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing }?.getButton(DialogInterface.BUTTON_POSITIVE)?.visibility == View.VISIBLE }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val article = server.state.table("articles").find { it.string("sns_url") == "https://video.example/watch/1" }!!
        assertEquals("owner01", article.string("owner_code"))
        assertEquals("Live clip, encore", article.string("title"))
        assertEquals("From last night", article.string("body"))
        assertEquals(7L, article.long("menu_id"))
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The opener reloads its list on this result (ArticleEvent.Reload).
        assertEquals("Reload", shadowOf(activity).resultIntent.getParcelableExtra<android.os.Parcelable>("article_editor_result")!!.javaClass.simpleName)
    }

    @Test
    fun anOwnArticleLoadsIntoTheFormAndItsEditIsSaved() {
        server.state.table("lorderios").byId(1)!!["menu"] = listOf(mapOf("id" to 7, "name" to "Videos"))
        val activity = Robolectric.buildActivity(ArticleEditorActivity::class.java, ArticleEditorActivity.newIntent(RuntimeEnvironment.getApplication(), ArticleEditor.createWithId(1))).setup().get()
        idleUntil { activity.findViewById<EditText>(R.id.articleTitle).text.isNotEmpty() }
        assertEquals("Diary 1", activity.findViewById<EditText>(R.id.articleTitle).text.toString())

        activity.findViewById<EditText>(R.id.articleTitle).setText("Diary 1 (edited)")
        activity.findViewById<View>(R.id.sendButton).performClick()
        idleUntil { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing }?.getButton(DialogInterface.BUTTON_POSITIVE)?.visibility == View.VISIBLE }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("Diary 1 (edited)", server.state.table("articles").byId(1)!!.string("title"))
        assertTrue(activity.isFinishing)
        // The opener refreshes this one article (ArticleEvent.Update).
        assertEquals("Update", shadowOf(activity).resultIntent.getParcelableExtra<android.os.Parcelable>("article_editor_result")!!.javaClass.simpleName)
    }

    @Test
    fun aVideoLinkIsPreviewedAndHandedToTheEditorAndAnUnknownOneShowsTheError() {
        server.state.table("sns_videos").insert("url" to "https://video.example/watch/1", "title" to "Live clip", "thumbnail_url" to "https://video.example/thumb/1.png")
        val activity = Robolectric.buildActivity(SnsPublishActivity::class.java, SnsPublishActivity.newIntent(RuntimeEnvironment.getApplication())).setup().get()
        val next = activity.findViewById<View>(R.id.subheading)
        assertEquals(false, next.isEnabled)

        activity.findViewById<EditText>(R.id.commentText).setText("https://video.example/watch/404")
        activity.findViewById<View>(R.id.actionButton).performClick()
        idleUntil { activity.findViewById<View>(R.id.contentLayout).visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.contentLayout).visibility)
        assertEquals(false, next.isEnabled)

        activity.findViewById<EditText>(R.id.commentText).setText("https://video.example/watch/1")
        // The buttons take one tap in a while (setClickAction).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        activity.findViewById<View>(R.id.actionButton).performClick()
        idleUntil { activity.findViewById<TextView>(R.id.footerLeft).text.isNotEmpty() }
        assertEquals("Live clip", activity.findViewById<TextView>(R.id.footerLeft).text.toString())
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.contentScroll).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.contentLayout).visibility)

        next.performClick()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(ArticleEditorActivity::class.java.name, opened.component!!.className)
        val editor = opened.getParcelableExtra<ArticleEditor>("articleEditor")!!
        assertEquals("https://video.example/watch/1", editor.snsUrl)
        assertEquals("Live clip", editor.title)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun anOwnArticleOpensOnItsScreenAndIsDeletedFromItsMenu() {
        val intent = ArticleDetailActivity.createIntent(RuntimeEnvironment.getApplication(), 1, false)
        val activity = Robolectric.buildActivity(ArticleDetailActivity::class.java, intent).setup().get()
        val binding = ArticleWebViewBinding.bind(activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        idleUntil { binding.textView2.text.isNotEmpty() }
        assertEquals("Diary 1", binding.textView2.text.toString())

        binding.imageView2.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val menu = activity.supportFragmentManager.fragments.filterIsInstance<MenuDialogFragment>().single()
        val list = CardListBinding.bind(menu.requireView()).itemListContainer
        val cells = (0 until list.childCount).map { list.getChildAt(it) }.filterIsInstance<widget.ActionButton>()
        // Copy, Share, Edit, Delete: the owner's own article.
        assertEquals(4, cells.size)
        cells[3].performClick()
        shadowOf(Looper.getMainLooper()).idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleUntil { activity.isFinishing }

        assertNull(server.state.table("articles").byId(1))
        assertTrue(activity.isFinishing)
        // The opener drops the article from its list on this result.
        assertEquals("Discard", shadowOf(activity).resultIntent.getParcelableExtra<android.os.Parcelable>("article_detail_result")!!.javaClass.simpleName)
    }

    @Test
    fun theOwnersArticleListHasItsTabsAndItsPlusButtonOffersTheSnsLinkForm() {
        val activity = Robolectric.buildActivity(ArticleListContainerActivity::class.java, ArticleListContainerActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get()
        val tabs = activity.findViewById<TabLayout>(R.id.tabsTabLayout)
        idleUntil { tabs.tabCount > 0 }
        assertEquals(listOf(R.string.common_article_kind_article, R.string.common_article_kind_instagram, R.string.common_article_kind_youtube).map(activity::getString),
            (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) is OwnerArticleListFragment)

        // The plus button loads the owner's fan club, then offers the ways to add an article.
        activity.findViewById<View>(R.id.tabsImageView2).performClick()
        val sheet = { activity.supportFragmentManager.fragments.filterIsInstance<AddArticleBottomSheet>().singleOrNull() }
        idleUntil { sheet()?.view != null }
        sheet()!!.requireView().findViewById<View>(R.id.sns_link_layout).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(SnsPublishActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
