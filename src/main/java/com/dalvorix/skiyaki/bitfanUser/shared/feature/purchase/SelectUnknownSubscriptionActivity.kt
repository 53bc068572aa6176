/*
 * An Android screen that lists owners for an unknown subscription, lets the user search and page
 * through them, and opens a subscription flow for the picked owner. onCreate passes the intent's
 * UnknownSubscription to the view model, wires observers, the adapter, scroll paging and search,
 * and then calls load. A tapped row goes to selectOwner, comes back through selectedOwner, is
 * matched to a course and launched. The screen closes when the launched flow reports a
 * registration.
 */
package com.dalvorix.skiyaki.bitfanUser.shared.feature.purchase

import analytics.Tracker
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.view.isVisible
import com.dalvorix.skiyaki.bitfanUser.models.data.lorderio.Lorderio
import databinding.ActivitySelectUnknownSubscriptionBinding
import directions.SubscriptionDirections
import event.collectWithLifecycle
import extensions.hideProgress
import extensions.setOnClick
import extensions.setVisible
import extensions.showProgress
import extensions.textString
import extensions.viewBinding
import javax.inject.Inject
import owners.UnknownOwnerAdapter
import paging.PageRequest
import registration.RegistrationResult
import scroll.PageScrollListener
import subscription.UnknownSubscription
import util.observe
import util.requireLong

class SelectUnknownSubscriptionActivity : BasePurchaseActivity() {

    @Inject
    lateinit var subscriptionDirections: SubscriptionDirections

    /**
     * Registered as a property initializer so it exists before the activity starts. The screen
     * finishes only on RESULT_OK with a RegistrationResult whose isRegistered is true; missing
     * data or false keeps it open.
     */
    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
            if (activityResult.resultCode == Activity.RESULT_OK) {
                val result = activityResult.data
                // From API 33 the typed getParcelableExtra overload is used, and older versions
                // fall back to the untyped call.
                val registered: RegistrationResult? =
                if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) result?.getParcelableExtra(
                    "result_registered",
                    RegistrationResult::class.java
                )
                else result?.getParcelableExtra("result_registered")
                if (registered?.isRegistered == true) {
                    finish()
                }
            }
        }

    private val viewModel by viewModels<SelectUnknownSubscriptionViewModel>()
    private val binding by viewBinding { ActivitySelectUnknownSubscriptionBinding.inflate(layoutInflater) }

    /**
     * This cast relies on the adapter set in onCreate; reading it earlier fails, because a null
     * adapter cannot be cast to the non-null type.
     */
    private val ownerAdapter: UnknownOwnerAdapter
        get() = binding.ownerList.adapter as UnknownOwnerAdapter

    /**
     * The extra is read again on every access, and the !! throws if the activity was started
     * without the extra that newIntent puts in.
     */
    private val unknownSubscription: UnknownSubscription
        get() {
            val parcelable: UnknownSubscription? =
                if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) intent.getParcelableExtra(
                    EXTRA_UNKNOWN_SUBSCRIPTION,
                    UnknownSubscription::class.java
                )
                else intent.getParcelableExtra(EXTRA_UNKNOWN_SUBSCRIPTION)
            return parcelable!!
        }

    /**
     * Sends a screen view on every call, whether loading is true or false.
     */
    override fun onLoadingChanged(loading: Boolean) {
        Tracker.sendScreenView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setup runs before the observers, listeners and the load call, so the view model has the
        // subscription before any page is requested.
        viewModel.setup(unknownSubscription)
        observeViewModel()
        setupClickListeners()
        binding.ownerList.adapter = object : UnknownOwnerAdapter(this, this) {
            override fun onLorderioSelected(lorderio: Lorderio) {
                viewModel.selectOwner(lorderio.owner.id)
            }
        }
        binding.ownerList.addOnScrollListener(object : PageScrollListener(true, null) {
            // The page number from the scroll listener is wrapped in a PageRequest for the next
            // page.
            override fun onLoadMore(page: Int) {
                viewModel.loadPage(
                    PageRequest(
                        page
                    )
                )
            }
        })
        binding.searchEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {}

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {}

            override fun afterTextChanged(s: Editable?) {
                // The clear button shows only while the search text is non-empty.
                binding.deleteKeywordButton.setVisible(binding.searchEdit.textString().length > 0)
            }
        })
        binding.searchEdit.setOnKeyListener { _, keyCode, event ->
            if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                val phrase = binding.searchEdit.textString()
                if (phrase.length > 0) {
                    viewModel.search(phrase)
                }
                return@setOnKeyListener true
            }
            false
        }
        viewModel.load()
    }

    private fun observeViewModel() {
        viewModel.owners.observe(this) { p ->
            val (list, state ) = p
            // The paging state chooses between the list and the no-data text.
            ownerAdapter.submitOwners(list, state)
            binding.ownerList.isVisible = state.hasItems
            binding.noDataText.isVisible = state.isEmpty
        }
        viewModel.selectedOwner.collectWithLifecycle(this) { owner ->
            val courses = owner.detail.lorderio.plan.courses
            // The course id of the unknown subscription is compared with each plan course's id,
            // and the first match wins. With no match, a null id reaches requireLong.
            val subscription = unknownSubscription
                .getSubscriptionId()
                .getCourseId(this)
            // Pick the course whose plan matches the unknown subscription
            val localCourse = courses
                .firstOrNull { localCourse -> localCourse.getPlan().getCourseId(this) == subscription }
            val courseId = localCourse?.id.requireLong()
            resultLauncher.launch(
                subscriptionDirections.createIntent(
                    this,
                    owner.ownerId,
                    courseId,
                    owner.lorderioId,
                    unknownSubscription
                )
            )
        }
        viewModel.loading.observe(this) { loading ->
            if (loading) {
                showProgress()
            } else {
                hideProgress()
            }
        }
        viewModel.loadError.collectWithLifecycle(this) {
            // The pair carries the message shown first and the PageRequest that the retry loads
            // again.
            showRetryDialog(it.first) { viewModel.loadPage(it.second) }
        }
        viewModel.errorMessage.collectWithLifecycle(this) {
            this.showErrorMessage(it)
        }
    }

    private fun setupClickListeners() {
        binding.backButton.setOnClick {
            finish()
        }
        binding.deleteKeywordButton.setOnClick {
            // Clearing the text makes the watcher hide this button, and load then reloads the list
            // without the search phrase.
            binding.searchEdit.text?.clear()
            viewModel.load()
        }
    }


    companion object {
        private const val EXTRA_UNKNOWN_SUBSCRIPTION = "unknown_subscription"

        /**
         * Builds the only intent shape this screen can read, carrying the subscription under the
         * private extra key.
         */
        fun newIntent(
            context: Context,
            unknownSubscription: UnknownSubscription
        ): Intent {
            val intent = Intent(context, SelectUnknownSubscriptionActivity::class.java)
            intent.putExtra(EXTRA_UNKNOWN_SUBSCRIPTION, unknownSubscription)
            return intent
        }
    }
}
