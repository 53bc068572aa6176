/*
 * Explains how to cancel a membership, with wording chosen by the license's payment provider.
 * createIntent packs the owner name, courses, owner image and license into a single Parcelable
 * Input, which the activity reads back through a delegated extra. onCreated binds the shared views
 * and then branches on the payment code. For Google it asks PurchaseViewModel for the product, and
 * the view model's observed states then fill the plan name and price, toggle the loading
 * indicator, or close the screen. For Other, the name and price come straight from the license and
 * the course list.
 */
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
import app.article.format.setClickAction
import app.article.format.loadImageOrEmptyAlt
import app.article.format.bindingLazy
import app.article.format.showLoading
import app.article.format.hideLoading
import app.article.format.courseIconRes
import app.article.format.showDialog
import app.analytics.AnalyticsEvents
import app.analytics.BrowserOpener
import com.dalvorix.skiyaki.bitfanUser.models.data.license.CoursePaymentCode
import app.dialogs.OkDialog
import app.dialogs.SimpleOkDialog
import app.dialogs.WebDialogFragment
import lorderio.ui.PurchaseViewModel
import lorderio.ui.R
import app.common.util.observeNonNull
import app.common.util.orDefault
import base.observeEvent
import app.common.extras.IntentExtras
import app.common.view.getPlanId
import app.ui.binding2.ActivityUnsubscribeMemberBinding

class UnsubscribeMemberActivity : UnsubscribeMemberActivityBase() {

  /**
   * Bundles all four launch values into one object so they travel as a single intent extra.
   */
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
      // The Input is stored under the key "input", which matches the name of the delegated input
      // property below.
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

  /**
   * The view model is scoped to this activity, so it survives configuration changes.
   */
  private val viewModel by viewModels<PurchaseViewModel>()
  private val binding by bindingLazy { ActivityUnsubscribeMemberBinding.inflate(layoutInflater) }
  private val input: Input by IntentExtras.extra()

  private fun observeViewModel() {
    // For Google, the plan name and price come only from this result rather than from the license;
    // the price line formats getPlanId() into price_month_v2.
    viewModel.getPurchaseResultState().observeNonNull(this) { productDetail ->
        binding.tvPlanName.text = productDetail.name
        binding.tvPrice.text = getString(R.string.price_month_v2, productDetail.getPlanId())
      }
    viewModel.alreadyPurchasedState.observeEvent(this) {
          // When the user already purchased, the screen closes with RESULT_OK so that its caller
          // can refresh the member status.
          OkDialog(this) { finishAfterCancel() }.show()
      }
    // Closes the screen without setting a result, so the caller sees the default cancelled result,
    // unlike the already-purchased path.
    viewModel.noPurchaseState.observeEvent(this) {
          SimpleOkDialog(this) { finish() }.show()
      }
    viewModel.loadingState.observeNonNull(this) { isLoading ->
        when (isLoading) {
          true -> showLoading()
          false -> hideLoading()
        }
      }
    // An error shows a dialog, and the screen closes once that dialog is dismissed.
    viewModel.errorState.observeEvent(this) { message ->
      showErrorDialog(message) { finishOnDismiss() }
    }
  }

  /**
   * setResult has to run before finish so that RESULT_OK is delivered to the caller.
   */
  private fun finishAfterCancel() {
    setResult(RESULT_OK)
    finish()
  }

  private fun finishOnDismiss() {
    finish()
  }

  /**
   * Sets no plan name or price itself; those arrive later through the purchase result observer.
   */
  private fun bindGoogleState() {
    binding.tvTitle.text = getString(R.string.unsubscribe_title_in_app)
    binding.tvDescription.text = getString(R.string.unsubscribe_description_google)
    binding.unsubscribeButton.isVisible = true
    binding.unsubscribeButton.setText(R.string.unsubscribe_button_google)
  }

  private fun bindAppleState() {
    val course = input.courses.findByCode(input.license.courseCode).orDefault(Course())
    binding.tvTitle.text = getString(R.string.unsubscribe_title_in_app)
    binding.tvDescription.text = getString(R.string.unsubscribe_description_apple)
    binding.unsubscribeButton.isGone = true
    binding.tvPlanName.text = course.name
    binding.tvPrice.text = input.license.priceInformation
  }

  private fun bindOtherState() {
    // A default Course() is given to orDefault as the fallback for the lookup by the license's
    // course code.
    val course = input.courses.findByCode(input.license.courseCode).orDefault(Course())
    binding.tvTitle.text = getString(R.string.unsubscribe_title_other_payment)
    binding.tvDescription.text = getString(R.string.unsubscribe_description_other_payment)
    binding.unsubscribeButton.isVisible = true
    binding.unsubscribeButton.setText(R.string.unsubscribe_button_other_payment)
    // The name comes from the matched course, and the price text comes from the license's
    // priceInformation, not from the view model.
    binding.tvPlanName.text = course.name
    binding.tvPrice.text = input.license.priceInformation
  }

  private fun setupClickListeners() {
    binding.backButton.setClickAction { finish() }
    // Google opens the product's store page in the browser. Every other provider shows the
    // license's site in an in-app web dialog.
    binding.unsubscribeButton.setClickAction {
      when (input.license.coursePaymentCode) {
        CoursePaymentCode.Google -> BrowserOpener.openStorePage(this, viewModel.getProductId())
        else -> showDialog(
            WebDialogFragment.newInstance(
                title = input.lorderioName,
                url = input.license.siteUrl,
                true,
            ),
            this
        )
      }
    }
  }

  override fun onFirstResumed(firstResume: Boolean) {
    AnalyticsEvents.logUnsubscribeMemberView()
  }

  /**
   * The observers are attached before purchaseProduct starts, so its loading, result and error
   * states all reach them.
   */
  override fun onCreated(savedInstanceState: Bundle?) {
    val root = binding.root
    edgeToEdgeViewApplier.applyEdgeToEdge(root)
    observeViewModel()
    setupClickListeners()
    binding.tvUnsubscribeCaution.text = getString(R.string.unsubscribe_caution, input.lorderioName)
    binding.ownerImage.loadImageOrEmptyAlt(input.ownerImageUrl, this)
    val course = input.courses.findByCode(input.license.courseCode).orDefault(Course())
    // The rank icon depends on both the license's course and the total number of courses.
    binding.ivPlanRank.setImageResource(course.courseIconRes(input.courses.courseCount, true))
    when (input.license.coursePaymentCode) {
      CoursePaymentCode.Google -> {
        bindGoogleState()
        // The license id identifies the product to query; its outcome is handled by the observers
        // registered earlier in this method.
        viewModel.purchaseProduct(this, input.license.id)
      }

      CoursePaymentCode.Other -> bindOtherState()
    }
  }
}
