package videofilter.ui

import android.content.Context
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.SeekBar
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import app.contract.AuthState
import base.observe
import delegate.autoCleared
import extensions.onClick
import javax.inject.Inject
import rtc.config.BeautyOption
import rtc.config.BeautyPreset
import rtc.config.VideoFilterSettings
import theme.R as ThemeR
import videofilter.databinding.VideoFilterBottomSheetBinding
import videofilter.databinding.ItemPresetBinding

/**
 * Modal bottom sheet for video light beauty configuration.
 *
 *
 * This fragment allows the user to:
 *  * Select a beauty preset (None, Natural, Pink, White, Custom)
 *  * Adjust individual beauty parameters (contrast, lightening, smoothness, redness, sharpness)
 *  * Reset beauty parameters to default values
 *
 *
 * All state is managed by [VideoFilterViewModel].
 * The sheet reflects that state and sends user interactions to the ViewModel.
 *
 *
 * Communication with the host is done via [videofilter.VideoFilterListener].
 */
class VideoFilterSheet : BottomSheetBase() {
    /**
     * Only read for isLoggedIn; when false, the debug line stays hidden and no paramsState
     * observer is registered.
     */
    @Inject
    lateinit var flavorProvider: AuthState
    private val viewModel: VideoFilterViewModel by viewModels()
    /**
     * Cleared with the view lifecycle, so binding must only be touched between onCreateView and
     * view destruction.
     */
    private var binding: VideoFilterBottomSheetBinding by autoCleared()

    private var listener: videofilter.VideoFilterListener? = null

    override fun getTheme(): Int = ThemeR.style.ChatPlugin_BottomSheetDialogTheme

    /**
     * Rebuilt on each call from the current binding rather than cached, so it never holds views
     * from an earlier inflation.
     */
    private fun buildPresetViewMap(): Map<BeautyPreset, ItemPresetBinding> = mapOf(
        BeautyPreset.None to binding.nonePreset,
        BeautyPreset.Custom to binding.customPreset,
        BeautyPreset.Natural to binding.naturalPreset,
        BeautyPreset.Pink to binding.pinkPreset,
        BeautyPreset.White to binding.whitePreset
    )

    private fun buildParamViewMap(): Map<BeautyOption, ImageView> = mapOf(
        BeautyOption.ContrastLevel to binding.contrastButton,
        BeautyOption.LighteningLevel to binding.lighteningButton,
        BeautyOption.SmoothnessLevel to binding.smoothnessButton,
        BeautyOption.RednessLevel to binding.rednessButton,
        BeautyOption.SharpnessLevel to binding.sharpnessButton
    )

    /**
     * Fails with an exception if the sheet was not built through newInstance, since the parcelable
     * is force-unwrapped and cast.
     */
    private fun requireFilters(): VideoFilterSettings {
        val bundle = requireArguments()
        // API 33 added the typed getParcelable overload; older releases only offer the untyped,
        // now deprecated one.
        val parcelable: Parcelable? = if (Build.VERSION.SDK_INT >= 33) {
            bundle.getParcelable("video_filters", VideoFilterSettings::class.java)
        } else {
            @Suppress("DEPRECATION")
            bundle.getParcelable("video_filters")
        }
        return parcelable!! as VideoFilterSettings
    }

    private fun observeState() {
        // Without a login the debug text is never refreshed, matching its hidden state set in
        // onViewCreated.
        if (!flavorProvider.isLoggedIn) {
            return
        }
        viewModel.paramsState.observe(viewLifecycleOwner) { updateDebugText() }
    }

    private fun updateDebugText() {
        val levels = viewModel.filters.currentVideoFilter
        binding.debugInfo.text = listOf(
            "type" to viewModel.presetType.toString(),
            "con" to levels.contrastLevel.toString(),
            "lig" to levels.lighteningLevel.toString(),
            "smo" to levels.smoothnessLevel.toString(),
            "red" to levels.rednessLevel.toString(),
            "sha" to levels.sharpnessLevel.toString()
        ).joinToString(" ") { "${it.first}=${it.second}" }
    }

    /**
     * Icon choice follows isParamEnabled, which is whether the selected parameter is active in the
     * current filters.
     */
    private fun updateDefaultIcon() {
        val enabled = viewModel.isParamEnabled
        binding.parameterIcon.setImageResource(
            if (enabled) viewModel.paramType.enabledParamIcon()
            else viewModel.paramType.disabledParamIcon()
        )
        binding.defaultButton.setImageResource(
            when (enabled) {
                true -> R.drawable.ic_reset_default_enabled
                else -> R.drawable.ic_reset_default_disabled
            }
        )
    }

    /**
     * Handles user selection of a beauty preset.
     *
     * The None preset hides the parameter views; any other preset shows the parameter list.
     */
    private fun onPresetClicked(presetType: BeautyPreset, view: View) {
        // Set first so the icon refresh and the None check below read the new preset.
        viewModel.presetType = presetType
        refreshPresetIcons()
        if (viewModel.presetType.isNone) {
            binding.selectParameterLayout.isVisible = false
            binding.selectValueLayout.isVisible = false
        } else {
            showParamList()
        }
        // The host is told after every preset change, including a switch to None.
        listener?.onVideoFiltersChanged(viewModel.filters)
    }

    private fun onParamClicked(paramType: BeautyOption, view: View) {
        viewModel.paramType = paramType
        showValueSlider()
    }

    /**
     * Resets the currently selected beauty parameter to its default value.
     *
     * Does nothing while [VideoFilterViewModel.isParamEnabled] is set.
     */
    private fun onResetClicked(view: View) {
        // The reset button only acts while the selected parameter is inactive; otherwise the tap
        // is ignored.
        if (viewModel.isParamEnabled) {
            return
        }
        viewModel.resetParam()
        // Progress is stored relative to minValue, so the reset value is shifted back into the
        // seek bar's 0-based range.
        binding.seekBar.progress = viewModel.paramValue - viewModel.paramType.minValue
        updateDefaultIcon()
        listener?.onVideoFiltersChanged(viewModel.filters)
    }

    /**
     * Shows the list of beauty parameters and hides the slider.
     *
     * Active parameters are highlighted.
     */
    private fun showParamList() {
        binding.selectParameterLayout.isVisible = true
        binding.selectValueLayout.isVisible = false
        buildParamViewMap().forEach { (key, image) ->
            image.setImageResource(
                when (viewModel.isParamActive(key)) {
                    true -> key.selectedParamIcon()
                    else -> key.unselectedParamIcon()
                }
            )
        }
    }

    /**
     * Shows the intensity slider for the currently selected beauty parameter.
     *
     * The slider range depends on the parameter type.
     */
    private fun showValueSlider() {
        binding.selectParameterLayout.isVisible = false
        binding.selectValueLayout.isVisible = true
        val s = binding.seekBar
        s.incrementProgressBy(1)
        // SeekBar progress starts at 0, so the range is shifted by minValue: a parameter spanning
        // -50..50 gives max 100, and value 0 maps to progress 50.
        s.max = viewModel.paramType.maxValue - viewModel.paramType.minValue
        // Set after max so the progress is not clamped against the previous parameter's range.
        s.progress = viewModel.paramValue - viewModel.paramType.minValue
        // Replaces any listener from a previously shown parameter, so only one is ever attached.
        s.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Programmatic progress changes, such as the ones above and on reset, must not be
                // written back or reported to the host.
                if (fromUser) {
                    // Undo the 0-based shift: progress 50 with minValue -50 stores 0.
                    viewModel.paramValue = viewModel.paramType.minValue + progress
                    updateDefaultIcon()
                    listener?.onVideoFiltersChanged(viewModel.filters)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })
        updateDefaultIcon()
    }

    /**
     * Updates icons for preset buttons based on the selected preset.
     */
    private fun refreshPresetIcons() {
        buildPresetViewMap().forEach { (key, item) ->
            item.icon.setImageResource(
                when (key == viewModel.presetType) {
                    true -> key.selectedPresetIcon()
                    else -> key.unselectedPresetIcon()
                }
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates with the fragment's own layoutInflater, not the supplied inflater, so the sheet
        // theme from getTheme applies.
        binding = VideoFilterBottomSheetBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onDetach() {
        listener = null
        super.onDetach()
    }

    /**
     * onDismiss is reported from both dismiss and onCancel, since a back press or outside tap
     * cancels without calling this method.
     */
    override fun dismiss() {
        listener?.onVideoFilterDismissed()
        super.dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Setting filters emits an event, so the initial state is loaded before observation starts
        // and the first emission is not observed.
        viewModel.filters = requireFilters()
        observeState()
        refreshPresetIcons()
        buildPresetViewMap().forEach { (key, item) ->
            item.title.text = key.presetLabel(requireContext())
            item.icon.onClick { onPresetClicked(key, it) }
        }
        buildParamViewMap().forEach { (key, image) ->
            image.onClick { onParamClicked(key, it) }
        }
        binding.defaultButton.onClick(::onResetClicked)
        binding.debugInfo.isVisible = flavorProvider.isLoggedIn
    }

    override fun onCancel(dialog: DialogInterface) {
        listener?.onVideoFilterDismissed()
        super.onCancel(dialog)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The host is only found when the hosting Activity implements the interface; otherwise no
        // callbacks are sent.
        if (context is videofilter.VideoFilterListener) {
            listener = context
        }
    }

    companion object {
        fun newInstance(videoFilters: VideoFilterSettings): VideoFilterSheet {
            val sheet = VideoFilterSheet()
            val bundle = Bundle()
            // The key must match the one read in requireFilters.
            bundle.putParcelable("video_filters", videoFilters)
            sheet.arguments = bundle
            return sheet
        }
    }
}
