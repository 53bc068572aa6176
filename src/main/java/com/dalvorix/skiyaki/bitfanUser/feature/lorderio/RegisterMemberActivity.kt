/*
 * Drives a membership-course registration screen. It is opened through one of two intent builders,
 * for member info or for a group chat, and the view model is keyed by the stock code and course
 * id. onCreate registers every observer and click handler before asking the view model to start
 * the purchase, so success, error and result events reach a subscriber. The success state fills in
 * the owner, course and price and controls the banned and close-notice views; the register button
 * then goes through an optional close notice and an optional paid-member confirmation before
 * calling viewModel.registerMember. Purchase outcomes arrive on registerResultState: a matching
 * success opens the completion screen, returns RESULT_OK to the caller and finishes, while the
 * other outcomes show dialogs, many of which finish the activity.
 */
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
import app.analytics.BrowserOpener as StoreNavigator
import com.dalvorix.skiyaki.bitfanUser.R as CoreR
import app.ui.binding2.ActivityRegisterMemberBinding
import app.dialogs.OkDialog as BillingErrorDialog
import app.dialogs.CurrencyConfirmDialog
import app.dialogs.DefaultEventDialog
import app.dialogs.MessageOkDialog
import app.dialogs.NoticeDialog
import app.dialogs.SimpleOkDialog
import events.observeEvent
import extensions.animateContentLayout
import extensions.bindingLazy
import extensions.courseIconRes
import extensions.collapsedDescription
import extensions.formatCourseSummary
import extensions.lifecycleOwner
import extensions.loadImageOrEmptyAlt as loadImage
import extensions.navigateToActivity
import extensions.hideLoading
import app.article.format.openStoreListing
import extensions.showLoading
import extensions.safelyEndTransition
import extensions.setClickAction
import extensions.setThrottledClickAction
import extras.IntentExtras
import lorderio.ui.R
import javax.inject.Inject
import livedata.observeNonNull
import app.ui.dialog.NameDateDialog as CloseNoticeDialog
import app.ui.dialog.ProductConfirmDialog as ConfirmDialog
import app.ui.dialog.SimpleConfirmDialog as ConfirmFinishDialog
import app.purchase.PurchaseResult2 as PurchaseStatus
import app.membership.RegisterMemberResult

class RegisterMemberActivity : RegisterMemberActivityBase() {
    /**
     * These are read from the launching intent; buildIntent writes its extras under keys equal to
     * these property names.
     */
    private val type: RegisterMemberType by IntentExtras.extra()
    private val stockCode: String by IntentExtras.extra()
    private val courseId: Long by IntentExtras.extra()
    private val feedOwnerCode: String by IntentExtras.extra()
    private val groupChatKey: GroupChatKey by IntentExtras.extra()

    @Inject lateinit var assistedFactory: RegisterMemberViewModel.AssistedFactory
    /**
     * The view model is built lazily from the stockCode and courseId extras, so those extras must
     * be present when bindViewModel first touches it in onCreate.
     */
    private val viewModel: RegisterMemberViewModel by viewModels {
        RegisterMemberViewModel.provideFactory(assistedFactory, stockCode, courseId)
    }

    private val binding: ActivityRegisterMemberBinding by bindingLazy { ActivityRegisterMemberBinding.inflate(layoutInflater) }

    companion object {
        /**
         * The member-info entry has no group chat, so it passes an empty GroupChatKey() together
         * with the feed owner code.
         */
        fun newMemberInfoIntent(context: Context, stockCode: String, courseId: Long, feedOwnerCode: String)
            = buildIntent(context, RegisterMemberType.MemberInfo, stockCode, courseId, GroupChatKey(), feedOwnerCode)

        /**
         * The group-chat entry passes an empty feedOwnerCode in place of a feed owner.
         */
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
            // The cast selects the Parcelable overload of putExtra for the enum-like type value.
            putExtra("type", type as Parcelable)
            putExtra("stockCode", stockCode)
            putExtra("courseId", courseId)
            putExtra("groupChatKey", groupChatKey)
            putExtra("feedOwnerCode", feedOwnerCode)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        edgeToEdgeViewApplier.applyEdgeToEdge(binding.root)

        bindViewModel()
        bindClickListeners()

        // This runs after bindViewModel, so the observers are already attached when the view model
        // begins emitting states and events.
        viewModel.startPurchase(this, stockCode)
    }

    /**
     * The register-member view event is logged on every progressState emission, whether the value
     * is true or false.
     */
    private fun onLoadingChanged(isLoading: Boolean) {
        AnalyticsEvents.logRegisterMemberView()
    }

    private fun bindClickListeners() {
        binding.backButton.setClickAction { finish() }
        binding.registerButton.setThrottledClickAction { registerOrConfirm() }
    }

    private fun bindViewModel() {
        val activity = this

        viewModel.successState.observe(this) { state ->
            binding.ownerName.text = state.ownerName
            binding.ownerImage.loadImage(state.ownerIconUrl, activity)

            // closeText is visible only when the course has a closeAt value; registerOrConfirm
            // reads this visibility to decide whether to show the close notice first.
            binding.closeText.visibility =
                if (state.course.closeAt.isNotEmpty()) View.VISIBLE else View.GONE

            binding.closeText.text = state.course
                .formatCourseSummary(activity)
                .let { getString(R.string.register_member_close_text, it) }

            binding.courseName.text = getString(R.string.register_member_course_title, state.course.name, state.membershipName)
            binding.courseCost.text = state.price.let { getString(R.string.register_member_price, it) }

            // The account-hold dialog appears only for users who are not banned. Its positive
            // action opens the store page for productId and then finishes, and its negative action
            // only finishes. The dialog is shown again on every successState emission.
            if (state.inAccountHold && !state.isUserBanned) {
                ConfirmDialog(activity, state.membershipName, { StoreNavigator.openStorePage(activity, state.productId); finish() }, { finish() }).show()
            }

            binding.bannedMessage.visibility = if (state.isUserBanned) View.VISIBLE else View.GONE
            // The banned message and the register button are mutually exclusive: a banned user
            // sees the message and has no way to register.
            binding.registerButton.visibility = if (!state.isUserBanned) View.VISIBLE else View.GONE
            binding.registerButton.text = getString(R.string.register_member_register)

            binding.courseIcon.setImageResource(
                state.course.courseIconRes(state.courseCount, true)
            )

            // The course description layout opens the detail fragment only when a click handler
            // was attached here, which happens only for a non-empty description.
            if (state.course.description.isNotEmpty()) {
                binding.courseDescriptionLayout.setClickAction {
                    val fragment = CourseDetailFragment.newInstance(state.course, state.courseCount, state.price)
                    fragment.navigateToActivity(activity)
                }
            }

            // If the collapsed description is empty, the no-description placeholder text is shown.
            binding.courseDescription.text = state.course.collapsedDescription().ifEmpty { getString(R.string.register_member_no_description) }
            binding.courseDetailsButton.visibility =
                if (state.course.description.isNotEmpty()) View.VISIBLE else View.GONE
        }
        viewModel.invalidCurrencyState.observeEvent(this) {
            CurrencyConfirmDialog(activity, it) { finish() }.show()
        }
        viewModel.noProductState.observeEvent(this) {
            SimpleOkDialog(activity) { finish() }.show()
        }
        viewModel.membershipErrorState.observeEvent(this) {
            BillingErrorDialog(activity) {
                activity.openStoreListing()
                finish()
            }.show()
        }
        // Loading is hidden first, so every outcome, including Canceled, clears the overlay shown
        // during registration or retry.
        viewModel.registerResultState.observeEvent(lifecycleOwner()) { status ->
            hideLoading()

            when (status) {
                is PurchaseStatus.Success -> if (status.data.productDetail.productId == viewModel.getSuccessValue().productId) {
                    startActivity(
                        RegisterMemberCompleteActivity.createIntent(
                            activity, type, stockCode, feedOwnerCode, groupChatKey, viewModel.getSuccessValue().course.id
                        )
                    )

                    // The result is put on this activity's own launching intent, so the caller
                    // receives RESULT_OK with RegisterMemberResult(true, stockCode).
                    intent.putExtra("result_registered", RegisterMemberResult(true, stockCode))
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                } else {
                    DefaultEventDialog(activity) { finish() }.show()
                }
                // A canceled purchase does nothing, so the user stays on the screen and can tap
                // register again.
                PurchaseStatus.Canceled -> Unit
                is PurchaseStatus.Error -> {
                    // An Error with an empty message falls back to the default error string.
                    val message = status.message.ifEmpty { getString(CoreR.string.error_message_default) }
                    showMessage(message)
                }
                PurchaseStatus.RequirePlayStore -> {
                    BillingErrorDialog(activity) {
                        activity.openStoreListing()
                        finish()
                    }.show()
                }
                is PurchaseStatus.RequireRetry -> {
                    // After the notice is confirmed, loading is shown again and the subscription
                    // change resumes from status.retryStartPosition using the same purchase data.
                    NoticeDialog(activity) {
                        showLoading()
                        viewModel.changeSubscription(activity, status.data, status.retryStartPosition)
                    }.show()
                }
            }
        }

        viewModel.membershipErrorMessageState.observeEvent(this) {
            MessageOkDialog(activity, it) { finish() }.show()
        }

        // loadingState only starts or ends the content layout transition; the loading overlay is
        // driven separately by progressState.
        viewModel.loadingState.observeNonNull(this) {
            if (it) animateContentLayout() else safelyEndTransition()
        }

        viewModel.progressState.observe(lifecycleOwner()) {
            if (it) showLoading() else hideLoading()
            onLoadingChanged(it)
        }

        // The event is destructured into a message and a flag, and the activity finishes after the
        // dialog only when shouldFinish is true.
        viewModel.errorState.observeEvent(this) { (message, shouldFinish) ->
            showErrorDialog(message) {
                if (shouldFinish) finish()
            }
        }
    }

    private fun registerOrConfirm() {
        // For example, when the course has a closeAt value, closeText is visible, so a notice
        // showing the course name and summary appears, and confirming it continues to
        // registerMember. This path reads getSuccessValue, so it relies on a success state having
        // arrived.
        if (binding.closeText.visibility == View.VISIBLE) {
            CloseNoticeDialog(this, viewModel.getSuccessValue().course.name, viewModel.getSuccessValue().course.formatCourseSummary(this)) {
                registerMember()
            }.show()
        } else {
            registerMember()
        }
    }

    private fun registerMember() {
        // Users who are already paid members must confirm in a dialog before registering; everyone
        // else registers directly.
        if (viewModel.getSuccessValue().isPaidMember) {
            ConfirmFinishDialog(this) {
                viewModel.registerMember(this)
            }.show()
        } else {
            viewModel.registerMember(this)
        }
    }
}
