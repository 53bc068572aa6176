/*
 * Shows a bottom sheet for adjusting broadcast settings (video quality, a view-count toggle and a
 * description) and reports all three to the host when it closes. newInstance stores the starting
 * values in the arguments, and onViewCreated applies them, sizes the description field for the
 * current orientation and attaches a character counter. Quality is read from and written to a
 * BroadcastSettingsViewModel owned by this fragment, and the summary text is refreshed after each
 * pick in the quality dialog. onDismiss sends the quality, the toggle state and the plain
 * description to the BroadcastStateCallback picked up in onAttach.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.broadcast

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import databinding.BroadcastDetailBottomSheetBinding
import delegate.fragmentViewBindings
import app.dialogs.SingleChoiceDialog
import ext.fadeInOutText
import ext.getPlainText
import ext.isFinishingOrDestroyed
import ext.isLandscape
import ext.isPortrait
import ext.setClickAction
import ext.setMaxLength
import format.StreamQualityLabels
import app.broadcast.StreamQuality
import app.common.res.StyleRes
import util.dpToPxInt
import util.orFalse
import util.orZero

class DetailBottomSheet : BroadcastComponentFragment() {

    companion object {
        private const val ARGS_IS_RESUMING = "is_resuming"
        private const val ARGS_HAS_VIDEO_QUALITY = "has_video_quality"
        private const val ARGS_SHOW_VIEW_COUNT = "show_view_count"
        private const val ARGS_DESCRIPTION = "description"
        private const val ARGS_DESCRIPTION_MAX_LENGTH = "description_max"

        fun newInstance(
            isResuming: Boolean,
            hasVideoQuality: Boolean,
            showViewCount: Boolean,
            description: String,
            descriptionMaxLength: Int,
        ): DetailBottomSheet =
            DetailBottomSheet().apply {
                arguments = Bundle().apply {
                    putBoolean(ARGS_IS_RESUMING, isResuming)
                    putBoolean(ARGS_HAS_VIDEO_QUALITY, hasVideoQuality)
                    putBoolean(ARGS_SHOW_VIEW_COUNT, showViewCount)
                    putString(ARGS_DESCRIPTION, description)
                    putInt(ARGS_DESCRIPTION_MAX_LENGTH, descriptionMaxLength)
                }
            }
    }

    private val description: String
        get() = arguments?.getString(ARGS_DESCRIPTION).orEmpty()
    private val descriptionMaxLength: Int
        get() = arguments?.getInt(ARGS_DESCRIPTION_MAX_LENGTH).orZero()
    private val hasVideoQuality: Boolean
        get() = arguments?.getBoolean(ARGS_HAS_VIDEO_QUALITY).orFalse()
    private val shouldShowViewCount: Boolean
        get() = arguments?.getBoolean(ARGS_SHOW_VIEW_COUNT).orFalse()
    private val isResuming: Boolean
        get() = arguments?.getBoolean(ARGS_IS_RESUMING).orFalse()

    // ViewBinding
    private var binding: BroadcastDetailBottomSheetBinding by fragmentViewBindings()

    private var stateListener: BroadcastStateCallback? = null

    /**
     * Owned by this fragment through viewModels(). The sheet reads the current quality from it and
     * writes the dialog's pick back to it.
     */
    private val viewModel by viewModels<BroadcastSettingsViewModel>()

    override fun getTheme(): Int = StyleRes.bottomSheetTheme

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = BroadcastDetailBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDetach() {
        stateListener = null
        super.onDetach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindListeners()

        binding.run {
            // Without an attached activity, every step below is skipped, including the counter and
            // the starting text.
            val activity = activity ?: return
            updateVideoQualityText()
            videoQualityLayout.isVisible = hasVideoQuality
            toggle.isChecked = shouldShowViewCount
            // Portrait gives a 170 dp tall field with a very large line cap, while landscape gives
            // a 56 dp field limited to one line.
            description.layoutParams.height = dpToPxInt(
                when {
                    activity.isPortrait() -> 170
                    else -> 56
                }
            )
            description.maxLines = when {
                activity.isPortrait() -> 32767
                else -> 1
            }
            // setSingleLine makes the landscape field a single-line input, on top of the maxLines
            // limit of 1.
            if (activity.isLandscape()) {
                description.setSingleLine()
            }
            description.setMaxLength(descriptionMaxLength)
            // The watcher is added before setText, so the starting description triggers
            // afterTextChanged and labelText shows its length against the cap straight away.
            description.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
                override fun afterTextChanged(s: Editable?) {
                    labelText.text = requireContext().getString(
                        BroadcastStrings.descriptionCount,
                        description.length(),
                        descriptionMaxLength
                    )
                }
            })
            // The qualified name is needed because inside binding.run the plain name description
            // refers to the binding's text field.
            description.setText(this@DetailBottomSheet.description)
            // While resuming, this cover is shown, and tapping it displays the restriction
            // message.
            resumingRestrictCover.isVisible = isResuming
        }
    }

    private fun updateVideoQualityText() {
        StreamQualityLabels.label(viewModel.getSettings(), requireContext())
            .also { binding.summaryText.text = it }
    }

    private fun bindListeners() {
        binding.backButton.setClickAction { dismiss() }
        binding.videoQualityLayout.setClickAction {
            // The dialog's row index maps straight back into this list. With Standard current,
            // initialIndex is 1, and picking row 0 stores High. A setting not in the list gives an
            // initialIndex of -1 from indexOf.
            val items = listOf(StreamQuality.High, StreamQuality.Standard)
            SingleChoiceDialog(
                context = requireContext(),
                title = getString(BroadcastStrings.videoQualityTitle),
                items = items.map { StreamQualityLabels.label(it, requireContext()) },
                initialIndex = items.indexOf(viewModel.getSettings()),
                okEvent = { index ->
                    viewModel.setSettings(items[index])
                    updateVideoQualityText()
                },
            ).show()
        }
        binding.resumingRestrictCover.setOnClickListener {
            val binding = binding
            binding.resumingRestrictActionMessage.fadeInOutText(getString(BroadcastStrings.resumingRestrictMessage))
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // When the host activity is finishing or destroyed, nothing is reported and
        // super.onDismiss is skipped too.
        if (activity.isFinishingOrDestroyed()) {
            return
        }
        stateListener?.onStateChanged(
            viewModel.getSettings(),
            binding.toggle.isChecked,
            binding.description.getPlainText()
        )
        super.onDismiss(dialog)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only a host context that implements BroadcastStateCallback receives the results;
        // otherwise the choices are dropped on dismiss.
        if (context is BroadcastStateCallback) {
            stateListener = context
        }
    }
}
