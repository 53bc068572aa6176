package com.dalvorix.skiyaki.bitfanUser.feature.lorderio

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import app.account.api.UserAppModel
import app.analytics.AnalyticsEvents
import app.analytics.ShareUrlBuilder
import app.ui.binding2.ItemCardBinding
import app.dialogs.OkDialog
import app.dialogs.SimpleOkDialog
import app.dialogs.WebDialogFragment
import event.observeEvent
import ext.animateContentLayout
import ext.bindingLazy
import ext.formatCourseSummary
import ext.navigateToActivity
import ext.openWebsite
import ext.safelyEndTransition
import ext.setClickAction
import app.common.extras.IntentExtras
import lorderio.ui.BroadcastAction
import lorderio.ui.LorderioDetailAdapter
import lorderio.ui.SimpleCallback
import app.intents.CourseIntents
import app.info.InfoFragment
import app.dialog3.LeaveDialog
import app.ui.dialog.ServiceDetailDialog
import attributes.LinkType
import profile.attributes.ScreenType
import app.common.util.BooleanUtils.isTrue
import util.observeNonNull
import androidx.core.view.OneShotPreDrawListener as PreDrawListener
import com.dalvorix.skiyaki.bitfanUser.models.data.owner.Service
import javax.inject.Inject

class MemberInfoActivity : MemberInfoActivityBase(), SimpleCallback {

    /**
     * The list callback opens the same subscription screen as the survey fallback.
     */
    override fun invoke() = openSubscriptionDirections()

    companion object Launcher {

        // Extra keys must match the property names read by the intentExtra delegates below.
        fun createIntent(context: Context, feedOwnerCode: String, stockCode: String): Intent {
            return Intent(context, MemberInfoActivity::class.java).apply {
                putExtra("feedOwnerCode", feedOwnerCode)
                putExtra("stockCode", stockCode)
            }
        }
    }

    private val viewModel: LorderioViewModel by viewModels()

    private val binding: ItemCardBinding by bindingLazy { ItemCardBinding.inflate(layoutInflater) }

    private val feedOwnerCode: String by IntentExtras.intentExtra()

    private val stockCode: String by IntentExtras.intentExtra()

    @Inject
    lateinit var userAppModel: UserAppModel

    @Inject
    lateinit var subscriptionDirections: CourseIntents

    private lateinit var memberInfoAdapter: LorderioDetailAdapter

    // Opens the stock page in a web dialog
    private fun showShareSnackbar(): Unit = WebDialogFragment.newInstance(
            getString(BroadcastAction.stockPageTitle),
            ShareUrlBuilder.getStockUrl(this, stockCode),
            true
        ).navigateToActivity(this)

    // On leave
    private fun showLeaveDialog() {
        // The dialog callback reads feedOwner when confirmed, not when the dialog is built.
        LeaveDialog(this) { viewModel.follow(viewModel.owner) }.show()
    }

    // On menu
    private fun navigateToMainMenu() = InfoFragment.newInstance(this).navigateToActivity(this)

    // On service detail
    private fun showServiceDetail(service: Service) = ServiceDetailDialog(this, service).show()

    // On relationship link
    private fun openRelationLink() {
        // The dialog is opened with an empty title; the same url is then logged as an external
        // link.
        WebDialogFragment.newInstance("", viewModel.stock.officialUrl, true).navigateToActivity(this)
        AnalyticsEvents.logExternalLink(
            ScreenType.MemberInfo, viewModel.owner.code, viewModel.owner.name, LinkType.RelationLink,
            viewModel.stock.officialUrl, userAppModel.userCode
        )
    }

    // On survey
    private fun openSurvey() {
        // Without channel info or a survey nothing opens, not even the subscription screen.
        val survey = viewModel.lorderio?.survey ?: return
        if (survey.enabled) {
            // The survey opens only when enabled and the payment method is supported; every other
            // case falls back to the subscription screen.
            if (isTrue(viewModel.license?.coursePaymentCode?.isSupported)) {
                UnsubscribeEnqueteFragment.newInstance(viewModel.lorderio?.name ?: "", survey.url).navigateToActivity(this)
            } else {
                openSubscriptionDirections()
            }
        } else {
            openSubscriptionDirections()
        }
    }

    private fun openSubscriptionDirections() {
        // Returns quietly when no license is loaded; channelInfo is assumed non-null once a
        // license exists, otherwise this throws.
        val license = viewModel.license ?: return
        startActivity(subscriptionDirections.createLicenseIntent(this, viewModel.lorderio!!.name, viewModel.lorderio!!.courses, viewModel.owner.imageKeywords, license))
    }

    private fun openCourseDetail(courseId: Long) {
        // Only a course found by id and marked changeable opens its settings; anything else is
        // ignored.
        viewModel.lorderio?.courses?.findById(courseId)
            ?.takeIf { it.availablePaymentWithApp }
            ?.let {
                startActivity(
                    subscriptionDirections.createCourseSettingsIntent(
                        this, stockCode, it.id, viewModel.owner.code
                    )
                )
            }
    }

    private fun setupCourseCloseButton() {
        binding.iconView.setClickAction(::hideCourseCard)
    }

    private fun closeActivity(@Suppress("UNUSED_PARAMETER") view: View) = finish()

    private fun hideCourseCard(@Suppress("UNUSED_PARAMETER") view: View) {
        // Padding is recomputed so the list no longer reserves room for the hidden card.
        binding.cardView.setVisibility(View.GONE)
        updateRecyclerPadding()
    }

    // Keeps the list scrollable above the course close card
    private fun updateRecyclerPadding() {
        val cardParent = binding.contentLayout
        // Height is read in a pre-draw pass because it is not final until layout, so reading it
        // directly could give a stale or zero value.
        PreDrawListener.add(cardParent, Runnable {
            val recyclerView = binding.listView
            val height = cardParent.height
            // Bottom padding equals the card parent's height, so the last items can scroll clear
            // of the card; other sides are kept.
            recyclerView.setPadding(
                recyclerView.paddingLeft,
                recyclerView.paddingTop,
                recyclerView.paddingRight,
                height
            )
        })
    }

    override fun onCreateContent(savedInstanceState: Bundle?) {
        edgeToEdgeHelper.applyDefaultInset(binding.root)
        setupCourseCloseButton()

        // Argument order must match the adapter's callback parameters, as all handlers share
        // simple signatures.
        memberInfoAdapter = LorderioDetailAdapter(this, ::showLeaveDialog, ::showShareSnackbar, ::openCourseDetail, ::navigateToMainMenu, ::showServiceDetail, ::openRelationLink, ::openSurvey)
        binding.listView.adapter = memberInfoAdapter
        binding.imageView.setClickAction(::closeActivity)

        viewModel.memberInfoState.observeNonNull(this, ::renderMemberInfo)

        // Events fire once, so dialogs and finishes are not repeated on configuration change.
        viewModel.followedState.observeEvent(this, ::closeOnResult)
        viewModel.ineligibleState.observeEvent(this, ::showErrorDialog)
        viewModel.noProductState.observeEvent(this, ::showConfirmDialog)
        viewModel.errorState.observeEvent(this, ::showMessage)
        viewModel.loadingState.observeNonNull(this, ::applyAlertState)
    }

    private fun closeOnResult(it: Unit) = finish()

    private fun showErrorDialog(it: Unit) = OkDialog(this) {
        openWebsite()
        finish()
    }.show()

    private fun showConfirmDialog(it: Unit) = SimpleOkDialog(this) { closeAfterConfirm() }.show()
    private fun closeAfterConfirm() = finish()
    private fun showMessage(pair: Pair<String, Boolean>) {
        val (message, shouldFinish) = pair
        // The activity closes only after the alert is dismissed and only when the flag is set.
        showErrorDialog(message) { finishIf(shouldFinish) }
    }
    private fun finishIf(finish: Boolean) = if (finish) finish() else Unit
    private fun applyAlertState(isLoading: Boolean) =
        if (isLoading) animateContentLayout() else safelyEndTransition()

    private fun renderMemberInfo(state: LorderioViewModel.MemberInfoData) {
        val (owner, lorderio, license, services, isPaidMember, prices) = state

        binding.listView.setVisibility(View.VISIBLE)
        // Items are cleared first so each new state fully rebuilds the list.
        memberInfoAdapter.buildItems()
        memberInfoAdapter.bindFollowState(owner, license)
        memberInfoAdapter.bindPointLayoutState(userAppModel.user, owner, license)
        memberInfoAdapter.bindCourses(viewModel.courses, prices, viewModel.license)
        memberInfoAdapter.bindOfficialSiteState(
            isTrue(license?.lorderioType?.isMembership()),
            viewModel.remoteFlag,
            isTrue(lorderio?.courses?.hasAppPayableCourses),
            isTrue(lorderio?.courses?.lastCourseExists)
        )
        memberInfoAdapter.bindPoints(services)
        memberInfoAdapter.bindDeregistrationState(isPaidMember)
        // Only the first closed course with a non-empty close date shows the card; once shown it
        // is never hidden here except by the close button.
        val closingCourse = viewModel.courses.firstOrNull { !it.isActive() }
        if (closingCourse != null && closingCourse.closeAt.isNotEmpty()) {
            binding.cardView.setVisibility(View.VISIBLE)
            binding.titleView.setText(getString(BroadcastAction.courseCloseFormat, closingCourse.name, closingCourse.formatCourseSummary(this)))
        }

        // Runs on every render so the padding follows the card's current visibility.
        updateRecyclerPadding()
    }

    override fun onFirstResumed(firstResume: Boolean) {
        viewModel.purchase(this, feedOwnerCode, stockCode)
        AnalyticsEvents.logMemberInfoView()
    }
}
