package com.dalvorix.skiyaki.bitfanUser.feature.ownerfanclub

import androidx.activity.result.launch
import androidx.activity.viewModels
import app.analytics.AnalyticsEvents
import extensions.animateContentLayout
import extensions.addGenreChips
import extensions.asFragmentActivity
import extensions.attachScrollTouchHandler
import extensions.bindingLazy
import extensions.getLanguageName
import extensions.navigateToActivity
import extensions.safelyEndTransition
import extensions.setClickAction
import extensions.setOnGenreSelected
import app.article3.LorderioEventListener
import app.article3.OwnerLorderioViewModel2
import app.binding3.ProfileEditBinding
import livedata.observeNonNull
import flow.observeFlow
import common.isEmptyUri
import app.dialog2.NoticeDialog
import app.dialog2.TwoButtonDialog
import app.locale.AppLanguage
import picker.ImagePickerContract
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher

class SiteSettingActivity : BaseOwnerLorderioActivity(), LorderioEventListener {

    private val binding by bindingLazy { ProfileEditBinding.inflate(layoutInflater) }
    private val viewModel: OwnerLorderioViewModel2 by viewModels()

    // select images and bind to the profile section.
    private val imagePickerContract = ImagePickerContract()

    private val iconPickerLauncher =
        registerForActivityResult(imagePickerContract) { uri ->
            if (uri.isEmptyUri()) return@registerForActivityResult
            this.viewModel.bannerImage.update(uri)
            this.binding.iconImage.loadCircle(uri.toString(), context = this)
            updateSaveButtonState()
        }

    private val coverPickerLauncher =
        registerForActivityResult(imagePickerContract) { uri ->
            if (uri.isEmptyUri()) return@registerForActivityResult
            this.viewModel.coverImageUri.update(uri)
            this.binding.coverImage.load(uri.toString(), context = this)
            updateSaveButtonState()
        }

    private fun observeViewModel() {
        // Filling the fields here also fires the text watchers and switch listeners added in
        // onCreateContent. Those recompute the Save state against the values just loaded.
        viewModel.loadingState.observeNonNull(this) {
            binding.apply {
                iconImage.loadCircle(this@SiteSettingActivity.viewModel.lorderio.iconUrl(),context = this@SiteSettingActivity)
                coverImage.load(this@SiteSettingActivity.viewModel.lorderio.coverImageUrl(), context = this@SiteSettingActivity)
                bioInput.setText(viewModel.lorderio.bio())
                siteDescription.setText(viewModel.lorderio.description())
                genre.addGenreChips(this@SiteSettingActivity, this@SiteSettingActivity.viewModel.genres, this@SiteSettingActivity.viewModel.selectedIndex)
                footerText3.text = viewModel.lorderio.footer().text()
                privacySwitch.isChecked = this@SiteSettingActivity.viewModel.lorderio.isPrivate()
                alertSwitch.isChecked = this@SiteSettingActivity.viewModel.lorderio.isAlertEnabled()
                notifySwitch.isChecked = this@SiteSettingActivity.viewModel.lorderio.isNotifyEnabled()
                languageSetting.text = viewModel.language.getLanguageName(this@SiteSettingActivity)

            }
        }

        // Any emission shows a notice, and dismissing it closes the screen.
        this.viewModel.lorderioState.observeFlow(this) {
            NoticeDialog(this) { finish() }.showDialog()
        }

        // True starts the content transition while saving, and false ends it.
        this.viewModel.saveState.observeNonNull(this) { loading ->
            if (loading) this.animateContentLayout() else this.safelyEndTransition()
        }

        // The message is shown either way, but the screen only closes after dismissal when the
        // result is a success.
        this.viewModel.errorState.observeFlow(this) { (text, success) ->
            showMessage(text) { if (success) finish() }
        }
    }

    private fun bindClickListeners() {
        this.binding.apply {

            backButton.setClickAction { finish() }

            iconImage.setClickAction { iconPickerLauncher.launch() }

            coverImage.setClickAction {
                // Only covers that need confirmation get the two-button dialog, and its action
                // starts the picker. Other covers open the picker directly.
                if(this@SiteSettingActivity.viewModel.lorderio.needsCoverConfirmation())
                TwoButtonDialog(this@SiteSettingActivity) { coverPickerLauncher.launch() }.showDialog()
                else coverPickerLauncher.launch()
            }

            languageSetting.setClickAction {
                LanguageSettingFragment.newInstance(viewModel.language).navigateToActivity(this@SiteSettingActivity.asFragmentActivity())
            }

            saveButton.setClickAction {
                this@SiteSettingActivity.viewModel.saveSiteSettings(
                    this@SiteSettingActivity,
                    bioInput.text.toString(),
                    siteDescription.text.toString(),
                    privacySwitch.isChecked,
                    alertSwitch.isChecked,
                    notifySwitch.isChecked,
                )
            }

            // The view model stores the selected chip index first, so the Save check compares the
            // new index with the genre index found by findSelectedGenreIndex.
            genre.setOnGenreSelected {
                this@SiteSettingActivity.viewModel.setSelectedIndex(it)
                updateSaveButtonState()
            }

        }
    }

    // Save is enabled only when bioInput is filled and at least one setting differs from the loaded lorderio.
    private fun updateSaveButtonState() {
        this.binding.apply {
            // The bio check comes first, so an empty bio keeps Save disabled even when other
            // settings changed. Text fields are compared as raw strings, so typing the loaded
            // value back in disables Save again.
            val isEnable = bioInput.text.toString().isNotEmpty() && listOf(

                viewModel.bannerImage.isChanged(),
                viewModel.coverImageUri.isChanged(),
                bioInput.text.toString() != viewModel.lorderio.bio(),
                siteDescription.text.toString() != viewModel.lorderio.description(),
                this@SiteSettingActivity.viewModel.selectedIndex != this@SiteSettingActivity.viewModel.findSelectedGenreIndex(),
                privacySwitch.isChecked != viewModel.lorderio.isPrivate(),
                alertSwitch.isChecked != viewModel.lorderio.isAlertEnabled(),
                notifySwitch.isChecked != viewModel.lorderio.isNotifyEnabled(),
                viewModel.language != viewModel.lorderio.language()

            ).any { it }
            saveButton.isEnabled = isEnable
        }
    }

    companion object {
        fun createIntent(context: Context): Intent =
            Intent(context, SiteSettingActivity::class.java)
    }

    /**
     * The language chosen in the settings fragment arrives here. The label is read back from the
     * view model so it shows the stored value.
     */
    override fun onEvent(languageSetting: AppLanguage) {
        viewModel.setLanguage(languageSetting)
        binding.languageSetting.text = viewModel.language.getLanguageName(this)
        updateSaveButtonState()
    }

    override fun onCreateContent(bundle: Bundle?) {

        // Applied to the root before anything else so the layout fits the system bars.
        layoutHelper().applyEdgeToEdge(binding.root)

        observeViewModel()
        bindClickListeners()


        // Lets the description field handle its own scroll touches inside the outer scroll view.
        binding.siteDescription.attachScrollTouchHandler(binding.scroll)


        // afterTextChanged runs after every edit to either field, so the Save state follows typing
        // without a separate submit step.
        listOf(this.binding.bioInput, this.binding.siteDescription).forEach { editText ->
            editText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable?) {
                    updateSaveButtonState()
                }
            })
        }

        // Each switch recomputes the Save state, so flipping one back to its loaded value disables
        // Save again.
        listOf(
            this.binding.privacySwitch,
            this.binding.alertSwitch,
            this.binding.notifySwitch
        ).forEach { button ->
            button.setOnCheckedChangeListener { compoundButton, isChecked ->
                updateSaveButtonState()
            }
        }

        // Runs last, so the observers and listeners are attached before any loaded data arrives.
        viewModel.refresh()
    }

    override fun onModeChanged(mode: Boolean) {
        // Logged on every mode change, not once per screen open.
        AnalyticsEvents.instance.logSiteSettingView()
    }


}
