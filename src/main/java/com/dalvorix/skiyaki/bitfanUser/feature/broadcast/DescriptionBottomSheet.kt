/*
 * Shows a bottom sheet for editing a broadcast description and hands the final text back to the
 * host when it closes. newInstance packs the starting text and a length cap into the arguments,
 * and the description and descriptionMaxLength getters read them back on each access.
 * onViewCreated caps the field, attaches a live character counter and fills in the starting text.
 * onDismiss then passes the plain text to the BroadcastValueCallback that onAttach picked up from
 * the host context.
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
import base.BaseFragment
import databinding.BroadcastDescriptionBottomSheetBinding
import delegate.fragmentViewBindings
import ext.getPlainText
import ext.isFinishingOrDestroyed
import ext.setClickAction
import ext.setMaxLength
import app.common.res.StyleRes
import util.orZero

class DescriptionBottomSheet : BaseFragment() {

    companion object {
        private const val ARGS_DESCRIPTION = "description"
        private const val ARGS_DESCRIPTION_MAX_LENGTH = "description_max"

        /**
         * Stores the values in the fragment arguments rather than in fields, so they come back
         * when the fragment is re-created.
         */
        fun newInstance(description: String, descriptionMaxLength: Int): DescriptionBottomSheet =
            DescriptionBottomSheet().apply {
                arguments = Bundle().apply {
                    putString(ARGS_DESCRIPTION, description)
                    putInt(ARGS_DESCRIPTION_MAX_LENGTH, descriptionMaxLength)
                }
            }
    }

    private val description: String
        get() = arguments?.getString(ARGS_DESCRIPTION).orEmpty()
    private val descriptionMaxLength: Int
        get() = arguments?.getInt(ARGS_DESCRIPTION_MAX_LENGTH).orZero()

    // ViewBinding
    private var binding: BroadcastDescriptionBottomSheetBinding by fragmentViewBindings()

    /**
     * Stays null when the host context does not implement BroadcastValueCallback, and the edited
     * text is then delivered nowhere.
     */
    private var listener: BroadcastValueCallback? = null

    override fun getTheme(): Int = StyleRes.bottomSheetTheme

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = BroadcastDescriptionBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDetach() {
        listener = null
        super.onDetach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindBackButton()

        // This local copy is what the watcher below captures, so the counter updates this view's
        // binding.
        val binding = binding
        binding.description.setMaxLength(descriptionMaxLength)
        // The watcher is registered before setText, so the starting text already fires
        // afterTextChanged. A 12-character description therefore shows 12 against the cap as soon
        // as the view appears, instead of a blank counter.
        binding.description.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                binding.statusText.text = requireContext().getString(
                    BroadcastStrings.descriptionCount,
                    binding.description.length(),
                    descriptionMaxLength
                )
            }
        })
        binding.description.setText(description)
    }

    private fun bindBackButton() {
        binding.backButton.setClickAction { dismiss() }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // When the host activity is finishing or destroyed, no text is reported and
        // super.onDismiss is skipped as well.
        if (activity.isFinishingOrDestroyed()) {
            return
        }
        listener?.onValue(binding.description.getPlainText())
        super.onDismiss(dialog)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is BroadcastValueCallback) {
            listener = context
        }
    }
}
