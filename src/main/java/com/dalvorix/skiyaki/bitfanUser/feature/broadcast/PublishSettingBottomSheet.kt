/*
 * Shows publish settings in a fragment with a bottom sheet theme: a quality switch, a microphone
 * switch and a close button. newInstance stores the starting values in arguments, and
 * onViewCreated reads them back to set the switches and to show the quality row only for video.
 * The switch listeners are wired after that. Changes go to the hosting Context if it implements
 * BroadcastStateListener. That listener is captured in onAttach and cleared in onDetach, so
 * toggles while detached reach no one.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.broadcast

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import app.article.format.setClickAction
import app.broadcast.StreamQuality
import app.common.delegate.autoCleared as fragmentDelegate
import app.common.ui.BaseFragment
import app.common.util.isTrue
import app.common.res.StyleRes
import app.broadcast.binding.BroadcastSettingsBinding2 as BroadcastPublishSettingBottomSheetBinding

class PublishSettingBottomSheet : BaseFragment() {

    /**
     * Assigned in onCreateView, with its lifetime handled by fragmentDelegate, so read it only
     * once the view exists.
     */
    private var binding: BroadcastPublishSettingBottomSheetBinding by fragmentDelegate(this)

    private var listener: BroadcastStateListener? = null

    private fun onBackClick(view: View) {
        dismiss()
    }

    private fun onQualityToggled(compoundButton: CompoundButton, b: Boolean) {
        // The checked state becomes a StreamQuality through fromFlag; with no listener attached
        // the change is dropped.
        listener?.onResult(StreamQuality.fromFlag(b))
    }

    private fun onMicrophoneToggled(buttonView: CompoundButton, isChecked: Boolean) {
        listener?.onStateChanged(isChecked)
    }

    companion object {
        /**
         * These argument keys must match the ones read in onViewCreated, or the switches start
         * unchecked or hidden.
         */
        fun newInstance(isVideo: Boolean, videoQuality: StreamQuality, enableMicrophone: Boolean): PublishSettingBottomSheet {
            return PublishSettingBottomSheet().apply {
                arguments = Bundle().apply {
                    putBoolean("is_video", isVideo)
                    putSerializable("video_quality", videoQuality)
                    putBoolean("enable_microphone", enableMicrophone)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = BroadcastPublishSettingBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDetach() {
        // Dropping the reference keeps the fragment from holding the host after it detaches.
        listener = null
        super.onDetach()
    }

    override fun getTheme(): Int = StyleRes.BottomSheetDialogTheme

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (context as? BroadcastStateListener)?.let {
            listener = it
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.menuSettingsItemSound.visibility = if (arguments?.getBoolean("is_video").isTrue()) {
            View.VISIBLE
        } else {
            View.GONE
        }

        // A missing arguments Bundle or a missing or wrong-typed quality becomes null before
        // isTrue; otherwise isHigh sets the switch.
        binding.menuSettingsSwitchSound.isChecked = arguments?.let {
            // The typed lookup is only available from API 33
            if (Build.VERSION.SDK_INT >= 33) {
                it.getSerializable("video_quality", StreamQuality::class.java)
            } else {
                it.getSerializable("video_quality") as? StreamQuality
            }
        }.let {
            if (it == null) {
                null
            } else {
                it.isHigh
            }
        }.isTrue()
        binding.muteSwitch.isChecked = arguments?.getBoolean("enable_microphone").isTrue()

        binding.close.setClickAction(::onBackClick)

        // Listeners are set after the starting isChecked values, so those values are not reported
        // back as user changes.
        binding.menuSettingsSwitchSound.setOnCheckedChangeListener(::onQualityToggled)
        binding.muteSwitch.setOnCheckedChangeListener(::onMicrophoneToggled)

    }
}
