/*
 * Lets the user paste a link, submits it for a preview, and forwards the confirmed preview to the
 * article editor. The view model holds the typed URL and a form state of Input, Confirm or Error.
 * Each handler first updates that state, and updateViews then redraws every button and panel from
 * it. Clearing the field or pressing close returns the form to Input, and the next button opens
 * the editor and finishes this screen.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.ownerfanclub

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.activity.viewModels
import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.analytics.AnalyticsEvents
import app.binding3.HeaderBinding
import event.observeEvent
import extensions.animateContentLayout
import extensions.bindingLazy
import extensions.getPlainText
import extensions.hideKeyboard
import extensions.hideKeyboardAndFinish
import extensions.safelyEndTransition
import extensions.setClickAction
import util.observeNonNull

class SnsPublishActivity : SnsPublishActivityBase() {

    /**
     * Holds inputUrl and the form state that every handler here reads and writes.
     */
    private val viewModel: SnsVideoViewModel by viewModels()
    private val binding by bindingLazy { HeaderBinding.inflate(layoutInflater) }

    companion object {
        fun newIntent(context: Context): Intent =
            Intent(context, SnsPublishActivity::class.java)
    }

    override fun onFirstResumed(firstResume: Boolean) {
        AnalyticsEvents.logLinkPublishView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        edgeToEdgeHelper().applyEdgeToEdge(binding.root)
        observeViewModel()
        setupClickListeners()
        binding.url.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Copies the field into the view model and enables the load button only for non-empty
            // text, so typing "a" enables it and deleting it disables it again.
            override fun afterTextChanged(s: Editable?) {
                viewModel.inputUrl = binding.url.getPlainText()
                binding.loadButton.isEnabled = binding.url.getPlainText().isNotEmpty()
                // Go back to input mode once the URL field is cleared
                if (!viewModel.state.isInput && viewModel.inputUrl.isEmpty()) {
                    // resetInput clears the field, which runs this watcher again, but the state is
                    // already Input by then, so it does not recurse.
                    resetInput()
                }
            }
        })
        // Applies the starting state's visibility before any result arrives.
        updateViews()
    }

    private fun observeViewModel() {
        // A blank thumbnail URL counts as a failed lookup even when a description came back.
        viewModel.resultFlow.observeNonNull(this) { (description, thumbnailUrl) ->
            if (thumbnailUrl.isBlank()) {
                viewModel.state = SnsVideoViewModel.FormState.Error
            } else {
                viewModel.state = SnsVideoViewModel.FormState.Confirm
                binding.thumbnail.load(thumbnailUrl, lifecycleOwner = this)
                binding.footerLeft.text = description
                binding.footerRight.text = viewModel.inputUrl
                binding.nextButton.isEnabled = true
            }
            // Redraws after the state change so the preview or the error panel appears.
            updateViews()
        }

        viewModel.loadingFlow.observeNonNull(this) { isLoading ->
            if (isLoading) {
                this.animateContentLayout()
            } else {
                this.safelyEndTransition()
            }
        }

        viewModel.errorFlow.observeEvent(this) { errorMessage ->
            showMessage(errorMessage)
        }
    }

    private fun setupClickListeners() {
        binding.canelButton.setClickAction { hideKeyboardAndFinish() }
        binding.closeButton.setClickAction { resetInput() }
        binding.loadButton.setClickAction {
            hideKeyboard()
            // Disables next while the new lookup runs, so an earlier preview cannot be forwarded;
            // only a non-blank result enables it again.
            binding.nextButton.isEnabled = false
            viewModel.submit()
        }
        binding.nextButton.setClickAction {
            // Builds the editor request from the view model before this screen finishes.
            startActivity(ArticleEditorActivity.newIntent(this, viewModel.buildRequest()))
            hideKeyboardAndFinish()
        }
    }

    private fun resetInput() {
        // The state must become Input before setText("") so the watcher's reset condition is false
        // when it fires.
        viewModel.state = SnsVideoViewModel.FormState.Input
        binding.url.setText("")
        viewModel.inputUrl = ""
        updateViews()
    }

    /**
     * Input disables next, hides close and the preview, and shows load. Confirm enables next,
     * shows close and the preview, and removes load. Error shows close, load and the error panel.
     */
    private fun updateViews() {
        binding.nextButton.isEnabled = viewModel.state.isConfirm
        binding.closeButton.isVisible = !viewModel.state.isInput
        binding.loadButton.isGone = viewModel.state.isConfirm
        binding.videoInfoScroll.isVisible = viewModel.state.isConfirm
        binding.errorInfoLayout.isVisible = viewModel.state.isError
    }
}
