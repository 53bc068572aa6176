/*
 * Lets the user edit a nickname, pick a profile image and view linked service links, then save
 * through UserProfileViewModel. onCreate wires observers, click handlers and a text watcher.
 * onFirstResumed asks the view model to reload the user, and the result flows back to
 * renderProfile. Picking an image stores the Uri in viewModel.avatarUri, and every edit or pick
 * recomputes whether the save action is enabled. Saving hands the typed nickname to the view
 * model, and the outcome comes back as savedEvent or errorEvent.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.mypage

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.activity.result.launch
import androidx.activity.viewModels
import app.analytics.AnalyticsEvents
import app.analytics.BrowserOpener
import app.analytics.ShareUrlBuilder
import app.article.format.animateContentLayout
import app.article.format.asContext
import app.article.format.asLifecycleOwner
import app.article.format.bindingLazy
import app.article.format.hideKeyboardAndFinish
import app.article.format.loadImageOrEmptyAlt
import app.article.format.loadResource
import app.article.format.safelyEndTransition
import app.article.format.setClickAction
import app.base.collect
import app.binding2.EditFormBinding
import app.common.contract.ImagePickerContract
import app.common.res.DrawableRes
import app.common.res.StringRes
import app.common.util.isNotNull
import app.common.util.showToast
import app.common.view.isEmptyUri
import app.common.view.isNotEmptyUri
import app.sns.SnsLinkType
import app.sns.SnsLinks
import app.userprofile.ImageLoader
import app.userprofile.UserProfileViewModel
import com.dalvorix.skiyaki.bitfanUser.models.data.user.User
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SettingProfileActivity : HiltSettingProfileActivity() {
    private val binding by bindingLazy { EditFormBinding.inflate(layoutInflater) }
    private val viewModel: UserProfileViewModel by viewModels()
    private val imagePickerContract = ImagePickerContract()
    /**
     * Registered as a property initializer, so the launcher exists before the activity starts, as
     * the Activity Result API requires.
     */
    private val imagePickerLauncher =
        registerForActivityResult(imagePickerContract) { uri -> onImagePicked(uri) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        edgeToEdgeHelper().applyDefaultInset(binding.root)
        observeViewModel()
        bindClickListeners()
        binding.avatarImage.loadResource(ImageLoader.placeholder)
        // Each text change recomputes the save button's enabled state.
        binding.inputField.addTextChangedListener(
            object : TextWatcher {
                override fun afterTextChanged(s: Editable?) = updateSaveButtonState()
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int,
                ) {
                }
            },
        )
        // These row assignments match linkedServiceViews: secondItemBinding is the Spotify row and
        // firstItemBinding is the Discord row.
        binding.apply {
            secondItemBinding.iconImage.setImageResource(DrawableRes.iconStart)
            secondItemBinding.descriptionText.setText(getString(StringRes.spotifyTitle))
            firstItemBinding.iconImage.setImageResource(DrawableRes.iconEnd)
            firstItemBinding.descriptionText.setText(getString(StringRes.discordTitle))
        }
    }

    override fun onFirstResumed(firstResume: Boolean) {
        // The reloaded user arrives through userResult, which renderProfile handles.
        viewModel.refreshUser()
        AnalyticsEvents.instance.logSettingProfileView()
    }

    private fun observeViewModel() {
        viewModel.userResult.observe(this) { renderProfile(it) }
        viewModel.savedEvent.collect(asLifecycleOwner()) {
            showToast(StringRes.countCheering)
            hideKeyboardAndFinish()
        }
        // The callback passed to showErrorDialog finishes the screen only when requestClose is
        // true; otherwise the user stays on the form.
        viewModel.errorEvent.collect(asLifecycleOwner()) { (message, requestClose) ->
            showErrorDialog(message) { if (requestClose) hideKeyboardAndFinish() }
        }
        // A true loading state starts the content animation; false ends any running transition.
        viewModel.loadingState.observe(asLifecycleOwner()) { isLoading ->
            if (isLoading) animateContentLayout() else safelyEndTransition()
        }
    }

    private fun renderProfile(state: Pair<User, SnsLinks>) {
        val (user, snsLinks) = state
        // A picked image is kept when the profile is rendered again, because the server image
        // loads only while no Uri has been picked.
        if (viewModel.avatarUri.isEmptyUri()) {
            binding.photoImage.loadImageOrEmptyAlt(user.profileImage, this)
        }
        binding.inputField.run {
            // Only an empty field is filled, so text the user already typed survives a later
            // refresh; setText also fires the TextWatcher.
            if (text.isNullOrEmpty()) {
                setText(user.nickname)
            }
        }

        // For each service, the row shows the link URL, or empty text when there is none, and the
        // switch is on only when a link exists.
        linkedServiceViews.forEach { (type, binding) ->
            val link = snsLinks[type]
            binding.titleText.setText(link?.url ?: "")
            binding.toggleSwitch.isChecked = link.isNotNull()
        }
        updateSaveButtonState()
    }

    /**
     * Rebuilt on each access; pairs each link type with the row that displays it.
     */
    private val linkedServiceViews
        get() =
            mapOf(
                SnsLinkType.Spotify to binding.secondItemBinding,
                SnsLinkType.Discord to binding.firstItemBinding,
            )

    // Saving needs a nickname and either a changed nickname or a newly picked icon.
    private fun updateSaveButtonState() {
        // Example with current nickname "abc": with no picked image, "abc" gives false and "abcd"
        // gives true. An empty field gives false even after an image is picked.
        binding.actionText.isEnabled =
            binding.inputField.text.toString().let { name ->
                name.isNotEmpty() &&
                    listOf(name != viewModel.getCurrentNickname(), viewModel.avatarUri.isNotEmptyUri()).any { it }
            }
    }

    private fun onImagePicked(uri: Uri) {
        // An empty Uri is ignored, leaving any earlier pick and the save state unchanged.
        if (uri.isEmptyUri()) return
        viewModel.avatarUri = uri
        binding.photoImage.loadImageOrEmptyAlt(uri.toString(), this)
        updateSaveButtonState()
    }

    private fun bindClickListeners() {
        binding.iconImage.setClickAction { hideKeyboardAndFinish() }
        binding.avatarImage.setClickAction { imagePickerLauncher.launch() }
        // Both service rows open the same URL from getRankingUrl in a custom tab.
        listOf(
            binding.secondItemBinding.root,
            binding.firstItemBinding.root,
        ).forEach { view ->
            view.setClickAction {
                BrowserOpener.instance.openCustomTab(
                    asContext(),
                    ShareUrlBuilder.instance.getRankingUrl(asContext()),
                )
            }
        }
        binding.actionText.setClickAction {
            // Only the typed nickname is passed; the picked image stays in viewModel.avatarUri.
            // The result returns through savedEvent or errorEvent.
            viewModel.updateNickname(asContext(), binding.inputField.text.toString())
        }
    }

    companion object {
        fun createIntent(context: Context): Intent = Intent(context, SettingProfileActivity::class.java)
    }
}
