/*
 * Edits a finished broadcast's archive. The url token from the intent selects the broadcast,
 * BroadcastViewModel3 loads it into the form, and Save sends the edited values back through the
 * same view model. Its loading state drives the progress dialog and errors show as toasts. A
 * successful save returns RESULT_OK to the caller and closes the screen. The description reaches
 * the view model as a property, while the title and the two flags are arguments of
 * submitBroadcast.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.broadcast

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.Toast
import androidx.activity.viewModels
import app.account.api.OwnerLorderioState
import base.observeEvent
import com.dalvorix.skiyaki.bitfanUser.R

/**
 * The owner's archive edit screen (title, description, archive publishing, view count), bound to
 * BroadcastViewModel3; the graph injects it with the owner's state.
 */
class BroadcastEditArchiveActivity : BroadcastEditArchiveComponentActivity() {

    companion object {
        private const val EXTRA_IS_OWNER = "isOwner"
        private const val EXTRA_URL_TOKEN = "urlToken"

        /**
         * createIntent delegates here, so both build the same two extras.
         */
        fun newIntent(context: Context, isOwner: Boolean, urlToken: String): Intent =
            Intent(context, BroadcastEditArchiveActivity::class.java)
                .putExtra(EXTRA_IS_OWNER, isOwner)
                .putExtra(EXTRA_URL_TOKEN, urlToken)

        fun createIntent(context: Context, isOwner: Boolean, urlToken: String): Intent =
            newIntent(context, isOwner, urlToken)
    }

    lateinit var userAppModel: OwnerLorderioState

    private val viewModel: BroadcastViewModel3 by viewModels()

    override fun onCreated(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_broadcast_edit_archive)
        val title = findViewById<EditText>(R.id.broadcast_edit_archive_title)
        val description = findViewById<EditText>(R.id.broadcast_edit_archive_description)
        val showStatus = findViewById<CheckBox>(R.id.broadcast_edit_archive_show_status)
        val showViewCount = findViewById<CheckBox>(R.id.broadcast_edit_archive_show_view_count)

        // A null detail, as before loading finishes, leaves the fields untouched. Each non-null
        // detail overwrites whatever the user has typed.
        viewModel.detailState.observe(this) { broadcast ->
            broadcast ?: return@observe
            title.setText(broadcast.title)
            description.setText(broadcast.description)
            showStatus.isChecked = broadcast.archive.showStatus
            showViewCount.isChecked = broadcast.showViewCount
        }
        // This is the only path that sets RESULT_OK; leaving by back keeps the default cancelled
        // result.
        viewModel.successEvent.observeEvent(this) {
            setResult(RESULT_OK)
            finish()
        }
        viewModel.errorEvent.observeEvent(this) { (message, _) ->
            Toast.makeText(this, message, Toast.LENGTH_LONG).show()
        }
        viewModel.loadingState.observe(this) { loading ->
            if (loading) showDefaultProgress() else dismissProgress()
        }
        findViewById<Button>(R.id.broadcast_edit_archive_save).setOnClickListener {
            // The description is assigned first so the view model holds it when submitBroadcast
            // runs with the remaining fields.
            viewModel.description = description.text.toString()
            viewModel.submitBroadcast(this, title.text.toString(), showStatus.isChecked, showViewCount.isChecked)
        }

        // A missing token becomes an empty string, never null.
        viewModel.updateUrlToken(intent.getStringExtra(EXTRA_URL_TOKEN).orEmpty())
        // Only the first creation loads; a recreated activity gets the loaded detail re-delivered
        // by detailState.
        if (savedInstanceState == null) viewModel.loadBroadcast()
    }
}
