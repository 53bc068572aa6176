/*
 * Shows a report dialog where the user picks one BroadcastStatus reason from radio buttons, types
 * a detail text and sends both through ViolationViewModel. The target type, target id and an
 * optional parcelable travel in the arguments bundle built by create, and the getters read them
 * back on each access. The view model's submitted, loading and error channels drive dismissal with
 * a listener callback and toast, the content-view toggling, and a message dialog. Send is enabled
 * only while the detail text is not blank, and the detail field grows with its line count.
 */
package violation

import android.app.Dialog
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.article.format.attachScrollTouchHandler
import app.article.format.clearBackStack
import app.article.format.clearContentViews
import app.article.format.createThemedDialog
import app.article.format.getPlainText
import app.article.format.prepareContentViews
import app.article.format.setClickAction
import app.article.format.setTextFromResource
import app.article.format.showMessageDialog
import app.article.list.ViolationRadioButton
import app.fragment.autocleared.autoCleared
import app.common.util.dpToPxInt
import app.common.util.observeNonNull
import app.common.util.orDefault
import app.common.util.showToast
import util.orZero
import violation.databinding.ViolationDialogFragmentBinding

class ViolationDialogFragment : BaseDialogFragment() {

    /**
     * Host context that implements ViolationListener, taken in onAttach and cleared in
     * onDestroyView; after a successful submission it gets optionalData back.
     */
    private var listener: ViolationListener? = null

    private val viewModel: ViolationViewModel by viewModels()
    private var binding: ViolationDialogFragmentBinding by autoCleared()

    /**
     * Read from arguments on each access; the !! throws unless arguments hold this entry, so the
     * fragment has to be built through create. API 33 and later use the typed getParcelable, older
     * versions the untyped one.
     */
    private val type: ViolationTarget
        get() = arguments?.let {
            if (Build.VERSION.SDK_INT >= 33) it.getParcelable(PARAM_TYPE, ViolationTarget::class.java)
            else it.getParcelable<ViolationTarget>(PARAM_TYPE)
        }!!
    private val optionalData: Parcelable?
        get() = arguments?.let {
            if (Build.VERSION.SDK_INT >= 33) it.getParcelable(PARAM_OPTIONAL_DATA, Parcelable::class.java)
            else it.getParcelable<Parcelable>(PARAM_OPTIONAL_DATA)
        }
    /**
     * Falls back to 0 when there are no arguments.
     */
    private val targetId: Long
        get() = arguments?.getLong(PARAM_TARGET_ID).orZero()

    companion object Factory {
        private const val PARAM_TYPE = "type"
        private const val PARAM_TARGET_ID = "target_id"
        private const val PARAM_OPTIONAL_DATA = "optional_data"

        /** The dialog under the name the chat screen opens it by. */
        fun newInstance(type: ViolationTarget, targetId: Long, optionalData: Parcelable? = null) =
            create(type, targetId, optionalData)

        fun create(
            type: ViolationTarget,
            targetId: Long,
            optionalData: Parcelable? = null,
        ) = ViolationDialogFragment().apply {
            // Keys here must match the ones the type, targetId and optionalData getters read.
            arguments = Bundle().apply {
                putParcelable(PARAM_TYPE, type)
                putLong(PARAM_TARGET_ID, targetId)
                // A null optionalData is stored as null, and the getter then returns null.
                putParcelable(PARAM_OPTIONAL_DATA, optionalData)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ViolationDialogFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        listener = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observeViewModel()
        bindClicks()

        binding.radioTitle.setTextFromResource(ViolationStrings.radioTitle)
        // Each button's id is its index in BroadcastStatus.entries, so onSendClicked can turn
        // checkedRadioButtonId straight back into the chosen status.
        BroadcastStatus.entries.forEachIndexed { index, status ->
            ViolationRadioButton(requireContext()).apply {
                text = getString(status.labelResId())
                id = index
            }.also(binding.optionGroup::addView)
        }
        binding.optionGroup.check(0)

        binding.detailTitle.setTextFromResource(ViolationStrings.detailTitle)
        binding.detail.attachScrollTouchHandler(binding.scrollView)
        binding.detail.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
                // Runs after every edit, so the height and the send button track the current text.
                override fun afterTextChanged(s: Editable?) {
                    adjustDetailHeight()
                    updateSendEnabled()
                }
            }
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = createThemedDialog()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val l = context as? ViolationListener
        if (l != null) {
            listener = l
        }
    }

    private fun observeViewModel() {
        // Observers are tied to viewLifecycleOwner and stop with the view rather than the
        // fragment.
        viewModel.submitted.observe(viewLifecycleOwner) { onSubmitted(it) }
        viewModel.loading.observeNonNull(viewLifecycleOwner) { onLoadingChanged(it) }
        viewModel.error.observe(viewLifecycleOwner) { onErrorShown(it) }
    }

    /**
     * Dismisses first, then hands optionalData to the listener, then shows the sent toast.
     */
    private fun onSubmitted(unit: Unit) {
        dismiss()
        listener?.onViolationSubmitted(optionalData)
        requireContext().showToast(ViolationStrings.reportSent)
    }

    private fun onLoadingChanged(loading: Boolean) {
        if (loading) prepareContentViews() else clearContentViews()
    }

    private fun onErrorShown(message: String) {
        showMessageDialog(message)
    }

    private fun bindClicks() {
        binding.closeButton.setClickAction(::onCloseClicked)
        binding.background.setClickAction(::onBackgroundClicked)
        binding.scrollContent.setClickAction(::onScrollClicked)
        binding.sendButton.setClickAction(::onSendClicked)
    }

    private fun onCloseClicked(view: View) {
        dismiss()
    }

    /**
     * Background and scroll-content taps call clearBackStack, while the close button dismisses.
     */
    private fun onBackgroundClicked(view: View) {
        clearBackStack()
    }

    private fun onScrollClicked(view: View) {
        clearBackStack()
    }

    private fun onSendClicked(view: View) {
        // The radio id doubles as the index into BroadcastStatus.entries, and the detail is sent
        // as its raw text.
        viewModel.submit(
            targetType = type,
            issueType = BroadcastStatus.entries.get(binding.optionGroup.checkedRadioButtonId),
            targetId = targetId,
            body = binding.detail.text.toString(),
        )
    }

    // Grows the detail field with its line count, up to three lines.
    private fun adjustDetailHeight() {
        val totalLine = binding.detail.text
            ?.count { it == '\n' }
            ?.plus(1)
            .orDefault(1)
        val layoutParams = binding.detail.layoutParams
        // Base 56dp plus 22dp for each extra line, capped at three lines: empty text gives 56dp,
        // two newlines give 3 lines and 56 + 2 × 22 = 100dp, and five lines also stay at 100dp.
        layoutParams.height = dpToPxInt(56 + (minOf(totalLine, 3) - 1) * 22)
        binding.detail.layoutParams = layoutParams
    }

    private fun updateSendEnabled() {
        // Whitespace-only text keeps send disabled.
        binding.sendButton.isEnabled = binding.detail.getPlainText().isNotBlank()
    }
}
