/*
 * Shows the muted-user list with pull-to-refresh and endless-scroll paging. onCreated wires the
 * adapter, listeners and observers, then calls reload(). Each itemsState result is bound into
 * MuteUserAdapter together with its paging meta. Tapping a user opens a dialog whose OK button
 * calls deleteItem. loadingState drives the content animation, and errorState shows an error
 * dialog that can also close the screen.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.setting

import app.analytics.AnalyticsEvents
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import app.settings.databinding.ListBinding
import settings.mute.MuteUserAdapter
import com.dalvorix.skiyaki.bitfanUser.models.data.user.RelatedUser
import dagger.hilt.android.AndroidEntryPoint
import ui.dialogs.NicknameImageDialog
import extensions.animateContentLayout
import extensions.dialogContext
import extensions.safelyEndTransition
import extensions.setClickAction
import extensions.bindingLazy
import base.observeEvent
import app.currency.ListPage
import app.models.related.RelatedUsersResult
import ui.listeners.EndlessScrollListener
import observers.observeNonNull
import utils.scrollToStart
import app.settings.PageListViewModel

@AndroidEntryPoint
class SettingMuteActivity : SettingMuteBaseActivity() {
    private val viewModel: PageListViewModel by viewModels()

    private fun observeState() {
        viewModel.itemsState.observeNonNull(this) { bindRelatedUsers(it) }
        viewModel.loadingState.observeNonNull(this) { applyLockState(it) }
        viewModel.errorState.observeEvent(this) { showConfirmation(it) }
    }

    /**
     * pair.first is the message shown, and pair.second decides whether dismissing the dialog also
     * finishes the activity.
     */
    private fun showConfirmation(pair: Pair<String?, Boolean>) {
        showErrorDialog(pair.first) { pair.second.finishIfConfirmed() }
    }

    private fun Boolean.finishIfConfirmed() {
        if (this) finish()
    }

    /**
     * Works only after onCreated has set a MuteUserAdapter on the list; reading it earlier fails
     * the cast.
     */
    private val muteAdapter get() = binding.list.adapter as MuteUserAdapter

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, SettingMuteActivity::class.java)
        }
    }

    /**
     * Inflated lazily on first access, which happens in onCreated.
     */
    private val binding: ListBinding by bindingLazy { ListBinding.inflate(layoutInflater) }

    override fun onFirstResumed(firstResume: Boolean) {
        AnalyticsEvents.logMuteSettingView()
    }

    override fun onCreated(savedInstanceState: Bundle?) {
        edgeToEdgeViewApplier.applyEdgeToEdge(binding.root)
        binding.list.adapter = MuteUserAdapter(this) { showUserMenu(it) }
        binding.refreshLayout.setOnRefreshListener { refreshUsers() }
        binding.list.addOnScrollListener(object : EndlessScrollListener(true, binding.refreshLayout) {
            override fun onPageReached(current: Int) {
                // The page number reported by the scroll listener is wrapped in ListPage and
                // requested from the view model.
                viewModel.loadPage(ListPage(current))
            }
        })
        // Observers are registered before the first reload() is issued.
        observeState()
        setupBackButton()
        viewModel.reload()
    }

    //region UI BindingEvent

    private fun showUserMenu(user: RelatedUser) {
        NicknameImageDialog(
            activity = dialogContext(),
            iconUrl = user.iconUrl,
            nickname = user.nickname,
            okEvent = { muteUser(user) }).show()
    }

    private fun muteUser(user: RelatedUser) {
        // Only the user id is passed; the updated list arrives through itemsState.
        viewModel.deleteItem(user.id)
    }

    private fun refreshUsers() {
        // The pull-to-refresh spinner is hidden at once, so loading feedback comes from
        // loadingState's animation instead.
        binding.refreshLayout.isRefreshing = false
        viewModel.reload()
    }

    // contentPageの表示
    private fun bindRelatedUsers(relatedUsers: RelatedUsersResult) {
        muteAdapter.bindItems(relatedUsers.users, relatedUsers.meta)
        // The latest paging meta is kept as the list's tag.
        binding.list.tag = relatedUsers.meta

        // A first page means a reload has come in, so the list jumps back to its first item.
        if (relatedUsers.meta.toListPage().isFirstPage()) {
            binding.list.scrollToStart()
        }
    }

    /**
     * true plays the content-layout animation and false ends the transition.
     */
    private fun applyLockState(flag: Boolean) {
        if (flag) {
            animateContentLayout()
        } else {
            safelyEndTransition()
        }
    }

    // Handle back button click
    private fun setupBackButton() {
        binding.icon.setClickAction { finish() }
    }

    //endregion
}
