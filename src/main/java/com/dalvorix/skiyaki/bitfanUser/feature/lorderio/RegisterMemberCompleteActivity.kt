/*
 * Shows the screen that confirms a member registration and lets the user move on from it. The
 * registration type, stock code, owner code, group chat key and course id come from intent extras,
 * which createIntent writes under keys equal to the property names. onCreated wires the view model
 * observers and the next button, then asks the view model to fetch data for the stock code.
 * Results fill the membership card, loading toggles a layout animation, and an error shows a
 * snackbar that closes the screen. Back is swallowed, so the next button or an error is the only
 * way out.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.lorderio

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.addCallback
import androidx.activity.viewModels
import app.account.api.UserAppModel
import app.article.format.animateContentLayout
import app.article.format.bindingLazy
import app.article.format.courseIconRes
import app.article.format.loadImageOrEmptyAlt
import app.article.format.loadImageWithDefaultPlaceholder
import app.article.format.safelyEndTransition
import app.article.format.setClickAction
import app.article.format.setShadowColor
import app.common.extras.IntentExtras
import app.common.res.ColorResources
import app.common.util.observeNonNull
import app.common.util.orZero
import app.intents.GroupChatIntents
import app.intents.OwnerIntents
import app.ui.binding2.ActivityRegisterMemberCompleteBinding
import app.groupchat2.GroupChatKey
import com.dalvorix.skiyaki.bitfanUser.models.data.owner.Course
import com.dalvorix.skiyaki.bitfanUser.models.data.register.RegisterMemberType
import dagger.hilt.android.AndroidEntryPoint
import ext.showSnackbar
import lorderio.ui.LorderioViewModel
import lorderio.ui.R
import javax.inject.Inject

@Suppress("MethodOverloading", "ViewHolder", "MaxLineLength", "LongParameterList")
@AndroidEntryPoint
internal class RegisterMemberCompleteActivity : RegisterMemberCompleteActivityBase() {

    @Inject
    lateinit var userAppModel: UserAppModel

    @Inject
    lateinit var lorderioDirections: OwnerIntents

    @Inject
    lateinit var groupChatDirections: GroupChatIntents

    /**
     * Provides the fetched membership data together with loading and error states, which
     * observeViewModel renders.
     */
    private val viewModel: LorderioViewModel by viewModels()

    private val binding: ActivityRegisterMemberCompleteBinding by bindingLazy {
        ActivityRegisterMemberCompleteBinding.inflate(layoutInflater)
    }

    private val type: RegisterMemberType by IntentExtras.intentProperty()
    private val stockCode: String by IntentExtras.intentProperty()
    private val feedOwnerCode: String by IntentExtras.intentProperty()
    private val groupChatKey: GroupChatKey by IntentExtras.intentProperty()
    private val courseId: Long by IntentExtras.intentProperty()

    override fun onCreated(savedInstanceState: Bundle?) {
        edgeToEdgeViewApplier.applyEdgeToEdge(binding.root)

        observeViewModel()
        setupNextButton()

        // The when is an expression over both RegisterMemberType values, so adding a value forces
        // a label choice here.
        binding.nextButton.text = getString(
            when (type) {
                RegisterMemberType.MemberInfo -> R.string.member_info_next
                RegisterMemberType.GroupChat -> R.string.group_chat_next
            }
        )

        // The empty callback consumes every back press. The screen is left only through the next
        // button or the finish that follows an error snackbar.
        onBackPressedDispatcher.addCallback(this) {
            // Back press is disabled
        }

        // Called after the observers are registered, so the result, loading and error states from
        // this fetch reach the UI.
        viewModel.fetchLorderio(stockCode)
    }

    private fun observeViewModel() {
        viewModel.resultState.observeNonNull(this) { data ->
            // Render subscription data in UI
            binding.subscriptionItem.apply {
                subscriptionCard.setShadowColor(ColorResources.cardShadow)

                // The card picture comes from the fetched license. The avatar and headline below
                // come from the injected user model instead.
                cardImage.loadImageWithDefaultPlaceholder(data.license.membershipCardImageUrl, this@RegisterMemberCompleteActivity)

                userImage.loadImageOrEmptyAlt(userAppModel.userCode, this@RegisterMemberCompleteActivity)
                badgeText.text = userAppModel.userHeadline

                countText.text = data.license.membershipNumber
                durationText.text = data.license.getRegisteredAt().toDateString()
                titleText.text = data.lorderio.name

                // 会員種別表示変更
                val subscriberCount = data.lorderio.courses.courseCount
                // If courseId matches no course in the lorderio, an empty Course is shown instead
                // of failing.
                val course = data.lorderio.courses.findById(courseId) ?: Course()

                // The icon depends on both the chosen course and the total course count from the
                // same lorderio.
                binding.courseImage.setImageResource(course.courseIconRes(subscriberCount, true))
                binding.courseName.text = course.name
            }
        }

        viewModel.loadingState.observeNonNull(this) { isLoading ->
            when {
                isLoading -> {
                    animateContentLayout()
                }
                else -> safelyEndTransition()
            }
        }

        // Finishing from the snackbar's action stops the user from staying on a card that failed
        // to load.
        viewModel.errorState.observe(this) {
            showSnackbar(it) {
                finish()
            }
        }
    }

    private fun setupNextButton() {
        binding.nextButton.setClickAction {
            when (type) {
                // GroupChat opens a chat by its key with no specific chat id. MemberInfo opens
                // owner settings for the owner and stock codes.
                RegisterMemberType.GroupChat -> startActivity(groupChatDirections.createGroupChatIntent(context = this, groupChatKey = groupChatKey, groupChatId = null))
                RegisterMemberType.MemberInfo -> startActivity(lorderioDirections.createOwnerSettingsIntent(context = this, feedOwnerCode = feedOwnerCode, stockCode = stockCode))
            }
            // Finishing after launching the next screen keeps this completion screen out of the
            // back stack.
            finish()
        }
    }

    companion object {
        fun createIntent(context: Context, type: RegisterMemberType, stockCode: String, feedOwnerCode: String, groupChatKey: GroupChatKey, courseId: Long) =
            Intent(context, RegisterMemberCompleteActivity::class.java).apply {
                // The cast to Parcelable picks the Parcelable putExtra overload for the enum.
                putExtra("type", type as Parcelable)
                putExtra("stockCode", stockCode)
                putExtra("feedOwnerCode", feedOwnerCode)
                putExtra("groupChatKey", groupChatKey)
                putExtra("courseId", courseId)
            }
    }
}
