/*
 * A bottom sheet where the user picks a tip amount on a seek bar, writes a comment and sends it as
 * a purchase through PurchaseViewModel. The arguments hold the target type, stock code and target
 * id. The type picks the analytics event and whether the comment is single-line. onViewCreated
 * wires the observers, click actions and text watchers, then asks the view model for products;
 * when they arrive, the seek bar and send button are set up. The sheet switches between tip
 * selection and comment editing through viewModel.purchasing. On dismiss, the attached
 * CommentListener gets either the draft or cleared values.
 */
package app.purchase2

import android.content.Context
import android.content.DialogInterface
import android.graphics.drawable.GradientDrawable
import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import app.account.api.OwnerLorderioState
import app.account2.ThemeColors
import app.analytics.AnalyticsEvents
import app.analytics.ShareUrlBuilder
import app.analytics.TouchSimulator
import app.article.format.clearBackStack
import app.article.format.clearContentViews
import app.article.format.getPlainText
import app.article.format.isFinishingOrDestroyed
import app.article.format.loadImageOrEmptyAlt
import app.article.format.openWebsite
import app.article.format.prepareContentViews
import app.article.format.safelyEndTransition
import app.article.format.setClickAction
import app.article.format.setSingleLineInput
import app.article.format.setThrottledClickAction
import app.article.format.showMessageDialog
import app.article.format.toColorRes
import app.article.format.currentHeartValue
import app.base.ui.BaseActivity
import app.common.event.observeEvent
import app.common.res.ColorResources
import app.common.res.StyleRes
import app.common.util.collapseWhitespace
import app.common.util.indexOfFirstOrNull
import app.common.util.observeNonNull
import app.common.util.orFalse
import app.dialogs.CurrencyConfirmDialog
import app.dialogs.DefaultEventDialog
import app.dialogs.MessageDialog
import app.dialogs.NoticeDialog
import app.dialogs.OkDialog
import app.dialogs.SimpleOkDialog
import app.dialogs.WebDialogFragment
import app.purchase.PurchaseState
import app.purchase.TargetType
import app.purchase.TipProduct
import binding2.CommentBinding
import com.dalvorix.skiyaki.bitfanUser.R
import app.ranking.RankingTier
import javax.inject.Inject

class CommentDialogFragment : BaseBottomSheetFragment() {
    private val viewModel by viewModels<PurchaseViewModel>()
    /**
     * Non-null only between onCreateView and onDestroyView; helpers return early when it is null,
     * so callbacks that arrive after the view is gone change nothing.
     */
    private var binding: CommentBinding? = null

    @Inject
    lateinit var userAppModel: OwnerLorderioState

    /**
     * Set in onAttach only if the host context implements CommentListener and cleared in onDetach;
     * every use goes through ?., so a host without it simply gets no callbacks.
     */
    private var listener: CommentListener? = null

    /**
     * Set only by markSubmitted; onDismiss reads it to choose between clearing the listener's
     * draft and handing the draft back.
     */
    private var submitted = false

    /**
     * Read from the arguments on each access, so it survives recreation; !! throws if the fragment
     * was built without newInstance.
     */
    private val stockCode
        get() = requireArguments().getString(ARG_CODE)!!

    private val targetId
        get() = requireArguments().getLong(ARG_ID)

    private val contentType: TargetType
        get() {
            val bundle = requireArguments()
            // API 33 and above use the typed getParcelable; older versions use the deprecated
            // untyped overload, and the result is cast afterwards.
            val parcelable: Parcelable? = if (Build.VERSION.SDK_INT >= 33) {
                bundle.getParcelable(ARG_TYPE, TargetType::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable(ARG_TYPE)
            }
            // Throws if the type argument is missing or is not a TargetType.
            return parcelable!! as TargetType
        }

    companion object {
        private const val ARG_TYPE = "type"
        private const val ARG_CODE = "stock_code"
        private const val ARG_ID = "target_id"

        /**
         * The only place the three arguments are written; the getters above depend on these keys.
         */
        fun newInstance(
            type: TargetType,
            stockCode: String,
            targetId: Long
        ): CommentDialogFragment = CommentDialogFragment().apply {
            arguments = bundleOf(
                ARG_TYPE to type,
                ARG_CODE to stockCode,
                ARG_ID to targetId
            )
        }
    }

    /**
     * All observers are bound to viewLifecycleOwner, so they stop with the view rather than with
     * the fragment.
     */
    private fun observeViewModel() {
        viewModel.productList.observeNonNull(viewLifecycleOwner) { items ->
            updateProgressList(items)
        }
        viewModel.currencyError.observeEvent(viewLifecycleOwner) { code ->
            showCurrencyPicker(code)
        }
        viewModel.productError.observeEvent(viewLifecycleOwner) { _ ->
            showCloseConfirmation()
        }
        viewModel.appPurchaseError.observeEvent(viewLifecycleOwner) { _ ->
            showDiscardDialog()
        }
        // Null tags are ignored; only a real PurchaseState reaches handleSubmitStatus.
        viewModel.purchaseResult.observeEvent(viewLifecycleOwner) { tag ->
            tag?.let { handleSubmitStatus(it) }
        }
        viewModel.loading.observeNonNull(viewLifecycleOwner) { flag ->
            updateStatusBarVisibility(flag)
        }
        viewModel.completed.observe(viewLifecycleOwner) { flag ->
            toggleFullscreen(flag)
        }
        viewModel.genericError.observeEvent(viewLifecycleOwner) { pair ->
            showPendingMessage(pair)
        }
    }

    /**
     * A product loading error ends the flow: the OK callback dismisses the sheet.
     */
    private fun showCloseConfirmation() {
        activity?.let { activity ->
            SimpleOkDialog(activity) {
                closeDialog()
            }.show()
        }
    }

    private fun closeDialog() {
        dismiss()
    }

    private fun showDiscardDialog() {
        activity?.let { activity ->
            OkDialog(activity) {
                discardAndClose(activity)
            }.show()
        }
    }

    /**
     * Opens the website through the activity extension, then dismisses the sheet.
     */
    private fun discardAndClose(activity: FragmentActivity) {
        activity.openWebsite()
        dismiss()
    }

    private fun handleSubmitStatus(status: PurchaseState) {
        // Runs for every status, including CanceledState, before any dialog is shown.
        requireActivity().safelyEndTransition()
        when (status) {
            is PurchaseState.SuccessState -> {
                // A success is forwarded only when both type and id match this sheet's arguments;
                // a result for Broadcast id 42 while this sheet is Article id 42 shows
                // DefaultEventDialog instead.
                if (status.data.transaction.targetType == contentType &&
                    status.data.transaction.targetId == targetId
                ) {
                    listener?.onSubmitted(status)
                } else {
                    // The result belongs to a different target than this dialog
                    DefaultEventDialog(requireActivity()).show()
                }
            }

            PurchaseState.PendingState -> {
                MessageDialog(requireActivity()).show()
            }

            // Cancelling shows nothing beyond the transition end above.
            PurchaseState.CanceledState -> Unit

            is PurchaseState.ErrorState -> {
                // An empty message falls back to R.string.database_retry.
                val message = status.message.ifEmpty { getString(R.string.database_retry) }
                showMessageDialog(message)
            }

            PurchaseState.RequirePlayStoreState -> {
                OkDialog(requireActivity()) {
                    onRequirePlayStore()
                }.show()
            }

            is PurchaseState.RequireRetryState -> {
                NoticeDialog(requireActivity()) {
                    retryWithStatus(status)
                }.show()
            }
        }
    }

    private fun onRequirePlayStore() {
        requireActivity().openWebsite()
    }

    private fun retryWithStatus(status: PurchaseState) {
        // The cast holds only because the RequireRetryState branch is the sole caller; any other
        // state would throw ClassCastException.
        val req = status as PurchaseState.RequireRetryState
        // Restarts the purchase from req.retryStartPosition with the same data.
        viewModel.launchShotPurchase(
            requireActivity(),
            req.data,
            req.retryStartPosition
        )
    }

    private fun updateStatusBarVisibility(state: Boolean) {
        // loading true prepares the content views; false clears them.
        if (state) {
            prepareContentViews()
        } else {
            clearContentViews()
        }
    }

    private fun toggleFullscreen(active: Boolean) {
        if (active) {
            requireBaseActivity().enterFullscreen()
        } else {
            requireBaseActivity().exitFullscreen()
        }
    }

    /**
     * Throws ClassCastException if the host activity is not a BaseActivity.
     */
    private fun requireBaseActivity(): BaseActivity = requireActivity() as BaseActivity

    private fun showPendingMessage(p: Pair<String, Boolean>) {
        // The Boolean decides whether the sheet dismisses once the message dialog's callback runs.
        val (text, closeAfter) = p
        showMessageDialog(text) {
            closeIfRequested(closeAfter)
        }
    }


    private fun closeIfRequested(shouldClose: Boolean) {
        if (shouldClose) dismiss()
    }

    private fun updateProgressList(items: List<TipProduct>) {
        val b = binding ?: return
        b.tipSeekBar.incrementProgressBy(1)
        // The range comes from viewModel.items, so progress is an index into it; five items give
        // 0..4.
        b.tipSeekBar.max = viewModel.items.size - 1
        // Starts at the first item whose tipCount equals viewModel.initialIndex, or at index 0
        // when none matches.
        val idx = viewModel.items.indexOfFirstOrNull { it.tipCount == viewModel.initialIndex } ?: 0
        b.tipSeekBar.progress = idx
        // Setting progress in code reports fromUser false, so the listener skips it and the UI is
        // updated here directly.
        updateTipUi(idx)
        // The seek bar and send button are enabled only here, after products have arrived.
        b.tipSeekBar.isEnabled = true
        b.sendButton.isEnabled = true
    }

    private fun showCurrencyPicker(code: String) {
        activity?.let { a ->
            CurrencyConfirmDialog(a, code) { closeAfterPicker() }.show()
        }
    }

    private fun closeAfterPicker() {
        dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The when covers every TargetType, so each opening logs exactly one view event.
        when (contentType) {
            TargetType.Article -> AnalyticsEvents.logTipPublishView()
            TargetType.Broadcast -> AnalyticsEvents.logBroadcastTipPublishView()
            TargetType.GroupChat -> AnalyticsEvents.logGroupTipPublishView()
            TargetType.DirectMessage -> AnalyticsEvents.logDirectMessageTipPublishView()
        }
        // Keeps the binding before returning its root, so onViewCreated can use it.
        return CommentBinding.inflate(inflater, container, false).also {
            binding = it
        }.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onDetach() {
        listener = null
        super.onDetach()
    }

    fun markSubmitted() {
        // The flag is set before super.dismiss, so onDismiss sees it and clears the listener's
        // draft instead of saving it.
        submitted = true
        super.dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
        bindClickListeners()
        // observeViewModel and bindClickListeners run before this check; bindClickListeners has
        // its own null guard.
        val b = binding ?: return
        // Set before loadProducts at the end of this method.
        viewModel.purchaseType = contentType
        if (contentType.isBroadcast()) {
            // Broadcast comments are forced to a single line and get an extra formatting watcher.
            b.commentEdit.setSingleLineInput()
            b.commentEdit.addTextChangedListener(FormattingTextWatcher(b.commentEdit))
        }
        (b.tipCount.background as? GradientDrawable)?.setColor(
            requireContext().getColor(ColorResources.tip_count_background)
        )
        // Gives the tip badge a neutral colour until updateTipUi applies the tier colour.
        b.tipSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Only user drags go through here; changes made in code are handled in
                // updateProgressList.
                if (fromUser) updateTipUi(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })

        listOf(b.userIcon, b.commentUserIcon).forEach { view ->
            view.loadImageOrEmptyAlt(userAppModel.user.profileImage, viewLifecycleOwner)
        }

        b.commentEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Every edit copies the plain text into the view model and shows it on the label
                // with whitespace collapsed.
                viewModel.currentCode = b.commentEdit.getPlainText()
                b.commentLabel.text = viewModel.currentCode.collapseWhitespace()
            }
        })

        // Restores the listener's draft. setText fires the watcher above, which rewrites
        // currentCode from getPlainText.
        listener?.let {
            updateStatusLabel(it.published.orFalse())
            viewModel.currentCode = it.text
            b.commentEdit.setText(viewModel.currentCode)
        }

        // The sheet always opens in tip-selection mode.
        updateModeVisibility(false)
        updateTipVisibility()
        // With no activity, products never load, so updateProgressList never runs and nothing is
        // enabled there.
        val activity = activity ?: return
        viewModel.loadProducts(activity)
    }

    private fun onBackClicked(view: View) {
        // Back leaves edit mode without reading publishCheck, so viewModel.published keeps its
        // earlier value.
        clearBackStack()
        updateModeVisibility(false)
    }

    private fun onSaveClicked(b: CommentBinding, view: View) {
        clearBackStack()
        updateModeVisibility(false)
        // Save, unlike back, copies the checkbox into viewModel.published.
        updateStatusLabel(b.publishCheck.isChecked)
    }

    private fun onCommentLabelClicked(b: CommentBinding, view: View) {
        updateModeVisibility(true)
        // The checkbox is reloaded from the view model, so unsaved changes from an earlier edit
        // are dropped.
        b.publishCheck.isChecked = viewModel.published
        TouchSimulator.simulateTap(b.commentEdit)
    }

    private fun onHelpClicked(view: View) {
        val title = getString(R.string.web_license_text)
        val url = ShareUrlBuilder.getLicenseUrl(requireContext())
        WebDialogFragment.newInstance(title, url).show(parentFragmentManager, null)
    }

    /**
     * Sends the tip with the comment. The per-tip comment length limit the sheet once checked here
     * (a longer comment showed PurchaseDialog) has no values in any file, so it is left out.
     */
    private fun onSendClicked(b: CommentBinding, view: View) {
        // The throttled click only starts the purchase; the outcome returns through purchaseResult
        // into handleSubmitStatus.
        viewModel.launchPurchase(requireActivity(), stockCode, targetId)
    }


    private fun bindClickListeners() {
        val b = binding ?: return
        b.backButton.setClickAction { view ->
            onBackClicked(view)
        }
        b.saveButton.setClickAction { view ->
            onSaveClicked(b, view)
        }
        b.commentLabel.setClickAction { view ->
            onCommentLabelClicked(b, view)
        }
        b.help.setClickAction { view ->
            onHelpClicked(view)
        }
        b.sendButton.setThrottledClickAction { view ->
            onSendClicked(b, view)
        }
    }

    private fun updateModeVisibility(switchToEdit: Boolean) {
        val b = binding ?: return
        // Here purchasing means edit mode: true hides tip selection and shows comment editing. The
        // status label and publish controls are refreshed afterwards because both depend on it.
        viewModel.purchasing = switchToEdit
        b.tipSelectVisibility.visibility =
            if (viewModel.purchasing) View.GONE else View.VISIBLE
        b.commentModeVisibility.visibility =
            if (viewModel.purchasing) View.VISIBLE else View.GONE

        updateStatusLabel(null)
        updateTipVisibility()
    }

    private fun updateStatusLabel(checked: Boolean?) {
        val b = binding ?: return
        // Null keeps the stored published value and only redraws the label.
        if (checked != null) {
            viewModel.published = checked
        }

        val state = PublishState.fromPublished(viewModel.published)
        b.commentStatus.setBackgroundResource(state.colorRes)
        b.commentStatus.setTextColor(requireContext().getColor(state.iconRes))
        b.commentStatus.setText(state.titleRes)
        // Shown only for subscription types outside edit mode, the opposite of the publish
        // controls in updateTipVisibility.
        b.commentStatus.visibility =
            if (viewModel.isSubscriptionType && !viewModel.purchasing) {
                View.VISIBLE
            } else {
                View.GONE
            }
    }

    /**
     * Returns without touching the UI until the view model has a selected item. selectedIndex is
     * therefore not updated before that point. (The comment max length, label and hint followed a
     * per-tip limit whose values no file gives; they are left out.)
     */
    private fun updateTipUi(progress: Int) {
        val b = binding ?: return
        viewModel.selectedItemOrNull ?: return
        // Stored before the UI is updated, so the selectedItem reads below refer to this progress.
        viewModel.selectedIndex = progress
        b.tipCount.text = "+${viewModel.selectedItem.tipCount}"
        // The tier from the tip count picks both the badge colour and the heart image.
        val tier = RankingTier.fromPoints(viewModel.selectedItem.tipCount)
        val colorRes = tier.toColorRes()
        (b.tipCount.background as? GradientDrawable)?.setColor(requireContext().getColor(colorRes))
        b.tipHeartImage.setImageResource(viewModel.sharedCampaigns.value.currentHeartValue(tier))
        b.tipPrice.text = viewModel.selectedItem.price
    }

    private fun updateTipVisibility() {
        val b = binding ?: return
        // The publish label and checkbox appear only while editing a subscription-type comment.
        listOf(b.publishLabel, b.publishCheck).forEach { v ->
            v.visibility =
                if (viewModel.isSubscriptionType && viewModel.purchasing) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
        }
    }

    override fun getTheme(): Int = StyleRes.BottomSheetDialogTheme

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Colours the dialog window's status bar with the theme surface colour.
        dialog.window?.statusBarColor = ThemeColors.colorSurface
        return dialog
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Skips the listener and super.onDismiss while the activity is finishing or destroyed.
        if (activity.isFinishingOrDestroyed()) return
        listener?.let {
            // After markSubmitted the listener's draft is cleared (null published, empty text);
            // otherwise the current draft is handed back. notifyClosed follows in both cases.
            if (submitted) {
                it.updatePublished(null)
                it.updateText("")
            } else {
                it.updatePublished(viewModel.published)
                it.updateText(viewModel.currentCode)
            }
            it.notifyClosed()
        }
        super.onDismiss(dialog)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Any other host context leaves listener null.
        if (context is CommentListener) {
            listener = context
        }
    }
}
