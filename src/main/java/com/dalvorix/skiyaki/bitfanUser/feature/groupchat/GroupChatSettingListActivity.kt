/*
 * Shows a paged, pull-to-refresh list of group chat channels and sends taps, long presses and menu
 * actions to other screens, whose results flow back into the view model. onCreateContent sets up
 * the view-model observers, the click handlers, the adapter and an endless-scroll listener, then
 * requests owner info. The first resume logs analytics and loads the pending group chat. Screens
 * opened through resultLauncher return a GroupChatAction. Create and delete trigger a reload and
 * clear the selected groupChatId, while update leaves the list untouched. Before opening an
 * existing chat or its settings, the activity stores that channel's id in the view model, so the
 * result handler and the view model share that selection.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.groupchat

import app.groupchat3.GroupChatAction
import adapters.GroupChatSettingAdapter
import app.analytics.AnalyticsEvents
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.activity.viewModels
import androidx.core.view.isVisible
import app.binding.ListRefreshBinding
import delegate.IntentExtras
import app.dialog.ConfirmDialog
import extensions.animateContentLayout
import extensions.bindingLazy
import extensions.navigateToActivity
import extensions.safelyEndTransition
import extensions.setClickAction
import flows.observeFlow
import ui.listeners.EndlessScrollListener
import menu.ActionKind
import menu.ActionListener
import app.groupchat2.GroupChatChannel
import app.currency.ListPage
import app.currency.Meta
import app.chat.menu.ActionMenuBuilder
import app.chat.menu.ActionType
import util.observeNonNull

class GroupChatSettingListActivity : GroupChatSettingListActivityBase(), ActionListener {

    private val binding by bindingLazy { ListRefreshBinding.inflate(layoutInflater) }
    private val viewModel: GroupChatSettingListViewModel by viewModels()
    /**
     * Read from the intent extra keyed by this property's name, which is the key createIntent
     * writes.
     */
    private val needRefreshAfterFinish: Boolean by IntentExtras.intentExtra()

    /**
     * The result is ignored when it is not RESULT_OK, when it has no data, or when the data has no
     * GroupChatAction extra.
     */
    private val resultLauncher = registerForActivityResult(StartActivityForResult()) { result ->
        if (result.resultCode != RESULT_OK) {
            return@registerForActivityResult
        }
        val action = result.data?.let { data ->
            // The typed getParcelableExtra is only available from API 33
            if (Build.VERSION.SDK_INT >= 33) {
                data.getParcelableExtra("result_group_chat_setting", GroupChatAction::class.java)
            } else {
                @Suppress("DEPRECATION")
                data.getParcelableExtra<GroupChatAction>("result_group_chat_setting")
            }
        } ?: return@registerForActivityResult

        // Reloading refetches the list, and clearing groupChatId afterwards leaves no channel
        // selected once the child screen has created or deleted one.
        when (action) {
            is GroupChatAction.UpdateAction -> {}
            is GroupChatAction.CreateAction, is GroupChatAction.DeleteAction -> {
                viewModel.reload()
                viewModel.groupChatId = null
            }
        }
    }

    /**
     * The cast only holds after onCreateContent has installed the adapter, so this must not be
     * read before that point.
     */
    private val adapter: GroupChatSettingAdapter
        get() = binding.listView.adapter as GroupChatSettingAdapter

    override fun onCreateContent(savedInstanceState: Bundle?) {
        edgeToEdgeHelper.applyEdgeToEdge(binding.root)
        // The result is set at creation, so the caller gets RESULT_OK with the list flag however
        // this screen is closed. The result reuses this activity's own launch intent.
        if (needRefreshAfterFinish) {
            intent.putExtra("result_group_chat_setting_list", true)
            setResult(RESULT_OK, intent)
        }

        observeViewModel()
        bindClickListeners()

        // A tap marks the channel as selected before opening its chat for a result. A long press
        // opens an action menu anchored at the item's rectangle.
        binding.listView.adapter = object : GroupChatSettingAdapter(this) {
            override fun onItemClick(item: GroupChatChannel) {
                selectGroupChat(item.id)
                resultLauncher.launch(GroupChatActivity.newIntent(this@GroupChatSettingListActivity, item.toChannelKey(), null))
            }

            override fun onItemLongClick(item: GroupChatChannel, anchor: Rect) {
                ActionMenuBuilder.create(this@GroupChatSettingListActivity, item, anchor)
                    .navigateToActivity(this@GroupChatSettingListActivity)
            }
        }

        // reloadGroupChats hides the refresh spinner at once rather than when the data arrives.
        binding.refreshLayout.setOnRefreshListener { reloadGroupChats() }
        // Each page number the listener reports is wrapped in a ListPage and requested from the
        // view model.
        binding.listView.addOnScrollListener(object : EndlessScrollListener(true, null) {
            override fun onPageReached(page: Int) {
                viewModel.loadPage(ListPage(page))
            }
        })

        viewModel.loadOwnerInfo()
    }

    override fun onFirstResumed(isVisible: Boolean) {
        AnalyticsEvents.logGroupChatSettingListView()
        viewModel.loadPendingGroupChat()
    }

    private fun reloadGroupChats() {
        binding.refreshLayout.isRefreshing = false
        viewModel.reload()
    }

    private fun observeViewModel() {
        // The state is destructured into channels and meta, and both are cast without checks.
        viewModel.settingState.observeNonNull(this) { (channels, meta) ->
            @Suppress("UNCHECKED_CAST")
            bindGroupChatList((channels as List<GroupChatChannel>) to meta as Meta)
        }
        viewModel.groupChatState.observeFlow(this) { it?.let(::bindGroupChatUpdate) }
        viewModel.loadingState.observeNonNull(this, ::applyPushState)
        // A null needFinish counts as false. finishing only happens in showMessage's callback,
        // after the message has been shown.
        viewModel.errorEvent.observeFlow(this) { (message, needFinish) -> showMessageThenFinish(message.message to (needFinish == true)) }
    }

    private fun bindGroupChatList(result: Pair<List<GroupChatChannel>, Meta>) {
        val (channels, meta) = result
        adapter.submitList(channels, meta)
        // Which view is visible depends on meta.isNotEmpty(), not on the size of the channel list.
        binding.listView.isVisible = meta.isNotEmpty()
        binding.emptyText.isVisible = meta.isEmpty()
    }

    private fun bindGroupChatUpdate(groupChatChannel: GroupChatChannel) {
        adapter.updateGroupChat(groupChatChannel)
    }

    /**
     * A true loading state animates the content layout, and false ends any running transition.
     */
    private fun applyPushState(isPushOn: Boolean) {
        if (isPushOn) {
            animateContentLayout()
        } else {
            safelyEndTransition()
        }
    }

    private fun showMessageThenFinish(pair: Pair<String, Boolean>) {
        val (message, needFinish) = pair
        showMessage(message) { finishIfNeeded(needFinish) }
    }

    private fun finishIfNeeded(needFinish: Boolean) {
        if (needFinish) {
            finish()
        }
    }

    /**
     * Runs only after ConfirmDialog is accepted, and passes the channel id to the view model's
     * loadGroupChatSetting.
     */
    private fun deleteGroupChat(groupChat: GroupChatChannel) {
        viewModel.loadGroupChatSetting(groupChat.id)
    }

    private fun bindClickListeners() {
        binding.backButton.setClickAction { onBackClicked() }
        binding.addButton.setClickAction { onAddClicked() }
    }

    private fun onBackClicked() {
        finish()
    }

    private fun onAddClicked() {
        resultLauncher.launch(GroupChatSettingActivity.createForSettingList(this, false))
    }

    private fun selectGroupChat(id: Long) {
        viewModel.groupChatId = id
    }

    override fun onItemAction(action: ActionKind, item: Parcelable?) {
        // Items that are not a GroupChatChannel are ignored, as are action kinds other than Edit
        // and Delete.
        val groupChat = item as? GroupChatChannel ?: return
        when (action) {
            ActionType.Edit -> {
                selectGroupChat(groupChat.id)
                resultLauncher.launch(GroupChatSettingActivity.createForGroupChat(this, groupChat.id))
            }
            ActionType.Delete -> ConfirmDialog(this) {
                deleteGroupChat(groupChat)
            }.show()
            else -> {}
        }
    }

    companion object {
        /**
         * The extra is keyed by the property name, so the intentExtra delegate reads it back. It
         * defaults to false.
         */
        fun createIntent(context: Context, needRefreshAfterFinish: Boolean = false): Intent {
            return Intent(context, GroupChatSettingListActivity::class.java).apply {
                putExtra(GroupChatSettingListActivity::needRefreshAfterFinish.name, needRefreshAfterFinish)
            }
        }
    }
}
