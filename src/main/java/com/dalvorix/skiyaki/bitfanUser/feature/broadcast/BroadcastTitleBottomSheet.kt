/*
 * Lets the user edit a broadcast title in a bottom sheet and hands the text back when the sheet is
 * dismissed. newInstance puts the title and the length limit into arguments. onViewCreated applies
 * the limit, attaches the watcher, and only then sets the title, so the initial text also updates
 * the clear button and the counter. Results go only to a host that implements
 * BroadcastTitleListener. That host is captured in onAttach and dropped in onDestroyView.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.broadcast

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import base.BaseFragment
import binding.BroadcastTitleBottomSheetBinding
import delegates.viewBinding
import extensions.getPlainText
import extensions.isFinishingOrDestroyed
import extensions.setClickAction
import extensions.setMaxLength
import listeners.TextWatcherAdapter
import app.common.res.StyleRes
import com.dalvorix.skiyaki.bitfanUser.R
import util.orZero

class BroadcastTitleBottomSheet : BaseFragment() {
    private var listener: BroadcastTitleListener? = null

    private var binding: BroadcastTitleBottomSheetBinding by viewBinding()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        binding = BroadcastTitleBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        listener = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindListeners()

        binding.title.setMaxLength(getTitleMaxLength())
        with(binding.title) {
            addTextChangedListener(TitleTextWatcher(binding, this@BroadcastTitleBottomSheet))
            setText(getTitle())
        }
    }

    override fun getTheme(): Int {
        return StyleRes.bottomSheetTheme
    }

    private fun getTitle(): String {
        // Falls back to an empty title when the arguments or the key are missing.
        return arguments?.getString("title") ?: ""
    }

    private fun getTitleMaxLength(): Int {
        // A missing key already gives 0 from getInt, while missing arguments give null, which is
        // passed through orZero.
        return arguments?.getInt("title_max").orZero()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // This early return also skips super.onDismiss, so nothing is reported while the activity
        // is going away.
        if (requireActivity().isFinishingOrDestroyed()) return

        // Reports whatever the field holds at dismissal, whether the sheet closed through the back
        // button or some other way.
        listener?.onTitleChanged(binding.title.getPlainText())
        super.onDismiss(dialog)
    }

    private fun bindListeners() {
        binding.backButton.setClickAction { onBackClicked(it) }
        binding.deleteTitleButton.setClickAction { clearTitle(it) }
    }

    private fun onBackClicked(view: View) {
        dismiss()
    }

    private fun clearTitle(view: View) {
        binding.title.text?.clear()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // A host that is not a BroadcastTitleListener never receives the edited title.
        if (context is BroadcastTitleListener) listener = context
    }

    /**
     * Keeps the clear button and the counter in step with the field, and reads the limit back from
     * the sheet's arguments on every change.
     */
    private class TitleTextWatcher(
        private val binding: BroadcastTitleBottomSheetBinding,
        private val sheet: BroadcastTitleBottomSheet
    ) : TextWatcherAdapter() {
        override fun onAfterTextChanged(editable: Editable?) {
            // The clear button shows only while the field has text.
            binding.deleteTitleButton.isVisible = binding.title.length() > 0

            val context = sheet.requireContext()
            // Passes the current length and the limit as format arguments, for example 5 and 40
            // for a five-character title with a limit of 40.
            binding.countText.text = context.getString(
                R.string.broadcast_detail_comment_count,
                binding.title.length(),
                sheet.getTitleMaxLength()
            )
        }
    }

    companion object {
        fun newInstance(
            title: String,
            titleMaxLength: Int
        ): BroadcastTitleBottomSheet {
            return BroadcastTitleBottomSheet().apply {
                // Passing the values through the arguments Bundle lets them survive fragment
                // recreation, which constructor fields would not.
                val args = Bundle().apply {
                    putString("title", title)
                    putInt("title_max", titleMaxLength)
                }
                arguments = args
            }
        }
    }
}
