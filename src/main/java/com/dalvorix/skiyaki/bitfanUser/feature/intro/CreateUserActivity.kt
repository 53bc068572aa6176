/*
 * Runs the sign-up form for nickname, gender, birth date, country and, for Japan only, prefecture.
 * Each edit is written to CreateUserViewModel, which holds the form state, and then
 * updateNextButton re-checks isFormValid. The gender, country and prefecture fields open their
 * spinners by simulated taps when they gain focus, and the birth date field opens a date dialog.
 * Next shows a confirm dialog that calls register. Results come back through the observed
 * navigation, loading and message streams, and a navigation event opens the purchase screen and
 * finishes this activity.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.intro

import app.analytics.AnalyticsEvents
import app.analytics.TouchSimulator
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Spinner
import androidx.activity.viewModels
import com.dalvorix.skiyaki.bitfanUser.models.data.AppDate
import com.dalvorix.skiyaki.bitfanUser.models.data.BirthDate
import com.dalvorix.skiyaki.bitfanUser.shared.upper.ui.view.MSpinner
import app.article2.CountryCode
import createuser.ConfirmDialog
import databinding.CreateUserBinding
import app.dialogs.DateDialog
import extensions.animateContentLayout
import extensions.asContext
import extensions.asFragmentActivity
import extensions.asLifecycleOwner
import extensions.bindingLazy
import extensions.getPlainText
import extensions.hideKeyboard
import extensions.installKeyboardHider
import extensions.plusYears
import extensions.safelyEndTransition
import extensions.setClickAction
import extensions.setDoneAction
import flows.FlowUtils
import app.intents.PurchaseIntents
import ui.listeners.ItemSelectionListener
import app.account.api.OwnerLorderioState
import profile.attributes.Gender
import profile.attributes.Prefecture
import app.article.list.DropdownAdapter
import app.article.list.PlatformSpinnerAdapter
import app.article.list.PlayModeSpinnerAdapter
import util.observeNonNull
import util.or

class CreateUserActivity : CreateUserActivityBase() {

    companion object IntentLauncher {
        /**
         * Returns a plain explicit intent with no extras, and CreateUserIntentFactory delegates
         * here.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, CreateUserActivity::class.java)
        }
    }

    private val binding by bindingLazy { inflateBinding() }

    private val viewModel by viewModels<CreateUserViewModel>()

    lateinit var userAppModel: OwnerLorderioState

    /**
     * It is read only in navigateToNext, so it must be assigned before a navigation event arrives,
     * or Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var tabDirections: PurchaseIntents

    override fun onCreateContent(savedInstanceState: Bundle?) {
        edgeToEdgeHelper.applyEdgeToEdge(binding.root)
        observeViewModel()
        setupNextButton()
        for (view in listOf(
            binding.gender,
            binding.birthDate,
            binding.country,
            binding.prefecture
        )
        ) {
            // Each of these fields opens its picker through focusListener when it gains focus.
            view.onFocusChangeListener = focusListener
            view.installKeyboardHider()
        }
        for (spinner in listOf(
            binding.genderSpinner,
            binding.countrySpinner,
            binding.prefectureSpinner
        )
        ) {
            // Closing any of the three spinners moves focus to nameInput, so tapping the same
            // field again counts as a new focus gain and reopens its picker.
            spinner.setOnSpinnerCloseListener(spinnerCloseListener)
        }

        binding.genderSpinner.adapter = PlayModeSpinnerAdapter(asContext)
        binding.countrySpinner.adapter = PlatformSpinnerAdapter(asContext)
        binding.prefectureSpinner.adapter = DropdownAdapter(asContext, false)

        binding.nickname.setDoneAction()
        binding.nickname.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    viewModel.setNickname(binding.nickname.getPlainText())
                    updateNextButton()
                }
            }
        )
        binding.genderSpinner.setOnItemSelectedListener(object : ItemSelectionListener<Gender>() {
            public override fun onItemChosen(data: Gender, position: Int) {
                viewModel.setGender(data)
                // The label is read back from the view model rather than from data, so the field
                // shows whatever the view model stored.
                binding.gender.setText(getString(viewModel.gender().labelResId))
                updateNextButton()
            }
        })
        binding.countrySpinner.setOnItemSelectedListener(object : ItemSelectionListener<CountryCode>(true) {
            public override fun onItemChosen(data: CountryCode, position: Int) {
                viewModel.setCountry(data)
                binding.country.setText(viewModel.country().label)
                // The prefecture row is visible only while the chosen country is Japan.
                binding.prefectureLayout.visibility =
                    if (viewModel.country().isJapan()) View.VISIBLE else View.GONE
                updateNextButton()
            }
        })
        binding.prefectureSpinner.setOnItemSelectedListener(object : ItemSelectionListener<Prefecture>(true) {
            public override fun onItemChosen(data: Prefecture, position: Int) {
                viewModel.setPrefecture(data)
                binding.prefecture.setText(viewModel.prefecture().getLabel(asContext))
                updateNextButton()
            }
        })
    }

    /**
     * It is initialised during construction, so it is already set when onCreateContent assigns it,
     * even though it is declared later in the class.
     */
    private var focusListener: View.OnFocusChangeListener = View.OnFocusChangeListener { view, hasFocus ->
        onFieldFocusChanged(
            view,
            hasFocus
        )
    }

    private fun onFieldFocusChanged(view: View?, hasFocus: Boolean) {
        // Losing focus is ignored, and only gaining focus opens a picker.
        if (view == null || !hasFocus) {
            return
        }
        if (view == binding.gender) {
            TouchSimulator.simulateTap(binding.genderSpinner)
        } else if (view == binding.birthDate) {
            // When no birth date is stored yet, the dialog starts at the current date moved back
            // 30 years.
            val birthDate = viewModel.birthDate().or(AppDate().plusYears(-30))
            val datePickerDialog = DateDialog(
                asContext,
                "",
                birthDate.year,
                birthDate.month,
                birthDate.dayOfMonth,
                true,
                { focusNextField() },
                { year, month, dayOfMonth -> onDateSelected(year, month, dayOfMonth) }
            )
            datePickerDialog.show()
        } else if (view == binding.country) {
            TouchSimulator.simulateTap(binding.countrySpinner)
        } else if (view == binding.prefecture) {
            TouchSimulator.simulateTap(binding.prefectureSpinner)
        }
    }

    private fun onDateSelected(year: Int, month: Int, dayOfMonth: Int) {
        // Clearing focus first means focusing the field again fires onFieldFocusChanged and
        // reopens the dialog.
        binding.birthDate.clearFocus()
        viewModel.setBirthDate(BirthDate(year, month, dayOfMonth))
        binding.birthDate.setText(viewModel.formatSummary(asContext))
        updateNextButton()
    }

    private fun focusNextField() {
        binding.nameInput.requestFocus()
    }

    private fun observeViewModel() {
        FlowUtils.observe(viewModel.navigationEvents(), asLifecycleOwner) { event ->
            navigateToNext(
                event
            )
        }
        observeNonNull(viewModel.loading(), asLifecycleOwner) { loading -> showLoading(loading) }
        FlowUtils.observe(viewModel.messages(), asLifecycleOwner) { message -> showMessage(message) }
    }

    /**
     * Navigation events carry Unit, so the event value is unused. Each event opens the purchase
     * screen and finishes this activity.
     */
    private fun navigateToNext(event: Unit) {
        startActivity(tabDirections.createPurchaseIntent(asContext))
        finish()
    }

    private fun showLoading(loading: kotlin.Boolean) {
        if (loading) {
            animateContentLayout()
        } else {
            safelyEndTransition()
        }
    }

    private fun showMessage(message: String) {
        displayMessage(message)
    }

    private fun setupNextButton() {
        binding.buttonNext.setClickAction { view -> showConfirmDialog(view) }
    }

    /**
     * Hides the keyboard, then shows the stored gender label and formatted summary. The callback
     * given to ConfirmDialog calls submitUser, which starts registration in the view model.
     */
    private fun showConfirmDialog(@Suppress("UNUSED_PARAMETER") view: View) {
        hideKeyboard()
        ConfirmDialog(
            asFragmentActivity,
            getString(viewModel.gender().labelResId),
            viewModel.formatSummary(asContext)
        ) { submitUser() }
            .show()
    }

    private fun submitUser() {
        viewModel.register()
    }

    private fun updateNextButton() {
        // This runs after every field change, so the button stays disabled until the view model
        // reports a valid form.
        binding.buttonNext.isEnabled = viewModel.isFormValid()
    }

    private var spinnerCloseListener: MSpinner.OnSpinnerCloseListener =
        object : MSpinner.OnSpinnerCloseListener {
            override fun onSpinnerClose(spinner: Spinner) {
                binding.nameInput.requestFocus()
            }
        }

    override fun onWindowFocusUpdated(hasFocus: Boolean) {
        if (!hasFocus) {
            return
        }
        // Runs on every window focus gain, restoring spinner positions from the stored values
        // shifted down by one: an ordinal of 3 selects position 2. The view event is logged each
        // time too.
        binding.countrySpinner.setSelection(viewModel.country().ordinal - 1)
        binding.prefectureSpinner.setSelection(viewModel.prefecture().ordinal - 1)
        AnalyticsEvents.logCreateUserView()
    }

    private fun inflateBinding(): CreateUserBinding {
        return CreateUserBinding.inflate(layoutInflater)
    }
}
