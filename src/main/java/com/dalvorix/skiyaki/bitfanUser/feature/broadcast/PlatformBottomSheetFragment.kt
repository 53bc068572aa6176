/*
 * Lets the user pick one of three broadcast platforms and reports the choice to the host when the
 * sheet is dismissed. newInstance stores the current platform in the arguments, and onViewCreated
 * reads it back as the starting selection, wires a click handler on each option row and checks the
 * matching button. A row tap updates selectedPlatform and unchecks the other buttons. onDismiss
 * then passes selectedPlatform to the listener that onAttach took from the host context.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.broadcast

import android.content.Context
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import databinding.BroadcastPlatformBottomSheetBinding
import delegate.autoCleared
import app.broadcast.BroadcastPlatform
import extensions.isFinishingOrDestroyed
import extensions.setClickAction
import ui.BaseFragment

class PlatformBottomSheetFragment : BaseFragment() {

    private var binding: BroadcastPlatformBottomSheetBinding by autoCleared()

    /**
     * Set only when the attaching context implements BroadcastReceiveInjector2, otherwise no
     * selection is reported; K0 sets it back to null before calling super.
     */
    private var listener: BroadcastReceiveInjector2? = null

    private var selectedPlatform: BroadcastPlatform = BroadcastPlatform.None

    data class Platform(
        val platform: BroadcastPlatform,
        val layout: View,
        val button: RadioButton
    )

    companion object {
        fun newInstance(currentPlatform: BroadcastPlatform): PlatformBottomSheetFragment {
            val fragment = PlatformBottomSheetFragment()
            fragment.M1(Bundle().apply {
                putParcelable("platform", currentPlatform)
            })
            return fragment
        }
    }

    private fun getPlatformArgument(): BroadcastPlatform {
        // Uses the typed overload on API 33 and later and the deprecated one before it; the !!
        // throws if the arguments lack a "platform" entry, so the fragment must be created through
        // newInstance.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireArguments().getParcelable(
                "platform",
                BroadcastPlatform::class.java
            )!!
        } else {
            @Suppress("DEPRECATION")
            requireArguments().getParcelable("platform")!!
        }
    }

    /**
     * Built fresh from the binding on every call, so it must only run while the view exists;
     * BroadcastPlatform.None has no row here.
     */
    private fun buildPlatformOptions(): List<Platform> {
        return listOf(
            Platform(
                BroadcastPlatform.Public,
                binding.platformPublicLayout,
                binding.platformPublic
            ),
            Platform(
                BroadcastPlatform.Limited,
                binding.platformLimitedLayout,
                binding.platformLimited
            ),
            Platform(
                BroadcastPlatform.Private,
                binding.platformPrivateLayout,
                binding.platformPrivate
            )
        )
    }

    private fun bindClickListeners() {
        binding.backButton.setClickAction { a2() }

        buildPlatformOptions().forEach { option ->
            option.layout.setClickAction {
                selectedPlatform = option.platform
                option.button.isChecked = true

                // The rows act as a hand-made radio group: the other two buttons are unchecked so
                // only the tapped one stays checked.
                buildPlatformOptions()
                    .filter { it.platform != option.platform }
                    .forEach { it.button.isChecked = false }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = BroadcastPlatformBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun K0() {
        listener = null
        super.K0()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Starting from the argument means that dismissing without tapping a row reports the
        // original platform unchanged.
        selectedPlatform = getPlatformArgument()
        bindClickListeners()

        val currentOption = buildPlatformOptions()
            .find { it.platform == getPlatformArgument() }

        // When the argument is None, find returns null and no button starts checked.
        currentOption?.button?.isChecked = true
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The selection is not reported while the host activity is going away.
        if (o().isFinishingOrDestroyed()) return
        listener?.onPlatformSelected(selectedPlatform)
        super.onDismiss(dialog)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is BroadcastReceiveInjector2) {
            listener = context
        }
    }
}
