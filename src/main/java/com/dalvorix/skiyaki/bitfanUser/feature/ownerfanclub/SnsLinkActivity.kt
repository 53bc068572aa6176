/*
 * Shows whether the owner's Instagram and YouTube accounts are linked, and lets the owner link or
 * unlink each one. onCreate registers observers first and then requests a refresh of the links,
 * and each result redraws both rows. An Instagram code from the web login goes to a code exchange,
 * and YouTube authorization comes back through onNewIntent. A successful authorization of either
 * kind is saved through the settings view model, whose result replaces the stored links and
 * redraws the rows. The lateinit auth view models are read in onCreate, so they must be assigned
 * before it runs or Kotlin throws on access.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.ownerfanclub

import app.analytics.AnalyticsEvents
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.view.isVisible
import app.account2.LorderioSettingsViewModel
import app.account2.InstagramAuthViewModel
import app.account2.YoutubeAuthViewModel
import app.binding3.ItemCardBinding
import dialog.ConfirmDialog
import event.observeEvent
import extensions.animateContentLayout
import extensions.bindingLazy
import extensions.navigateToActivity
import extensions.safelyEndTransition
import extensions.setClickAction
import extensions.showMessageDialog
import app.account.api.OwnerLorderioState
import com.dalvorix.skiyaki.bitfanUser.shared.upper.ui.fragment.InstagramWebAuthViewModel
import app.login.InstagramLoginFragment
import dialog.MessageDialog
import app.article2.OwnerSnsLink
import app.article3.OwnerSnsLinksViewModel
import owner.SnsIconRes
import app.common.res.StringRes
import util.launchWhenStarted
import util.observeNonNull
import app.ui.model.AuthSession

class SnsLinkActivity : SnsLinkActivityBase() {
    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, SnsLinkActivity::class.java)
        }
    }

    lateinit var userAppModel: OwnerLorderioState

    /**
     * Read during onCreate and in click handlers, so it must be assigned before onCreate.
     */
    lateinit var instagramAuthViewModel: InstagramAuthViewModel

    /**
     * Also read by onNewIntent, so it must be set before any YouTube redirect arrives.
     */
    lateinit var youtubeAuthViewModel: YoutubeAuthViewModel

    private val snsLinkViewModel by viewModels<InstagramWebAuthViewModel>()

    private val ownerInfoViewModel by viewModels<OwnerSnsLinksViewModel>()

    private val lorderioViewModel by viewModels<LorderioSettingsViewModel>()

    private val binding by bindingLazy { ItemCardBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        edgeToEdgeHelper.applyEdgeToEdge(binding.root)
        bindViewModels()
        bindClickListeners()
        // Runs after bindViewModels so the loading, result and error events reach observers that
        // are already registered.
        ownerInfoViewModel.refreshSnsLinks(true)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // The YouTube authorization redirect arrives as a new intent on this activity, and a
        // success here leads to saveAccount in bindViewModels.
        youtubeAuthViewModel.handleAuthResponse(intent)
    }

    /**
     * Reads the links from ownerInfoViewModel each time it is called, so callers must update that
     * state first.
     */
    private fun bindLinks() {
        val items = listOf(
            LinkData(
                ownerInfoViewModel.snsLinks.instagram,
                binding.instagramKeyword,
                binding.instagramImage,
                SnsIconRes.instagramOn, SnsIconRes.instagramOff,
            ),
            LinkData(
                ownerInfoViewModel.snsLinks.youtube,
                binding.youtubeKeyword,
                binding.youtubeImage,
                SnsIconRes.youtubeOn, SnsIconRes.youtubeOff,
            ),
        )

        for (item in items) {
            // An empty screen name hides the handle, although the next line still sets its text to
            // just "@".
            item.textView.isVisible = item.link.screenName.isNotEmpty()
            item.textView.text = "@${item.link.screenName}"
            // The icon follows only the connected flag, not whether a screen name exists.
            item.imageView.setImageResource(if (item.link.connected) item.onIcon else item.offIcon)
        }
    }

    private fun bindViewModels() {
        ownerInfoViewModel.snsLinksResultEvent.observeNonNull(this) {
            bindLinks()
        }
        // shouldFinish decides whether dismissing the error dialog also closes the screen.
        ownerInfoViewModel.snsLinksErrorEvent.observeEvent(this) { (message, shouldFinish) ->
            showErrorDialog(message) {
                if (shouldFinish) {
                    finish()
                }
            }
        }
        // Both loading sources drive the same transition, so whichever emits last sets the visible
        // state.
        listOf(
            ownerInfoViewModel.snsLinksLoadingEvent,
            lorderioViewModel.loadingState,
        ).forEach { liveData ->
            liveData.observeNonNull(this) { isLoading ->
                if (isLoading) {
                    animateContentLayout()
                } else {
                    safelyEndTransition()
                }
            }
        }
        // Collects only while started, and each authorization code is passed to the Instagram code
        // exchange.
        launchWhenStarted {
            snsLinkViewModel.codeFlow.collect {
                instagramAuthViewModel.exchangeCode(it)
            }
        }
        // Instagram success is saved with saveSettings, while YouTube success below uses
        // saveAccount.
        instagramAuthViewModel.successState.observeEvent(this) { authResult ->
            lorderioViewModel.saveSettings(authResult)
        }
        youtubeAuthViewModel.successState.observeEvent(this) { authResult ->
            lorderioViewModel.saveAccount(authResult)
        }
        listOf(
            instagramAuthViewModel.errorState,
            youtubeAuthViewModel.errorState,
        ).forEach { liveData ->
            liveData.observeEvent(this) { message ->
                MessageDialog(this, message).show()
            }
        }
        // Replaces the view model's links before rebinding, because bindLinks reads them from
        // there.
        lorderioViewModel.resultState.observeEvent(this) { ownerSnsLinks ->
            ownerInfoViewModel.updateSnsLinks(ownerSnsLinks)
            bindLinks()
        }
        lorderioViewModel.errorState.observeEvent(this) { message ->
            showMessageDialog(message)
        }
    }

    private fun bindClickListeners() {
        binding.backButton.setClickAction {
            finish()
        }
        // A connected row asks to unlink, and an unconnected row opens the Instagram login screen.
        binding.instagramLayout.setClickAction {
            val instagramLink = ownerInfoViewModel.snsLinks.instagram
            instagramLink.confirmUnlinkAndRun(StringRes.unlinkInstagramConfirm) {
                InstagramLoginFragment.newInstance().navigateToActivity(activity = this)
            }
        }
        // An unconnected YouTube row starts authorization, whose redirect later comes back through
        // onNewIntent.
        binding.youtubeLayout.setClickAction {
            val youtubeLink = ownerInfoViewModel.snsLinks.youtube
            youtubeLink.confirmUnlinkAndRun(StringRes.unlinkYoutubeConfirm) {
                youtubeAuthViewModel.authorize(AuthSession.SnsLink)
            }
        }
    }

    // A connected link asks for confirmation and is unlinked; otherwise the linking action runs.
    private fun OwnerSnsLink.confirmUnlinkAndRun(messageRes: Int, action: () -> Unit) {
        if (connected) {
            val message = getString(messageRes)
            ConfirmDialog(this@SnsLinkActivity, message) {
                // Passes the link receiver itself to updateConnection, and its result arrives
                // through resultState.
                lorderioViewModel.updateConnection(this@confirmUnlinkAndRun)
            }.show()
        } else {
            action()
        }
    }

    override fun onFirstResumed(firstResume: Boolean) {
        // Logs the screen view on resume, regardless of the firstResume flag.
        AnalyticsEvents.logSnsLinkSettingView()
    }

    /**
     * Pairs each link with its row views and on/off icon resources so bindLinks can treat both
     * networks in one loop.
     */
    private data class LinkData(
        val link: OwnerSnsLink,
        val textView: TextView,
        val imageView: ImageView,
        val onIcon: Int,
        val offIcon: Int,
    )
}
