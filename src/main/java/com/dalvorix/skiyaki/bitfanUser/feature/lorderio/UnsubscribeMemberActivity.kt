package com.dalvorix.skiyaki.bitfanUser.feature.lorderio

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.viewModels
import androidx.annotation.Keep
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.dalvorix.skiyaki.bitfanUser.models.data.lorderio.Courses
import com.dalvorix.skiyaki.bitfanUser.models.data.license.License
import com.dalvorix.skiyaki.bitfanUser.models.data.owner.Course
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import app.article.format.click
import app.article.format.loadUrl
import app.article.format.viewBinding
import app.article.format.showLoading
import app.article.format.hideLoading
import app.article.format.notifyMemberStatusChanged
import app.article.format.rankImageRes
import app.article.format.showDialog
import app.analytics.AnalyticsEvents
import app.analytics.BrowserOpener
import auth.SignInProvider
import app.dialogs.OkDialog
import app.dialogs.SimpleOkDialog
import app.dialogs.WebDialogFragment
import lorderio.ui.PurchaseViewModel
import lorderio.ui.R
import app.common.util.observeNonNull
import app.common.util.orDefault
import app.common.event.observe2
import app.common.extra.IntentInput
import app.common.view.price
import app.ui.binding2.ActivityUnsubscribeMemberBinding

/**
 * Shows the current plan and how to cancel it, with a different layout per sign-in provider of the
 * license.
 */
class UnsubscribeMemberActivity : UnsubscribeMemberActivityBase() {

  @Serializable
  @Keep
  @Parcelize
  data class Input(
      val lorderioName: String,
      val courses: Courses,
      val ownerImageUrl: String,
      val license: License,
  ) : Parcelable

  companion object {
    fun createIntent(
        context: Context,
        lorderioName: String,
        courses: Courses,
        ownerImageUrl: String,
        license: License,
    ): Intent {
      // The extra key "input" is the one IntentInput.delegate() reads back into the input
      // property, so both must stay in step.
      return Intent(context, UnsubscribeMemberActivity::class.java)
          .putExtra(
              "input",
              Input(
                  lorderioName = lorderioName,
                  courses = courses,
                  ownerImageUrl = ownerImageUrl,
                  license = license,
              )
          )
    }
  }

  private val viewModel by viewModels<PurchaseViewModel>()
  private val binding by viewBinding { ActivityUnsubscribeMemberBinding.inflate(layoutInflater) }
  private val input: Input by IntentInput.delegate()

  private fun observeViewModel() {
    viewModel.purchaseResultState.observeNonNull(this) { productDetail ->
        binding.tvPlanName.text = productDetail.a()
        binding.tvPrice.text = getString(R.string.price_month_v2, productDetail.price())
      }
    viewModel.alreadyPurchasedState.observe2(this) {
          // When the user already purchased, member status is broadcast before closing so other
          // screens can refresh.
          OkDialog(this) { finishAfterCancel() }.open()
      }
    viewModel.noPurchaseState.observe2(this) {
          SimpleOkDialog(this) { finish() }.open()
      }
    viewModel.loadingState.observeNonNull(this) { isLoading ->
        when (isLoading) {
          true -> showLoading()
          false -> hideLoading()
        }
      }
    viewModel.errorState.observe2(this) { message ->
      showErrorDialog(message) { finishOnDismiss() }
    }
  }

  private fun finishAfterCancel() {
    notifyMemberStatusChanged()
    finish()
  }

  private fun finishOnDismiss() {
    finish()
  }

  private fun bindGoogleState() {
    binding.tvTitle.text = getString(R.string.unsubscribe_title_in_app)
    binding.tvDescription.text = getString(R.string.unsubscribe_description_google)
    binding.unsubscribeButton.isVisible = true
    binding.unsubscribeButton.setText(R.string.unsubscribe_button_google)
  }

  private fun bindAppleState() {
    // A missing current course falls back to a default Course, so the name may be blank rather
    // than crashing.
    val course = input.courses.currentCourse.orDefault(Course())
    binding.tvTitle.text = getString(R.string.unsubscribe_title_in_app)
    binding.tvDescription.text = getString(R.string.unsubscribe_description_apple)
    // There is no unsubscribe button for Apple, so the user only gets the description text.
    binding.unsubscribeButton.isGone = true
    binding.tvPlanName.text = course.name
    binding.tvPrice.text = input.license.priceText
  }

  private fun bindOtherState() {
    val course = input.courses.currentCourse.orDefault(Course())
    binding.tvTitle.text = getString(R.string.unsubscribe_title_other_payment)
    binding.tvDescription.text = getString(R.string.unsubscribe_description_other_payment)
    binding.unsubscribeButton.isVisible = true
    binding.unsubscribeButton.setText(R.string.unsubscribe_button_other_payment)
    binding.tvPlanName.text = course.name
    binding.tvPrice.text = input.license.priceText
  }

  private fun setupClickListeners() {
    binding.backButton.click { finish() }
    // Google opens the subscription page in the browser. Every other provider shows the license's
    // manage URL in an in-app web dialog.
    binding.unsubscribeButton.click {
      when (input.license.signInProvider) {
        SignInProvider.Google -> BrowserOpener.open(this, viewModel.subscriptionUrl)
        else -> showDialog(
            WebDialogFragment.newInstance(
                title = input.lorderioName,
                url = input.license.manageUrl,
                true,
            ),
            this
        )
      }
    }
  }

  /**
   * This handler ignores the network flag and logs the unsubscribe event on every status change.
   */
  override fun onNetworkStatusChanged(isNetworkEnabled: Boolean) {
    AnalyticsEvents.logUnsubscribeMember()
  }

  override fun onCreateContent(savedInstanceState: Bundle?) {
    val root = binding.root
    edgeToEdgeHelper.setup(root)
    observeViewModel()
    setupClickListeners()
    binding.tvUnsubscribeCaution.text = getString(R.string.unsubscribe_caution, input.lorderioName)
    binding.ownerImage.loadUrl(input.ownerImageUrl, this)
    // This uses the same fallback as the bind methods, so the rank image still resolves when there
    // is no current course.
    val course = input.courses.currentCourse.orDefault(Course())
    binding.ivPlanRank.setImageResource(course.rankImageRes(input.courses.courseCount, true))
    // Only the Google branch loads product details from the view model. For Apple and Other, the
    // plan name and price come straight from the input.
    when (input.license.signInProvider) {
      SignInProvider.Google -> {
        bindGoogleState()
        // The plan name and price for Google are filled in later by the purchaseResultState
        // observer, so that observer must be set up before this call.
        viewModel.loadProductDetail(this, input.license.productId)
      }

      SignInProvider.Apple -> bindAppleState()
      SignInProvider.Other -> bindOtherState()
    }
  }
}
