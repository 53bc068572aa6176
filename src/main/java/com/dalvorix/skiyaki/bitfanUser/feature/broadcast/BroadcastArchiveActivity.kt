/*
 * Shows an archived broadcast from the ArchiveInputData in the intent. BroadcastViewModel5 loads
 * the broadcast and its comments, and this screen only renders what its LiveData emit. Each
 * broadcast emission fills the title and description and loads the archive URL into the web player
 * with appCookie, so appCookie has to be set before the first emission. Comments are shown as
 * "nickname: body" lines, and errors arrive as one-shot events shown as long toasts.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.broadcast

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import app.broadcast.ArchiveInputData
import app.currency.WebSessionCookies
import base.observeEvent
import com.dalvorix.skiyaki.bitfanUser.R

/**
 * Watches a broadcast's archive: the archive plays in the web player with the session's cookies,
 * the broadcast's title and description and its comments below, all from BroadcastViewModel5.
 */
class BroadcastArchiveActivity : BroadcastArchiveComponentActivity() {

    companion object {
        private const val EXTRA_INPUT = "inputData"

        /**
         * createIntent and newIntent build the same intent, with the input as a Parcelable extra
         * under EXTRA_INPUT, which onCreated requires.
         */
        fun createIntent(context: Context, data: ArchiveInputData): Intent =
            Intent(context, BroadcastArchiveActivity::class.java).putExtra(EXTRA_INPUT, data)

        fun newIntent(context: Context, data: ArchiveInputData): Intent = createIntent(context, data)
    }

    lateinit var appCookie: WebSessionCookies

    private val viewModel: BroadcastViewModel5 by viewModels()

    @Suppress("DEPRECATION")
    override fun onCreated(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_broadcast_archive)
        val player = findViewById<BroadcastVimeoWebView>(R.id.broadcast_archive_player)
        val title = findViewById<TextView>(R.id.broadcast_archive_title)
        val description = findViewById<TextView>(R.id.broadcast_archive_description)
        val comments = findViewById<TextView>(R.id.broadcast_archive_comments)

        // Runs on every broadcast emission, so every emitted broadcast refills both texts and asks
        // the player to load its archive URL again.
        viewModel.broadcastState.observe(this) { broadcast ->
            title.text = broadcast.title
            description.text = broadcast.description
            player.loadUrlWithCookie(appCookie, broadcast.archive.url)
        }
        // Only the first component, the comment list, is used; the whole list replaces the text
        // each time.
        viewModel.resultState.observe(this) { (list, _) ->
            comments.text = list.joinToString("\n") { "${it.user.nickname}: ${it.body}" }
        }
        viewModel.errorState.observeEvent(this) { (message, _) ->
            Toast.makeText(this, message, Toast.LENGTH_LONG).show()
        }

        // Set on every creation, before any refresh. The !! throws if the activity was started
        // without the extra.
        viewModel.inputData = intent.getParcelableExtra<ArchiveInputData>(EXTRA_INPUT)!!
        // Only the first creation loads. After a configuration change the surviving view model
        // re-delivers its current LiveData values to the new observers.
        if (savedInstanceState == null) viewModel.refreshBroadcastData()
    }
}
