package com.dalvorix.skiyaki.bitfanUser.feature.groupchat

import app.groupchat.SignedInChats
import android.os.Looper
import app.groupchat2.GroupChatChannel
import backend.BackendServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The owner's chat settings list's view model (the graph's D7.B1_2) against the backend stand-in, signed in as
 * the owner: the owner's chats, and deleting one, after which the list is fetched again without it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class GroupChatSettingListJobTest {

    private lateinit var server: BackendServer
    private lateinit var viewModel: GroupChatSettingListViewModel

    @Before
    fun setUp() {
        server = BackendServer.start().pointAppHere()
        val chats = SignedInChats("owner@example.com")
        viewModel = GroupChatSettingListViewModel(chats.lorderioUpdater(), chats.repository, chats.useCase())
    }

    @After
    fun tearDown() = server.stop()

    @Suppress("UNCHECKED_CAST")
    private fun awaitNames(expected: List<String>): List<String> {
        var names = emptyList<String>()
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            names = (viewModel.settingState.value?.first as? List<GroupChatChannel>)?.map { it.name }.orEmpty()
            if (names == expected && viewModel.loadingState.value == false) return names
            Thread.sleep(10)
        }
        return names
    }

    @Test
    fun theOwnersChatsAreListedAndADeletedChatLeavesTheList() {
        viewModel.reload()
        assertEquals(listOf("General", "Members only"), awaitNames(listOf("General", "Members only")))

        viewModel.loadGroupChatSetting(1)
        assertEquals(listOf("Members only"), awaitNames(listOf("Members only")))
        assertNull(server.state.table("chatrooms").byId(1))
    }
}
