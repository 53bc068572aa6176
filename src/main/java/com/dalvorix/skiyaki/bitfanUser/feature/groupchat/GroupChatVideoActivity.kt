/*
 * Plays one video URL full screen, showing the sender's name and date over it. The view model is
 * built through a custom factory that first creates and prepares an ExoPlayer for the url extra,
 * then passes it to the assisted factory. The player the view model exposes is attached to the
 * view and started when it is observed. Markers collected from appState resume or pause the player
 * view. The top inset is the status bar height in portrait and zero otherwise, and the status bar
 * appearance is reapplied on first resume and on every configuration change.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.groupchat

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import app.common.res.AppLifecycleObserver
import com.dalvorix.skiyaki.bitfanUser.models.data.AppDate
import databinding.GroupChatVideoBinding
import delegate.IntentExtras
import extensions.asContext
import extensions.bindingLazy
import extensions.setClickAction
import extensions.setStatusBarAppearance
import extensions.setupEdgeToEdge
import javax.inject.Inject
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import util.dpToPxInt
import util.observeAll

class GroupChatVideoActivity : GroupChatVideoActivityBase() {

    @Inject
    lateinit var assistedFactory: GroupChatVideoViewModel.Factory

    @Inject
    lateinit var appFactory: AppLifecycleObserver

    private val binding by bindingLazy { GroupChatVideoBinding.inflate(layoutInflater) }
    /**
     * viewModels calls this factory only when it has to create the view model, so the ExoPlayer
     * inside it is built once per view model.
     */
    private val viewModel: GroupChatVideoViewModel by viewModels(factoryProducer = { createPlayer() })

    /**
     * These three extras are read under the property names that createIntent uses as keys.
     */
    private val url: String by IntentExtras.intentExtra()
    private val userName: String by IntentExtras.intentExtra()
    private val date: AppDate by IntentExtras.intentExtra()

    // Falls back to 24dp when the system dimension is not available
    private val statusBarHeight: Int
        get() = run {
            // getIdentifier returns 0 when no such resource exists, which is why the check below
            // is > 0.
            val resourceId = asContext().resources.getIdentifier("status_bar_height", "dimen", "android")
            if (resourceId > 0) {
                asContext().resources.getDimensionPixelSize(resourceId)
            } else {
                24.dpToPxInt()
            }
        }

    private fun lockOrientation() {
        setStatusBarAppearance(true, WindowInsetsCompat.Type.statusBars(), 2)
    }

    override fun onCreated(savedInstanceState: Bundle?) {
        super.onCreated(savedInstanceState)
        // The block calls computeTopInset each time it runs, so the current orientation decides
        // the inset.
        edgeToEdgeViewApplier.applyTopInsetBlock(binding.root) { computeTopInset() }
        setupEdgeToEdge()
        binding.userNameText.text = userName
        binding.dateText.text = date.toDateTimeString()
        binding.backButton.setClickAction { onBackClicked() }

        // Every emission of playerHolder, including null, attaches that player to the view and
        // then calls play.
        viewModel.playerHolder.observeAll(this, ::onPlayerReady)
        // Collection suspends inside lifecycleScope and is cancelled when the activity is
        // destroyed.
        lifecycleScope.launch {
            viewModel.appState.collect(PlaybackStateCollector(this@GroupChatVideoActivity))
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        lockOrientation()
    }

    private fun computeTopInset(): Int {
        val isPortrait = resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
        return if (isPortrait) statusBarHeight else 0
    }

    private fun onBackClicked() {
        finish()
    }

    private fun onPlayerReady(player: Player?) {
        binding.player.player = player
        viewModel.play()
    }

    private fun createPlayer(): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
            // The media item is set and prepare is called before the view model receives the
            // player, so url must already be readable here.
            val player = ExoPlayer.Builder(this@GroupChatVideoActivity).build().apply {
                setMediaItem(MediaItem.fromUri(url))
                prepare()
            }

            return GroupChatVideoViewModel.provideFactory(assistedFactory, player).create(modelClass, extras)
        }
    }

    override fun onFirstResumed(firstResume: Boolean) {
        lockOrientation()
    }

    /**
     * Forwards each emitted marker to handleState, which lets the activity serve as the flow's
     * collector.
     */
    private class PlaybackStateCollector(private val activity: GroupChatVideoActivity):
        FlowCollector<GroupChatMarker> {
        override suspend fun emit(value: GroupChatMarker) {
            activity.handleState(value)
        }
    }

    private fun handleState(state: GroupChatMarker) {
        // DefaultGroupChatMarker resumes the player view, and NoOpGroupChatMarker pauses it.
        when (state) {
            is GroupChatMarker.DefaultGroupChatMarker -> binding.player.onResume()
            is GroupChatMarker.NoOpGroupChatMarker -> binding.player.onPause()
        }
    }

    companion object {
        /**
         * The url, userName and date values are stored under the property names that the
         * intentExtra delegates read back.
         */
        fun createIntent(context: Context, url: String, userName: String, date: AppDate): Intent {
            return Intent(context, GroupChatVideoActivity::class.java).apply {
                putExtra(GroupChatVideoActivity::url.name, url)
                putExtra(GroupChatVideoActivity::userName.name, userName)
                putExtra(GroupChatVideoActivity::date.name, date)
            }
        }
    }
}
