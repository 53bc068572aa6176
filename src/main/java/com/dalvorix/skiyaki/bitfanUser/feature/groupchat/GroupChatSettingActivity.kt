/*
 * Builds the screen that creates or edits a group chat's settings: name, thumbnail, a status
 * switch, a disclosure scope and four member permission toggles. The intent factories store
 * showSettingList and an optional groupChatId. onCreate hands the id to the view model, subscribes
 * to its flows, wires the listeners and then calls refreshLorderio, whose result fills every
 * control. Each control change reruns updateSaveButton, which compares the controls with
 * viewModel.lorderioResult. Saving goes through createGroupChat, and its followFlow event either
 * opens the setting list or returns a GroupChatAction to the caller; a confirmed leave returns
 * DeleteAction.
 */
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
        /**
         * Passes a null group chat id, so no specific chat is named for the view model.
         */
        fun createForSettingList(context: Context, showSettingList: Boolean): Intent {
            return buildIntent(context, showSettingList, null)
        }

        /**
         * showSettingList is always false here, so a successful save ends with a result for the
         * caller rather than opening the setting list.
         */
        fun createForGroupChat(context: Context, groupChatId: Long): Intent {
            return buildIntent(context, false, groupChatId)
        }

        /**
         * Both factories come through here, so both extras are always put, even when the id is
         * null.
         */
        private fun buildIntent(
            context: Context,
            showSettingList: Boolean,
            groupChatId: Long?,
        ): Intent {
            val intent = Intent(context, GroupChatSettingActivity::class.java)
            intent.putExtra("showSettingList", showSettingList)
            intent.putExtra("groupChatId", groupChatId)
            return intent
        }

    }

    private val binding by bindingLazy { SettingsBinding.inflate(layoutInflater) }
    private val showSettingList: Boolean by IntentExtras.extra()
    private val viewModel: LorderioChatViewModel by viewModels()
    private val groupChatId: Long? by IntentExtras.extraOrNull()

    /**
     * The scope is stored in the view model before the label is drawn, so the label and
     * updateSaveButton's scope comparison both use the new value.
     */
    private fun applyDisclosureScope(scope: DisclosureScope) {
        viewModel.disclosureScope = scope
        binding.captionWithValueTextA01.text = DisclosureTextUtils.getDisclosureTextCompact(viewModel.disclosureScope, this)
    }

    /**
     * An empty name falls back to ownerLorderio.stockCategoryName. That text then equals the stock
     * name, so isNameDefault is true and the default colour is used. A typed name identical to the
     * stock name is treated the same way.
     */
    private fun applyGroupName(s: String) {
        binding.inputTextA02.text = s.ifEmpty { viewModel.ownerLorderio.stockCategoryName }
        binding.inputTextA02.setTextColor(getColor(if (isNameDefault()) ColorResources.defaultNameText else ColorResources.nameText))
    }

    /**
     * The cover shows only while message posting is unchecked. Together with the empty click
     * listener set in onCreate, it blocks the options beneath it.
     */
    private fun updatePostableMediaCover() {
        binding.valueWithTitleTableBorderA02.isVisible = binding.checkboxWithTitleButtonA02.isChecked.not()
    }

    // Always enabled when hasLorderio; otherwise a name is required and at least one value must differ.
    private fun updateSaveButton() {
        // && binds tighter than ||, so hasLorderio alone enables the button and skips the name and
        // change checks.
        binding.captionTextA01.isEnabled = viewModel.hasLorderio || binding.inputTextA02.text.isNotEmpty() && listOf(
            viewModel.lorderioDetails.hasUri(),
            binding.inputTextA02.text != viewModel.lorderioResult.name,
            binding.switchButtonA01.isChecked != viewModel.lorderioResult.status,
            viewModel.disclosureScope != viewModel.lorderioResult.disclosureScope,
            binding.checkboxWithTitleButtonA02.isChecked != viewModel.lorderioResult.isUserPostableMessage(),
            binding.checkboxButtonA02.isChecked != viewModel.lorderioResult.isUserPostableImage(),
            binding.toggleLayoutToggleA01.isChecked != viewModel.lorderioResult.isUserPostableVideo(),
            binding.checkboxWithValueButtonA02.isChecked != viewModel.lorderioResult.isUserShowMemberList(),
        ).any { it }
    }

    /**
     * The thumbnail is reloaded only when the selected URL changed. The name is always applied,
     * and the save state is then recomputed because both lorderioDetails.hasUri() and the name
     * text feed it.
     */
    override fun onNameEdited(thumbnailUrl: SelectedUrl, name: String) {
        if (viewModel.lorderioDetails != thumbnailUrl) {
            viewModel.lorderioDetails = thumbnailUrl
            binding.toggleLayoutIconA01.loadImageOrEmptyAlt(viewModel.lorderioDetails.url, this)
        }
        applyGroupName(name)
        updateSaveButton()
    }

    private fun isNameDefault(): Boolean {
        return binding.inputTextA02.text == viewModel.ownerLorderio.stockCategoryName
    }

    override fun onFirstResumed(firstResume: Boolean) {
        if (viewModel.hasLorderio) {
            AnalyticsEvents.logGroupChatCreateSettingView()
        } else {
            AnalyticsEvents.logGroupChatEditSettingView()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        edgeToEdgeHelper().applyEdgeToEdge(binding.root)
        // The id is set before the observers attach and before refreshLorderio, so the refresh
        // uses the id from the intent.
        viewModel.setLorderioId(groupChatId)
        observeViewModel()
        setupListeners()
        // hasLorderio true means create mode: a create button, no delete row, the create screen
        // event and CreateAction on save.
        binding.captionTextA01.text = getString(if (viewModel.hasLorderio) StringRes.createButton else StringRes.saveButton)
        binding.captionWithLinkLayoutA01.isVisible = !viewModel.hasLorderio
        // Swallows taps so the options under the cover stay inactive.
        binding.valueWithTitleTableBorderA02.setOnClickListener {}

        // Runs last, so its result reaches the lorderioResultFlow observer that fills the
        // controls.
        viewModel.refreshLorderio()
    }

    /**
     * The result is put into the activity's own launching intent, which is then handed back
     * through setResult.
     */
    private fun finishWithResult(action: GroupChatAction) {
        intent.putExtra("result_group_chat_setting", action)
        setResult(RESULT_OK, intent)
        finish()
    }

    private fun observeViewModel() {
        viewModel.lorderioResultFlow.observeNonNull(this) { lorderio ->
            binding.toggleLayoutIconA01.loadImageOrEmptyAlt(lorderio.thumbnail, this)
            applyGroupName(lorderio.name)
            binding.switchButtonA01.isChecked = lorderio.status
            // Re-renders the scope already held by the view model, not one taken from lorderio, so
            // the title text matches the current selection.
            applyDisclosureScope(viewModel.disclosureScope)
            binding.checkboxWithTitleButtonA02.isChecked = lorderio.isUserPostableMessage()
            binding.checkboxButtonA02.isChecked = lorderio.isUserPostableImage()
            binding.toggleLayoutToggleA01.isChecked = lorderio.isUserPostableVideo()
            binding.checkboxWithValueButtonA02.isChecked = lorderio.isUserShowMemberList()
            updateSaveButton()
            updatePostableMediaCover()
        }

        viewModel.followFlow.observeEvent(this) { groupChat ->
            showToast(StringRes.savedMessage)
            // With showSettingList, this screen closes and the list screen opens, and no result is
            // set for the caller.
            if (showSettingList) {
                finish()
                startActivity(GroupChatSettingListActivity.createIntent(this))
            } else {
                finishWithResult(if (viewModel.hasLorderio) GroupChatAction.CreateAction else GroupChatAction.UpdateAction(groupChat))
            }
        }

        viewModel.actionSuccessFlow.observeEvent(this) {
            finishWithResult(GroupChatAction.DeleteAction)
        }

        // true starts the content layout animation; false ends any running transition.
        viewModel.loadingFlow.observeNonNull(this) {
            if (it) animateContentLayout() else safelyEndTransition()
        }

        // Each error event carries a message and a finish flag. The activity closes only from the
        // dialog's callback, and only when the flag is true.
        viewModel.errorFlow.observeEvent(this) { (message, finishIt) ->
            showErrorDialog(message) {
                if (finishIt) finish()
            }
        }
    }

    private fun setupListeners() {
        binding.captionWithIconImageA01.setClickAction { finish() }
        // Only the switch, name and toggle states are passed. Scope and thumbnail already sit in
        // the view model. If the name was empty, the stock category name shown in its place is
        // what gets sent.
        binding.captionTextA01.setClickAction {
            viewModel.createGroupChat(
                this,
                binding.switchButtonA01.isChecked,
                binding.inputTextA02.text.toString(),
                binding.checkboxWithTitleButtonA02.isChecked,
                binding.checkboxButtonA02.isChecked,
                binding.toggleLayoutToggleA01.isChecked,
                binding.checkboxWithValueButtonA02.isChecked,
            )
        }
        // The icon and the link text both open the same name and thumbnail editor.
        listOf(binding.toggleLayoutIconA01, binding.captionWithLinkTextA01).forEach {
            it.setClickAction { showShareDialog(this) }
        }
        binding.switchButtonA01.setOnCheckedChangeListener { _, _ -> updateSaveButton() }
        binding.captionWithValueLayoutA01.setClickAction { showScopePicker() }
        binding.checkboxWithTitleButtonA02.setOnCheckedChangeListener { _, _ ->
            updateSaveButton()
            updatePostableMediaCover()
        }
        binding.checkboxButtonA02.setOnCheckedChangeListener { _, _ -> updateSaveButton() }
        binding.toggleLayoutToggleA01.setOnCheckedChangeListener { _, _ -> updateSaveButton() }
        binding.checkboxWithValueButtonA02.setOnCheckedChangeListener { _, _ -> updateSaveButton() }
        // leaveGroupChat runs only after confirmation. Its success arrives through
        // actionSuccessFlow, which finishes with DeleteAction.
        binding.captionWithLinkLayoutA01.setClickAction { ConfirmDialog(this) { viewModel.leaveGroupChat() }.show() }
    }

    private fun showShareDialog(activity: GroupChatSettingActivity) {
        // A default name is passed as "" so the editor starts empty, with the stock category name
        // given separately as the third argument.
        NameEditDialog.create(
            viewModel.lorderioDetails,
            if (isNameDefault()) "" else binding.inputTextA02.text.toString(),
            viewModel.ownerLorderio.stockCategoryName
        ).navigateToActivity(activity)
    }

    private fun showScopePicker() {
        // indexOf yields -1 when the current scope is not among disclosureOptions, and that index
        // goes through minusOneToZero before it becomes the preselected row.
        SingleChoiceDialog(
            this,
            getString(StringRes.disclosureScopeTitle),
            viewModel.disclosureOptions.map { DisclosureTextUtils.getDisclosureTextCompact(it, this) },
            viewModel.disclosureOptions.indexOf(viewModel.disclosureScope).minusOneToZero(),
            { which ->
                val selected = viewModel.disclosureOptions[which]
                // The chosen option is stored and relabelled first. The save state is then
                // rechecked, because the scope is compared with lorderioResult.disclosureScope.
                applyDisclosureScope(selected)
                updateSaveButton()
            }
        ).show()
    }
}
