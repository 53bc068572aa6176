/*
 * Shows one notice message. The activity takes the id, type and push flag from its intent extras
 * and passes them to NoticeDetailViewModel.loadNotice in onCreated. It then renders what the view
 * model publishes: primary state fills the title, owner and HTML body, and secondary state
 * switches the loading transition. Content events open an error dialog that closes the screen.
 * Menu results arrive through ActionListener.onAction, which uses the loaded notice's content URL.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.notice

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.viewModels
import androidx.core.view.isVisible
import app.account.api.OwnerLorderioState
import app.analytics.AnalyticsEvents
import app.analytics.BrowserOpener
import app.article2.NavigationTarget
import dagger.hilt.android.AndroidEntryPoint
import databinding.NoticeInfoMessageDetailBinding
import app.intents.OwnerIntents
import events.observeEvent
import extensions.animateContentLayout
import extensions.bindingLazy
import extensions.loadHtmlWithResourceBase
import extensions.loadImageOrEmptyAlt
import extensions.navigateToActivity
import extensions.safelyEndTransition
import extensions.screenBounds
import extensions.setClickAction
import extras.IntentExtras
import javax.inject.Inject
import menu.ActionKind
import menu.ActionListener
import notice.NoticeInfoMessage
import notice.NoticeType2 as NoticeType
import app.notice.NoticeDetailViewModel
import app.notice.NoticeLinkType
import app.notice.NoticeTooltipFactory
import observers.observeNonNull
import app.common.res.StringRes

@AndroidEntryPoint
class NoticeInfoMessageDetailActivity : HiltNoticeInfoMessageDetailActivity(),
    ActionListener {

    @Inject
    lateinit var lorderioDirections: OwnerIntents

    @Inject
    lateinit var userAppModel: OwnerLorderioState

    private val viewModel: NoticeDetailViewModel by viewModels()

    private val binding by bindingLazy { NoticeInfoMessageDetailBinding.inflate(layoutInflater) }

    private val noticeId: Long by IntentExtras.parcel()

    private val noticeType: NoticeType by IntentExtras.parcel()

    private val isPush: Boolean by IntentExtras.parcel()

    companion object {
        // The extra keys are spelled the same as the delegated properties noticeId, noticeType and
        // isPush that read them back.
        fun createIntent(
            context: Context,
            noticeId: Long,
            noticeType: NoticeType,
            isPush: Boolean,
        ): Intent {
            return Intent(context, NoticeInfoMessageDetailActivity::class.java).apply {
                putExtra("noticeId", noticeId)
                // Stored through the Parcelable overload of putExtra.
                putExtra("noticeType", noticeType as Parcelable)
                putExtra("isPush", isPush)
            }
        }
    }


    /**
     * contentState goes through observeEvent, unlike the two state streams that use
     * observeNonNull, so it drives the one-off error dialog.
     */
    private fun bindObservers() {
        viewModel.primaryState.observeNonNull(this) { bindNoticeDetail(it) }
        viewModel.secondaryState.observeNonNull(this) { applyLoading(it) }
        viewModel.contentState.observeEvent(this) { showMessage(it) }
    }

    private fun bindClicks() {
        binding.backButton.setClickAction { onBackClicked() }
        binding.menuButton.setClickAction { onMenuClicked() }
        binding.ownerIcon.setClickAction { onOwnerIconClicked() }
    }


    private fun onBackClicked() {
        finish()
    }

    private fun onMenuClicked() {
        // The tooltip is placed from the menu button's bounds on screen, not from its layout
        // position.
        val tooltip = NoticeTooltipFactory.createTooltip(this, binding.menuButton.screenBounds())
        tooltip.navigateToActivity(this)
    }

    private fun onOwnerIconClicked() {
        // Reads viewModel.notice directly, so this depends on the notice being available in the
        // view model when the icon is tapped.
        startActivity(
            lorderioDirections.createOwnerIntent(
                this,
                viewModel.notice.ownerInfo.feedOwnerCode,
                NavigationTarget.None,
            ),
        )
    }


    private fun bindNoticeDetail(notice: NoticeInfoMessage) {
        val title = notice.title
        val body = notice.body
        val owner = notice.owner

        binding.title.text = title

        // Birthday notices also show the signed-in user's handle.
        if (noticeType == NoticeType.Birthday) {
            // Visibility is only ever switched on here, so for other notice types the view keeps
            // the visibility set in the layout.
            binding.userName.isVisible = true
            // For example, with nickname "alice" the text is "@" followed by
            // StringRes.userNameFormat formatted with "alice".
            binding.userName.text =
                "@" + this.getString(StringRes.userNameFormat, userAppModel.user.nickname)
        }
        binding.ownerIcon.loadImageOrEmptyAlt(owner.iconImage, this)
        binding.ownerName.text = owner.name
        // The notice body is HTML and is rendered in the WebView, not set as plain text.
        binding.web.loadHtmlWithResourceBase(body)
    }


    /**
     * The activity owns the body WebView, so it destroys it explicitly before handing off to
     * super.onDestroy.
     */
    override fun onDestroy() {
        binding.web.destroy()
        super.onDestroy()
    }

    override fun onCreated(savedInstanceState: Bundle?) {
        edgeToEdgeViewApplier.applyEdgeToEdge(binding.root)

        bindObservers()
        bindClicks()

        // Observers and click handlers are already in place when the load starts.
        viewModel.loadNotice(noticeId, noticeType, isPush)
    }

    private fun finishScreen() {
        finish()
    }


    /**
     * true starts the content-layout animation, and false ends any running transition.
     */
    private fun applyLoading(loading: Boolean) {
        if (loading) {
            animateContentLayout()
        } else {
            safelyEndTransition()
        }
    }

    /**
     * Dismissing the error dialog closes the screen, so a failed load never leaves an empty detail
     * page.
     */
    private fun showMessage(message: String) {
        showErrorDialog(message) { finishScreen() }
    }


    /**
     * Logs the detail-view event and ignores the firstResume argument.
     */
    override fun onFirstResumed(firstResume: Boolean) {
        AnalyticsEvents.logNoticeMessageDetailView()
    }

    /**
     * Only NoticeLinkType.WebTo is handled: it opens the notice's contentUrl in a custom tab. Any
     * other action kind does nothing, because this when is a statement.
     */
    override fun onAction(type: ActionKind, parcelable: Parcelable?) {
        when (type) {
            NoticeLinkType.WebTo -> {
                with(BrowserOpener) { openCustomTab(viewModel.notice.contentUrl) }
            }
        }
    }
}
