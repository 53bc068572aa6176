package com.dalvorix.skiyaki.bitfanUser.feature.groupchat

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.view.isVisible
import app.analytics.AnalyticsEvents
import app.binding.SettingsBinding
import app.groupchat.LorderioChatViewModel
import com.dalvorix.skiyaki.bitfanUser.models.data.DisclosureScope
import common.minusOneToZero
import common.observeNonNull
import common.showToast
import app.dialog.ConfirmDialog
import app.dialog.NameEditDialog
import dialog.NameEditListener
import app.dialogs.SingleChoiceDialog
import app.article.format.DisclosureTextUtils
import extensions.animateContentLayout
import extensions.bindingLazy
import extensions.loadImageOrEmptyAlt
import extensions.navigateToActivity
import extensions.safelyEndTransition
import extensions.setClickAction
import extras.IntentExtras
import app.common.res.ColorResources
import app.common.res.StringRes
import app.groupchat3.GroupChatAction
import app.currency.SelectedUrl
import viewmodel.observeEvent

class GroupChatSettingActivity : GroupChatSettingActivityBase(), NameEditListener {
    companion object {
        fun createForSettingList(context: Context, showSettingList: Boolean): Intent {
            return buildIntent(context, showSettingList, null)
        }

        fun createForGroupChat(context: Context, groupChatId: Long): Intent {
            return buildIntent(context, false, groupChatId)
        }

        private fun buildIntent(
            context: Context,
            showSettingList: Boolean,
            groupChatId: Long?,
        ): Intent {
            val intent = Intent(context, GroupChatSettingActivity::class.java)
            intent.putExtra("showSettingList", showSettingList)
            // groupChatId is null for the settings-list entry.
            intent.putExtra("groupChatId", groupChatId)
            return intent
        }

    }

    private val binding by bindingLazy { SettingsBinding.inflate(layoutInflater) }
    private val showSettingList: Boolean by IntentExtras.extra()
    private val viewModel: LorderioChatViewModel by viewModels()
    private val groupChatId: Long? by IntentExtras.extraOrNull()

    private fun applyDisclosureScope(scope: DisclosureScope) {
        viewModel.disclosureScope = scope
        binding.titleText.text = DisclosureTextUtils.getDisclosureTextCompact(viewModel.disclosureScope, this)
    }

    private fun applyGroupName(s: String) {
        // An empty name falls back to the owner's default group name. The colour is chosen after
        // the text is set because isNameDefault reads the text.
        binding.textSixth.text = s.ifEmpty { viewModel.ownerLorderio.defaultGroupName }
        binding.textSixth.setTextColor(getColor(if (isNameDefault()) ColorResources.defaultNameText else ColorResources.nameText))
    }

    private fun updatePostableMediaCover() {
        // The cover is shown while media posting is unchecked.
        binding.postableMediaCover.isVisible = binding.checkboxSecond.isChecked.not()
    }

    // Always enabled when hasLorderio; otherwise a name is required and at least one value must differ.
    private fun updateSaveButton() {
        // && binds tighter than ||, so hasLorderio alone enables the button and skips the name and
        // change checks.
        binding.saveButton.isEnabled = viewModel.hasLorderio || binding.textSixth.text.isNotEmpty() && listOf(
            viewModel.lorderioDetails.isChanged,
            binding.textSixth.text != viewModel.lorderioResult.name,
            binding.switchToggle.isChecked != viewModel.lorderioResult.switchEnabled,
            viewModel.disclosureScope != viewModel.lorderioResult.disclosureScope,
            binding.checkboxSecond.isChecked != viewModel.lorderioResult.mediaPostable,
            binding.checkboxFirst.isChecked != viewModel.lorderioResult.firstOptionEnabled,
            binding.checkboxFourth.isChecked != viewModel.lorderioResult.fourthOptionEnabled,
            binding.checkboxThird.isChecked != viewModel.lorderioResult.thirdOptionEnabled,
        ).any { it }
    }

    override fun onNameEdited(thumbnailUrl: SelectedUrl, name: String) {
        // Reloads the icon only when the selected thumbnail differs, so an edit to the name alone
        // does not reload the image.
        if (viewModel.lorderioDetails != thumbnailUrl) {
            viewModel.lorderioDetails = thumbnailUrl
            binding.iconImage.loadImageOrEmptyAlt(viewModel.lorderioDetails.url, this)
        }
        applyGroupName(name)
        updateSaveButton()
    }

    private fun isNameDefault(): Boolean {
        // A typed name equal to the default also counts as default and gets the default colour.
        return binding.textSixth.text == viewModel.ownerLorderio.defaultGroupName
    }

    override fun sendScreenEvent(visible: Boolean) {
        if (viewModel.hasLorderio) {
            AnalyticsEvents.trackCreateScreen()
        } else {
            AnalyticsEvents.trackEditScreen()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        edgeToEdgeHelper().applyEdgeToEdge(binding.root)
        viewModel.setLorderioId(groupChatId)
        observeViewModel()
        setupListeners()
        // hasLorderio true means create mode: a create button, no delete row, the create screen
        // event and CreateAction on save.
        binding.saveButton.text = getString(if (viewModel.hasLorderio) StringRes.createButton else StringRes.saveButton)
        binding.deleteLayout.isVisible = !viewModel.hasLorderio
        // Swallows taps so the options under the cover stay inactive.
        binding.postableMediaCover.setOnClickListener {}

        viewModel.refreshLorderio()
    }

    private fun finishWithResult(action: GroupChatAction) {
        // Reuses the launching intent as the result, so its original extras go back along with the
        // action.
        intent.putExtra("result_group_chat_setting", action)
        setResult(RESULT_OK, intent)
        finish()
    }

    private fun observeViewModel() {
        viewModel.lorderioResultFlow.observeNonNull(this) { lorderio ->
            binding.iconImage.loadImageOrEmptyAlt(lorderio.iconUrl, this)
            applyGroupName(lorderio.name)
            binding.switchToggle.isChecked = lorderio.switchEnabled
            // Re-renders the scope already held by the view model, not one taken from lorderio, so
            // the title text matches the current selection.
            applyDisclosureScope(viewModel.disclosureScope)
            binding.checkboxSecond.isChecked = lorderio.mediaPostable
            binding.checkboxFirst.isChecked = lorderio.firstOptionEnabled
            binding.checkboxFourth.isChecked = lorderio.fourthOptionEnabled
            binding.checkboxThird.isChecked = lorderio.thirdOptionEnabled
            // Setting isChecked notifies listeners only when the state changes, so this call
            // covers a load where no box changed.
            updateSaveButton()
            updatePostableMediaCover()
        }

        viewModel.followFlow.observeEvent(this) { groupChat ->
            showToast(StringRes.savedMessage)
            if (showSettingList) {
                // With the settings list requested, this screen is replaced by the list instead of
                // returning a result.
                finish()
                startActivity(GroupChatSettingListActivity.createIntent(this))
            } else {
                finishWithResult(if (viewModel.hasLorderio) GroupChatAction.CreateAction else GroupChatAction.UpdateAction(groupChat))
            }
        }

        viewModel.actionSuccessFlow.observeEvent(this) {
            finishWithResult(GroupChatAction.DeleteAction)
        }

        viewModel.loadingFlow.observeNonNull(this) {
            if (it) animateContentLayout() else safelyEndTransition()
        }

        viewModel.errorFlow.observeEvent(this) { (message, finishIt) ->
            showConfirm(message) {
                // The dialog closes the screen only when the error asks for it.
                if (finishIt) finish()
            }
        }
    }

    private fun setupListeners() {
        binding.backButton.setClickAction { finish() }
        binding.saveButton.setClickAction {
            viewModel.save(
                this,
                binding.switchToggle.isChecked,
                binding.textSixth.text.toString(),
                binding.checkboxSecond.isChecked,
                binding.checkboxFirst.isChecked,
                binding.checkboxFourth.isChecked,
                binding.checkboxThird.isChecked,
            )
        }
        listOf(binding.iconImage, binding.textSeventh).forEach {
            it.setClickAction { showShareDialog(this) }
        }
        binding.switchToggle.setOnCheckedChangeListener { _, _ -> updateSaveButton() }
        binding.disclosureScopeLayout.setClickAction { showScopePicker() }
        binding.checkboxSecond.setOnCheckedChangeListener { _, _ ->
            updateSaveButton()
            updatePostableMediaCover()
        }
        binding.checkboxFirst.setOnCheckedChangeListener { _, _ -> updateSaveButton() }
        binding.checkboxFourth.setOnCheckedChangeListener { _, _ -> updateSaveButton() }
        binding.checkboxThird.setOnCheckedChangeListener { _, _ -> updateSaveButton() }
        // Leaving happens only after confirmation. Success arrives through actionSuccessFlow and
        // returns DeleteAction.
        binding.deleteLayout.setClickAction { ConfirmDialog(this) { viewModel.leaveGroupChat() }.show() }
    }

    private fun showShareDialog(activity: GroupChatSettingActivity) {
        NameEditDialog.newInstance(
            viewModel.lorderioDetails,
            if (isNameDefault()) "" else binding.textSixth.text.toString(),
            viewModel.ownerLorderio.defaultGroupName
        ).navigateToActivity(activity)
    }

    private fun showScopePicker() {
        SingleChoiceDialog(
            this,
            getString(StringRes.disclosureScopeTitle),
            viewModel.disclosureOptions.map { DisclosureTextUtils.getDisclosureTextCompact(it, this) },
            viewModel.disclosureOptions.indexOf(viewModel.disclosureScope).minusOneToZero(),
            { which ->
                val selected = viewModel.disclosureOptions[which]
                applyDisclosureScope(selected)
                updateSaveButton()
            }
        ).show()
    }
}
