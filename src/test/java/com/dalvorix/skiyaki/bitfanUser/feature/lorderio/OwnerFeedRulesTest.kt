/*
 * Builds OwnerViewModel by hand from repositories over one signed-in API and checks the owner
 * page's rules on what it loads. Each test sets the feed owner and the viewer, sets the language,
 * waits for the language event, then loads the initial content. Data is read from the events the
 * view model emits. The course check inserts a membership row and reloads, expecting the new
 * course and a refresh flag.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.lorderio

import android.app.Application
import app.account.api.ArticleClient
import app.account.api.BroadcastRepository
import app.account.api.ClubRepository
import app.account.api.GarreZaFetcher
import app.account.api.GroupChatRepository
import app.account.api.OwnerLorderioRepository
import app.account.api.OwnerRepository2
import app.account.api.RemoteConfigManager
import app.account.api.RemoteConfigSettings
import app.account.api.UserFollowRepository
import app.lorderio.GroupChatUseCase
import app.lorderio.LorderioArticleUseCase
import app.lorderio.LorderioBroadcastLoader
import app.purchase2.MemoryStore
import app.purchase2.awaitValue
import app.purchase2.signedInApi
import backend.BackendRule
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The owner page's rules: another owner's feed lists the owner's broadcasts and the owner's own feed
 * none; the course shown is the one the user is a member of, and a reload after joining one reports
 * that the content must be refreshed.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OwnerFeedRulesTest {
    /**
     * Supplies the backend these repositories call; its tables can be changed in the middle of a
     * test.
     */
    @get:Rule
    val server = BackendRule()

    private fun viewModel(): OwnerViewModel {
        // One API instance is shared by every repository, so they all act as the same signed-in
        // user.
        val api = signedInApi()
        // The unconfined dispatcher runs the repository's launched work on the caller's thread,
        // and the store starts with nothing cached.
        val lorderios = OwnerLorderioRepository(api, CoroutineScope(Dispatchers.Unconfined), MemoryStore(null))
        val clubs = ClubRepository(api)
        val chats = GroupChatRepository(api)
        val broadcasts = BroadcastRepository(api)
        return OwnerViewModel(
            OwnerRepository2(api), clubs, chats, UserFollowRepository(api), broadcasts,
            LorderioArticleUseCase(ArticleClient(api), clubs), LorderioBroadcastLoader(broadcasts, clubs, lorderios),
            GroupChatUseCase(chats, lorderios, clubs), RemoteConfigManager(RemoteConfigSettings(0)), GarreZaFetcher(api)
        )
    }

    private fun load(viewModel: OwnerViewModel, feedOwnerCode: String, myCode: String): OwnerViewModel.InitContentData {
        // The feed owner and the viewer are set before loading, because the broadcast rule depends
        // on whether the two codes match.
        viewModel.setFeedOwner(feedOwnerCode, myCode)
        viewModel.updateLanguage("ja")
        // Waits for the language event before starting the load, so the content is fetched in that
        // language.
        awaitValue(viewModel.languageEvent)
        viewModel.loadInitialContent()
        // The initial load reports its result through the article list event.
        return awaitValue(viewModel.articleListEvent)!!
    }

    @Test
    fun anotherOwnersFeedListsTheBroadcastsAndJoiningACourseAsksForARefresh() {
        val viewModel = viewModel()
        val data = load(viewModel, "owner01", "fan01")

        assertEquals(3, data.broadcasts.size)
        assertTrue(viewModel.isMembershipEnabled)
        // Zero means the user is not a member of any course yet.
        assertEquals(0L, viewModel.courseId)
        assertTrue(viewModel.serviceStatus.canViewGroupChat)

        // Joining the course happens on the backend only, so nothing in the view model knows about
        // it until the reload.
        server.state.table("course_members").insert("user_id" to 1L, "course_id" to 11L, "registered_at" to "2026-12-01 10:00:00")
        viewModel.reloadData()
        // The course event after the reload says the content must be refreshed, and the course id
        // becomes the joined course's id.
        assertTrue(awaitValue(viewModel.courseEvent)!!.needRefreshContent)
        assertEquals(11L, viewModel.courseId)
    }

    @Test
    fun theOwnersOwnFeedListsNoBroadcasts() {
        val viewModel = viewModel()
        // The feed owner and the viewer are the same code, so this loads the owner's own feed.
        val data = load(viewModel, "owner01", "owner01")

        assertTrue(data.broadcasts.isEmpty())
        // Articles still load on the owner's own feed, so the empty broadcasts come from the rule
        // and not from a failed load.
        assertFalse(data.articles.isEmpty())
    }
}
