/*
 * Lets an owner edit site settings: icon and cover images, two text fields, a genre chip group,
 * three switches and a language. When loadingState emits, observeViewModel fills the views from
 * viewModel.lorderio. Every later edit (picker result, text change, switch toggle, genre pick, or
 * a language returned through onEvent) calls updateSaveButtonState, which compares the inputs with
 * the loaded values. onCreateContent registers observers and listeners before calling
 * viewModel.refresh(), so the first load is caught; saveState drives a loading transition and
 * errorState shows a message.
 */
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
import app.common.contract.ImagePickerContract
import ext.loadCircleImage
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher

/**
 * Implements LorderioEventListener so a language chosen in LanguageSettingFragment comes back
 * through onEvent.
 */
class SiteSettingActivity : BaseOwnerLorderioActivity(), LorderioEventListener {

    private val binding by bindingLazy { ProfileEditBinding.inflate(layoutInflater) }
    private val viewModel: OwnerLorderioViewModel2 by viewModels()

    // select images and bind to the profile section.
    private val imagePickerContract = ImagePickerContract()

    /**
     * A cancelled pick yields an empty uri and leaves state untouched; otherwise the uri is stored
     * on viewModel.iconImage, so that hasUri() counts it as a change in updateSaveButtonState.
     */
    private val iconPickerLauncher =
        registerForActivityResult(imagePickerContract) { uri ->
            if (uri.isEmptyUri()) return@registerForActivityResult
            this.viewModel.iconImage.uri = uri
            this.binding.iconImage.loadCircleImage(uri.toString(), this)
            updateSaveButtonState()
        }

    /**
     * Same flow as the icon launcher, but stores the uri on bannerImage and previews it in
     * coverPhoto.
     */
    private val coverPickerLauncher =
        registerForActivityResult(imagePickerContract) { uri ->
            if (uri.isEmptyUri()) return@registerForActivityResult
            this.viewModel.bannerImage.uri = uri
            this.binding.coverPhoto.load(uri.toString(), lifecycleOwner = this)
            updateSaveButtonState()
        }

    private fun observeViewModel() {
        // setText here fires the text watchers added in onCreateContent, and changed switch states
        // fire their listeners, so the save button is recomputed against the freshly loaded
        // values.
        viewModel.loadingState.observeNonNull(this) {
            binding.apply {
                iconImage.loadCircleImage(this@SiteSettingActivity.viewModel.lorderio.iconImage, this@SiteSettingActivity)
                coverPhoto.load(this@SiteSettingActivity.viewModel.lorderio.coverImageUrl(), lifecycleOwner = this@SiteSettingActivity)
                // bioInput receives name and nameInput receives description; updateSaveButtonState
                // and saveSiteSettings use the same pairing, so changing one side means changing
                // all three.
                bioInput.setText(viewModel.lorderio.name)
                nameInput.setText(viewModel.lorderio.description)
                tagGroup.addGenreChips(this@SiteSettingActivity, this@SiteSettingActivity.viewModel.genres, this@SiteSettingActivity.viewModel.selectedIndex)
                footerText3.text = viewModel.lorderio.subdomainName
                privacySwitch.isChecked = this@SiteSettingActivity.viewModel.lorderio.enableTip
                alertSwitch.isChecked = this@SiteSettingActivity.viewModel.lorderio.showTipRanking
                notifySwitch.isChecked = this@SiteSettingActivity.viewModel.lorderio.showFanList
                labelText.text = viewModel.language.getLanguageName(this@SiteSettingActivity)

            }
        }

        this.viewModel.lorderioState.observeFlow(this) {
            // Any emission shows a notice whose callback closes the screen.
            NoticeDialog(this) { finish() }.show()
        }

        this.viewModel.saveState.observeNonNull(this) { loading ->
            if (loading) this.animateContentLayout() else this.safelyEndTransition()
        }

        // Emits a pair of message and flag; the screen closes only when the flag is true, after
        // the message callback runs.
        this.viewModel.errorState.observeFlow(this) { (text, success) ->
            showMessage(text) { if (success) finish() }
        }
    }

    private fun bindClickListeners() {
        this.binding.apply {

            thumbImage.setClickAction { finish() }

            iconImage.setClickAction { iconPickerLauncher.launch() }

            // needsCoverConfirmation() decides whether a TwoButtonDialog must be accepted before
            // the picker opens; otherwise it opens directly.
            coverPhoto.setClickAction {
                if(this@SiteSettingActivity.viewModel.lorderio.needsCoverConfirmation())
                TwoButtonDialog(this@SiteSettingActivity) { coverPickerLauncher.launch() }.show()
                else coverPickerLauncher.launch()
            }

            labelText.setClickAction {
                LanguageSettingFragment.newInstance(viewModel.language).navigateToActivity(this@SiteSettingActivity.asFragmentActivity())
            }

            saveButton.setClickAction {
                // Arguments are positional: bioInput text, nameInput text, then the privacy, alert
                // and notify switches in that order, so reordering them sends values to the wrong
                // settings.
                this@SiteSettingActivity.viewModel.saveSiteSettings(
                    this@SiteSettingActivity,
                    bioInput.text.toString(),
                    nameInput.text.toString(),
                    privacySwitch.isChecked,
                    alertSwitch.isChecked,
                    notifySwitch.isChecked,
                )
            }

            tagGroup.setOnGenreSelected {
                // selectedIndex is later compared with selectedGenreIndex to detect a genre
                // change.
                this@SiteSettingActivity.viewModel.selectedIndex = it
                updateSaveButtonState()
            }

        }
    }

    // Save is enabled only when bioInput is filled and at least one setting differs from the loaded lorderio.
    private fun updateSaveButtonState() {
        this.binding.apply {
            // Example: with bioInput empty the button stays disabled even after a new icon is
            // picked. With bioInput equal to lorderio.name and nothing else changed, every entry
            // is false, so it is disabled. Toggling privacySwitch away from enableTip makes one
            // entry true and enables it.
            val isEnable = bioInput.text.toString().isNotEmpty() && listOf(

                viewModel.iconImage.hasUri(),
                viewModel.bannerImage.hasUri(),
                bioInput.text.toString() != viewModel.lorderio.name,
                nameInput.text.toString() != viewModel.lorderio.description,
                this@SiteSettingActivity.viewModel.selectedIndex != this@SiteSettingActivity.viewModel.selectedGenreIndex,
                privacySwitch.isChecked != viewModel.lorderio.enableTip,
                alertSwitch.isChecked != viewModel.lorderio.showTipRanking,
                notifySwitch.isChecked != viewModel.lorderio.showFanList,
                viewModel.language != viewModel.lorderio.language

            ).any { it }
            saveButton.isEnabled = isEnable
        }
    }

    companion object {
        fun createIntent(context: Context): Intent =
            Intent(context, SiteSettingActivity::class.java)
    }

    /**
     * Stores the returned language, which the last entry in updateSaveButtonState compares with
     * lorderio.language.
     */
    override fun onEvent(languageSetting: AppLanguage) {
        viewModel.language = languageSetting
        binding.labelText.text = viewModel.language.getLanguageName(this)
        updateSaveButtonState()
    }

    override fun onCreateContent(bundle: Bundle?) {

        edgeToEdgeHelper().applyEdgeToEdge(binding.root)

        observeViewModel()
        bindClickListeners()


        binding.nameInput.attachScrollTouchHandler(binding.scrollView)


        // Only afterTextChanged does work, so every edit, including programmatic setText,
        // re-evaluates the save button.
        listOf(this.binding.bioInput, this.binding.nameInput).forEach { editText ->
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

        // Switch listeners ignore the new state and simply recompute the button from all current
        // inputs.
        listOf(
            this.binding.privacySwitch,
            this.binding.alertSwitch,
            this.binding.notifySwitch
        ).forEach { button ->
            button.setOnCheckedChangeListener { compoundButton, isChecked ->
                updateSaveButtonState()
            }
        }

        // Runs last so the loadingState observer and input listeners are already in place when
        // data arrives.
        viewModel.refresh()
    }

    /**
     * Logs the site-setting view event; the mode flag is not used.
     */
    override fun onFirstResumed(mode: Boolean) {
        AnalyticsEvents.instance.logSiteSettingView()
    }


}
