/*
 * Shows the owner's channel settings for one category and lets the owner set a Spotify link.
 * onCreate first wires the three click areas and the four view-model streams, then loads the
 * channels for userAppModel.ownerLorderioCategory. A full list redraws every known row, and a
 * single setting, emitted on settingState, redraws only its own row. Error events show a message
 * dialog that may close the screen, and loading events start or end the content transition.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.ownerfanclub

import app.analytics.AnalyticsEvents
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import app.article2.ChannelSetting
import app.article2.ServiceMapping
import com.dalvorix.skiyaki.bitfanUser.R
import app.dialog2.InputDialog
import app.dialog2.SimpleDialog
import event.observeEvent
import extensions.showMessageDialog
import app.binding3.DetailHeaderBinding
import livedata.observeNonNull
import app.account.api.OwnerLorderioState
import app.article3.ChannelSettingViewModel
import util.animateContentLayout
import util.bindingLazy
import util.safelyEndTransition
import util.setClickAction

class ChannelSettingActivity : HiltChannelSettingActivity() {
    private val viewModel: ChannelSettingViewModel by viewModels()
    private val binding by bindingLazy { DetailHeaderBinding.inflate(layoutInflater) }

    /**
     * Must be assigned before onCreate reaches loadChannels and before any Spotify click, or the
     * lateinit read throws UninitializedPropertyAccessException.
     */
    lateinit var userAppModel: OwnerLorderioState

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val edgeHelper = edgeToEdgeViewApplier
        edgeHelper.applyEdgeToEdge(binding.root)
        binding.backButton.setClickAction(::onBackClicked)
        binding.spotifyArea.setClickAction(::onSpotifyClicked)
        binding.lorderioArea.setClickAction(::onLorderioClicked)
        viewModel.channelsState.observeNonNull(this, ::renderChannelSettings)
        viewModel.settingState.observeEvent(this, ::renderChannelSetting)
        viewModel.errorState.observeEvent(this, ::onConfirmDialog)
        viewModel.loadingState.observeNonNull(this, ::applyLoading)
        // Channels are loaded for userAppModel.ownerLorderioCategory, the same category that
        // saveChannelSetting uses.
        viewModel.loadChannels(userAppModel.ownerLorderioCategory)
    }

    /**
     * This only logs the channel-setting view; the firstResume value is not read.
     */
    override fun onFirstResumed(firstResume: Boolean) {
        AnalyticsEvents.logChannelSettingView()
    }

    private fun applyLoading(isLoading: Boolean) {
        if (isLoading) animateContentLayout() else safelyEndTransition()
    }

    private fun onBackClicked(view: View) {
        finish()
    }

    private fun onSpotifyClicked(view: View) {
        // The entered URL is saved as the Spotify channel of the same category that was loaded,
        // and the screen changes only when settingState emits.
        InputDialog(this) { url ->
            viewModel.saveChannelSetting(userAppModel.ownerLorderioCategory, ServiceMapping.Spotify, url)
        }.show()
    }

    private fun onLorderioClicked(view: View) {
        SimpleDialog(this).show()
    }

    private fun renderChannelSettings(settings: List<ChannelSetting>) {
        settings.forEach { setting -> updateChannelRow(setting) }
    }

    private fun renderChannelSetting(setting: ChannelSetting) {
        updateChannelRow(setting)
    }

    /**
     * first is the message to show, and second decides whether the activity finishes once the
     * dialog callback runs.
     */
    private fun onConfirmDialog(state: Pair<String, Boolean>) {
        showMessageDialog(state.first) { finishIfNeeded(state.second) }
    }

    private fun finishIfNeeded(shouldFinish: Boolean) {
        if (shouldFinish) finish()
    }

    private fun updateChannelRow(setting: ChannelSetting) {
        // Each service maps to its label, icon and (active, inactive) icon resources
        val map =
            mapOf(
                ServiceMapping.Spotify to
                        Triple(
                            binding.titleView,
                            binding.thumbView,
                            R.drawable.spotify_brand to R.drawable.spotify_gray,
                        ),
            )
        // A setting whose channel has no entry here (any service other than Spotify) makes the
        // method return without changing a view.
        val (label, thumb, thumbRes) = map[setting.channel] ?: return
        val isActive = setting.isEnabled()
        // For example, an enabled Spotify setting shows its keyword and the spotify_brand icon,
        // while a disabled one hides the label and shows spotify_gray.
        label.visibility = if (isActive) View.VISIBLE else View.GONE
        // The keyword is set even when the label is hidden, so it is already in place if the
        // setting is enabled later.
        label.text = setting.keyword
        val drawableRes = if (isActive) thumbRes.first else thumbRes.second
        thumb.setImageResource(drawableRes)
    }

    companion object {
        /**
         * The intent carries no extras, so userAppModel is not supplied through it.
         */
        fun createIntent(context: Context): Intent = Intent(context, ChannelSettingActivity::class.java)
    }
}
