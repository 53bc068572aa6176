package com.dalvorix.skiyaki.bitfanUser.feature.lorderio

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.activity.viewModels
import app.groupchat2.GroupChatKey
import com.dalvorix.skiyaki.bitfanUser.models.data.register.RegisterMemberType
import app.analytics.AnalyticsEvents
import common.StoreNavigator
import core.R as CoreR
import databinding.ActivityRegisterMemberBinding
import dialogs.BillingErrorDialog
import app.dialogs.CurrencyConfirmDialog
import app.dialogs.DefaultEventDialog
import app.dialogs.MessageOkDialog
import app.dialogs.NoticeDialog
import app.dialogs.SimpleOkDialog
import events.observeEvent
import extensions.animateContentLayout
import extensions.bindingLazy
import extensions.courseIconRes
import extensions.formatCourseCost
import extensions.formatCourseSummary
import extensions.lifecycleOwner
import extensions.loadImage
import extensions.navigateToActivity
import extensions.openPlayStore
import extensions.safelyEndTransition
import extensions.setClickAction
import extensions.setThrottledClickAction
import extensions.themedContext
import extras.IntentExtras
import lorderio.R
import javax.inject.Inject
import livedata.observeNonNull
import membership.CloseNoticeDialog
import membership.ConfirmDialog
import membership.ConfirmFinishDialog
import purchase.PurchaseStatus
import app.membership.RegisterMemberResult

class RegisterMemberActivity : RegisterMemberActivityBase() {
    /**
     * Each property is read lazily from the intent extra of the same name, so the keys in
     * buildIntent must match these property names.
     */
    private val type: RegisterMemberType by IntentExtras.extra()
    private val stockCode: String by IntentExtras.extra()
    private val courseId: Long by IntentExtras.extra()
    private val feedOwnerCode: String by IntentExtras.extra()
    private val groupChatKey: GroupChatKey by IntentExtras.extra()

    @Inject lateinit var assistedFactory: RegisterMemberViewModel.AssistedFactory
    /**
     * The view model is keyed by stockCode and courseId from the intent, so both must be present
     * before the view model is first touched.
     */
    private val viewModel: RegisterMemberViewModel by viewModels {
        RegisterMemberViewModel.provideFactory(assistedFactory, stockCode, courseId)
    }

    private val binding: ActivityRegisterMemberBinding by bindingLazy { ActivityRegisterMemberBinding.inflate(layoutInflater) }

    companion object {
        /**
         * Member-info entries carry an empty GroupChatKey, and group-chat entries an empty
         * feedOwnerCode, so every extra is always present for the delegated reads.
         */
        fun newMemberInfoIntent(context: Context, stockCode: String, courseId: Long, feedOwnerCode: String)
            = buildIntent(context, RegisterMemberType.MemberInfo, stockCode, courseId, GroupChatKey(), feedOwnerCode)

        fun newGroupChatIntent(context: Context, stockCode: String, courseId: Long, groupChatKey: GroupChatKey)
            = buildIntent(context, RegisterMemberType.GroupChat, stockCode, courseId, groupChatKey, "")

        private fun buildIntent(
            context: Context,
            type: RegisterMemberType,
            stockCode: String,
            courseId: Long,
            groupChatKey: GroupChatKey,
            feedOwnerCode: String,
        ) = Intent(context, RegisterMemberActivity::class.java).apply {
            // The cast picks the Parcelable overload of putExtra, so the type is read back as a
            // Parcelable extra under the same "type" key.
            putExtra("type", type as Parcelable)
            putExtra("stockCode", stockCode)
            putExtra("courseId", courseId)
            putExtra("groupChatKey", groupChatKey)
            putExtra("feedOwnerCode", feedOwnerCode)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        edgeToEdge.setupEdgeToEdge(binding.root)

        bindViewModel()
        bindClickListeners()

        // Purchase setup starts only after the observers are bound, so early state and event
        // emissions are not missed.
        viewModel.startPurchase(this, stockCode)
    }

    override fun onLoadingChanged(isLoading: Boolean) {
        // The screen view is logged on every loading change, both starting and stopping, not once
        // per screen.
        AnalyticsEvents.logRegisterMemberView()
    }

    private fun bindClickListeners() {
        binding.backButton.setClickAction { finish() }
        binding.registerButton.setThrottledClickAction { registerOrConfirm() }
    }

    private fun bindViewModel() {
        val activity = this

        viewModel.uiState.observe(this) { state ->
            binding.ownerName.text = state.ownerName
            binding.ownerImage.loadImage(state.ownerImageUrl, activity)

            binding.closeText.visibility =
                if (state.course.closeText.isNotEmpty()) View.VISIBLE else View.GONE

            binding.closeText.text = state.course
                .formatCourseSummary(activity)
                .let { getString(R.string.register_member_close_text, it) }

            binding.courseName.text = getString(R.string.register_member_course_title, state.course.name, state.lorderioName)
            binding.courseCost.text = state.priceText.let { getString(R.string.register_member_price, it) }

            // This runs on every state emission, so each update with canFree set and no ban shows
            // another dialog.
            if (state.canFree && !state.banned) {
                ConfirmDialog(activity, state.lorderioName, { StoreNavigator.openStorePage(activity, state.currencyCode); finish() }, { finish() }).show()
            }

            binding.bannedMessage.visibility = if (state.banned) View.VISIBLE else View.GONE
            binding.registerButton.visibility = if (!state.banned) View.VISIBLE else View.GONE
            binding.registerButton.text = getString(R.string.register_member_register)

            binding.courseIcon.setImageResource(
                courseIconRes(state.course, state.category, true)
            )

            // The click action is only attached when a description exists; an earlier listener is
            // not removed if a later state has none.
            if (state.course.description.isNotEmpty()) {
                binding.courseDescriptionLayout.setClickAction {
                    val fragment = CourseDetailFragment.newInstance(state.course, state.category, state.priceText)
                    navigateToActivity(fragment, activity)
                }
            }

            // An empty formatted cost falls back to the no-description text.
            binding.courseDescription.text = state.course.formatCourseCost().ifEmpty { getString(R.string.register_member_no_description) }
            binding.courseDetailsButton.visibility =
                if (state.course.description.isNotEmpty()) View.VISIBLE else View.GONE
        }
        viewModel.noProductState.observeEvent(this) {
            CurrencyConfirmDialog(activity, it) { finish() }.show()
        }
        viewModel.membershipErrorState.observeEvent(this) {
            SimpleOkDialog(activity) { finish() }.show()
        }
        viewModel.billingErrorState.observeEvent(this) {
            BillingErrorDialog(activity) {
                openPlayStore(activity)
                finish()
            }.show()
        }
        // hideLoading runs before every status, including Idle, so a pending spinner is always
        // cleared once a result arrives.
        viewModel.registerResultState.observeEvent(lifecycleOwner(this)) { status ->
            hideLoading()

            when (status) {
                is PurchaseStatus.Success -> if (status.data.product.productId == viewModel.selectedProduct.productId) {
                    startActivity(
                        RegisterMemberCompleteActivity.createIntent(
                            activity, type, stockCode, feedOwnerCode, groupChatKey, viewModel.currentState.course.id
                        )
                    )

                    // The result is written onto the launching intent and returned as RESULT_OK so
                    // the caller can tell registration succeeded for this stockCode.
                    intent.putExtra("result_registered", RegisterMemberResult(true, stockCode))
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                } else {
                    DefaultEventDialog(themedContext(activity)) { finish() }.show()
                }
                PurchaseStatus.Idle -> Unit
                is PurchaseStatus.Error -> {
                    val message = status.message.ifEmpty { getString(CoreR.string.error_message_default) }
                    showAlertMessage(message)
                }
                PurchaseStatus.BillingUnavailable -> {
                    BillingErrorDialog(activity) {
                        openPlayStore(activity)
                        finish()
                    }.show()
                }
                is PurchaseStatus.RequireRetry -> {
                    // A retry goes through changeSubscription from the position the failed attempt
                    // reports, with loading shown until the next result.
                    NoticeDialog(themedContext(activity)) {
                        showLoading()
                        viewModel.changeSubscription(activity, status.data, status.retryStartPosition)
                    }.show()
                }
            }
        }

        viewModel.errorState.observeEvent(this) {
            MessageOkDialog(activity, it) { finish() }.show()
        }

        viewModel.loadingState.observeNonNull(this) {
            if (it) animateContentLayout(activity) else safelyEndTransition(activity)
        }

        viewModel.progressState.observe(lifecycleOwner(this)) {
            if (it) showLoading() else hideLoading()
        }

        // The event carries whether the screen should close once the message is dismissed.
        viewModel.membershipErrorMessageState.observeEvent(this) { (message, shouldFinish) ->
            showErrorMessage(message) {
                if (shouldFinish) finish()
            }
        }
    }

    private fun registerOrConfirm() {
        // The visibility of the close notice doubles as the flag for whether the course has a
        // closing notice, so it must be set from the UI state before the button can be pressed.
        if (binding.closeText.visibility == View.VISIBLE) {
            CloseNoticeDialog(this, viewModel.currentState.course.name, viewModel.currentState.course.formatCourseSummary(this)) {
                registerMember()
            }.show()
        } else {
            registerMember()
        }
    }

    private fun registerMember() {
        // Existing paid members must confirm first, since registering again changes their current
        // membership; others register directly.
        if (viewModel.currentState.paidMember) {
            ConfirmFinishDialog(this) {
                viewModel.registerMember(this)
            }.show()
        } else {
            viewModel.registerMember(this)
        }
    }
}
