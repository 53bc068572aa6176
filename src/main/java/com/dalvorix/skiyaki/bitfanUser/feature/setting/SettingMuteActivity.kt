package com.dalvorix.skiyaki.bitfanUser.feature.setting

import app.analytics.AnalyticsEvents
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import app.settings.databinding.ListBinding
import com.dalvorix.skiyaki.bitfanUser.feature.setting.adapter.SettingMuteAdapter
import com.dalvorix.skiyaki.bitfanUser.models.data.user.RelatedUser
import dagger.hilt.android.AndroidEntryPoint
import ui.dialogs.NicknameImageDialog
import extensions.animateContentLayout
import extensions.dialogContext
import extensions.lifecycleOwner
import extensions.safelyEndTransition
import extensions.setClickAction
import extensions.viewBinding
import observers.observeAll
import app.currency.ListPage
import results.RelatedUsersResult
import ui.listeners.EndlessScrollListener
import utils.observeNonNull
import utils.scrollToStart
import viewmodel.SettingMuteViewModel

@AndroidEntryPoint
class SettingMuteActivity : SettingMuteBaseActivity() {
    private val viewModel: SettingMuteViewModel by viewModels()

    private fun observeState() {
        viewModel.emitState.observeNonNull(lifecycleOwner()) { bindRelatedUsers(it) }
        viewModel.loadingState.observeNonNull(lifecycleOwner()) { applyLockState(it) }
        viewModel.errorState.observeAll(lifecycleOwner()) { showConfirmation(it) }
    }

    private fun showConfirmation(pair: Pair<String, Boolean>) {
        // The Boolean in the pair decides whether confirming the dialog also closes this screen,
        // so true finishes the activity after the message.
        showDialogWithAction(pair.first, onConfirm = { pair.second.finishIfConfirmed() })
    }

    private fun Boolean.finishIfConfirmed() {
        if (this) finish()
    }

    private val muteAdapter get() = binding.list.adapter as SettingMuteAdapter

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, SettingMuteActivity::class.java)
        }
    }

    private val binding: ListBinding by viewBinding { ListBinding.inflate(layoutInflater) }

    override fun sendScreenView(isFirstTime: Boolean) {
        AnalyticsEvents.logMuteSettingView()
    }

    override fun onCreateContent(savedInstanceState: Bundle?) {
        // binding is inflated lazily through viewBinding on first access here, and setContentView
        // is not called in this method.
        edgeToEdgeHelper.applyEdgeToEdge(binding.root)
        binding.list.adapter = SettingMuteAdapter(lifecycleOwner()) { showUserMenu(it) }
        binding.refreshLayout.setOnRefreshListener { refreshUsers() }
        // Page numbers from the scroll listener are passed to the view model wrapped in ListPage.
        binding.list.addOnScrollListener(object : EndlessScrollListener(true, binding.refreshLayout) {
            override fun onPageReached(current: Int) {
                viewModel.onPageChanged(ListPage(current))
            }
        })
        observeState()
        setupBackButton()
        viewModel.reload()
    }

    //region UI BindingEvent

    private fun showUserMenu(user: RelatedUser) {
        NicknameImageDialog(
            context = dialogContext(),
            imageUrl = user.iconUrl,
            userName = user.nickname,
            onActionClicked = { muteUser(user) }).show()
    }

    /**
     * The dialog action removes the user by id through deleteItem, and the list is updated from
     * emitState.
     */
    private fun muteUser(user: RelatedUser) {
        viewModel.deleteItem(user.id)
    }

    private fun refreshUsers() {
        // The pull-to-refresh spinner is hidden at once, and loading progress is shown through
        // loadingState instead.
        binding.refreshLayout.isRefreshing = false
        viewModel.reload()
    }

    // contentPageの表示
    private fun bindRelatedUsers(relatedUsers: RelatedUsersResult) {
        // The status is also stored as the list tag so that other code holding the RecyclerView
        // can read it.
        muteAdapter.bindItems(relatedUsers.users, relatedUsers.status)
        binding.list.tag = relatedUsers.status

        // A loading status means a reload has started, so the list jumps back to its first item.
        if (relatedUsers.status.type.isLoading) {
            binding.list.scrollToStart()
        }
    }

    private fun applyLockState(flag: Boolean) {
        if (flag) {
            animateContentLayout()
        } else {
            safelyEndTransition()
        }
    }

    // Handle back button click
    private fun setupBackButton() {
        binding.backButton.setClickAction { finish() }
    }

    //endregion
}
