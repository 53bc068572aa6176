/*
 * Sheet for adding an article. It can pick one video, pick up to five images, open the web editor,
 * start or attach a broadcast, or run the SNS link option. Picked media is wrapped in an
 * ArticleEditor and submitted to an ArticleEditViewModel shared with the parent fragment or
 * activity, and then the sheet closes. Two boolean arguments, set only by the companion show
 * method, decide which sections are visible and whether choosing a broadcast asks first. Most
 * actions dismiss the sheet before running their follow-up step.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.ownerfanclub

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.launch
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import app.article.ArticleEditor
import com.dalvorix.skiyaki.bitfanUser.feature.ownerfanclub.databinding.AddArticleBottomSheetBinding
import common.isEmptyUri
import app.dialog2.OkCancelDialog
import dagger.hilt.android.AndroidEntryPoint
import delegate.autoCleared
import app.dialogs.CountDialog
import app.article3.ArticleEditViewModel
import app.article.format.DialogUtils.navigateToActivity
import format.setClickAction
import app.intents.BroadcastIntents
import javax.inject.Inject
import media.PickMultipleVisualMedia
import media.PickVisualMedia

@AndroidEntryPoint
class AddArticleBottomSheet : HiltComponentFragment() {

    private var binding: AddArticleBottomSheetBinding by autoCleared()

    @Inject
    lateinit var broadcastDirections: BroadcastIntents

    /**
     * Created lazily on first use, so parentFragment and the activity are looked up only once the
     * fragment is attached, not at construction.
     */
    private val viewModel by lazy(::createViewModel)

    private val singleMediaContract = PickVisualMedia()

    /**
     * The launchers are fields so that they are registered while the fragment is constructed,
     * before it is created, which registerForActivityResult requires.
     */
    private val singleMediaLauncher =  registerForActivityResult(singleMediaContract) { uri: Uri ->
        onSingleMediaPicked(uri)
    }

    private fun onSingleMediaPicked(uri: Uri) {
        // An empty Uri means nothing usable came back: nothing is submitted and the sheet stays
        // open.
        if (uri.isEmptyUri()) return
        viewModel.submitEditor(ArticleEditor.fromVideo(uri))
        dismiss()
    }

    /**
     * The picker gets a limit of 5.
     */
    private val multipleMediaContract = PickMultipleVisualMedia(5)

    private val multipleMediaLauncher =  registerForActivityResult(multipleMediaContract) { uris: List<Uri> ->
        onImagesPicked(uris)
    }

    private fun onImagesPicked(uris: List<Uri>) {
        // An empty selection returns without submitting or dismissing.
        uris.takeIf { it.isNotEmpty() } ?: return
        // The result is checked again against 5. For example, 6 URIs show the count dialog, submit
        // nothing and leave the sheet open.
        if (uris.size > 5) {
            CountDialog(requireActivity(), 5).show(); return
        }
        viewModel.submitEditor(ArticleEditor.fromImages(uris))
        dismiss()
    }

    /**
     * Keys match those written in show. A missing key reads as false.
     */
    private val isPro get() = requireArguments().getBoolean("is_pro", false)

    private val hasStartSoonBroadcast get() = requireArguments()
        .getBoolean("existsStartSoonBroadcast", false)

    /**
     * Dismisses first and then runs the action, if any. With no action it only dismisses.
     */
    private fun dismissThen(action: (() -> Unit)? = null) {
        dismiss(); action?.invoke()
    }

    private fun clearSnsLink() {
        viewModel.notifySaved()
    }

    /**
     * Dismisses and then calls notifySaved on the shared view model. No editor is submitted.
     */
    private fun onSnsLinkClicked(view: View) = dismissThen(::clearSnsLink)

    private fun onEditorClicked(view: View) = dismissThen(::openEditor)

    private fun openEditor() {
        val fragment = WebPageFragment.newInstance(requireContext())
        navigateToActivity(fragment, requireActivity())
    }

    private fun onCancelClicked(view: View) = dismissThen()

    /**
     * The prompt only appears when a soon-starting broadcast exists. Its first callback goes to
     * the broadcast list, and its second goes to the broadcast settings screen.
     */
    private fun onBroadcastClicked(view: View) {
        if (hasStartSoonBroadcast) {
            OkCancelDialog(requireActivity(), ::onNewBroadcastSelected, ::onExistingBroadcastSelected).show()
        } else {
            startNewBroadcast()
        }
    }

    private fun onNewBroadcastSelected() = startNewBroadcast()

    private fun onExistingBroadcastSelected() = dismissThen(::attachExistingBroadcast)

    private fun attachExistingBroadcast() {
        // Builds the intent from the injected BroadcastIntents with this context and starts it.
        // This runs after dismiss, through dismissThen.
        requireContext().run(broadcastDirections::createBroadcastSettingsIntent)
            .run(::startActivity)
    }

    private fun startNewBroadcast() {
        dismissThen(::attachNewBroadcast)
    }

    private fun attachNewBroadcast() {
        requireContext().run(broadcastDirections::createBroadcastListIntent)
            .run(::startActivity)
    }

    private fun onVideoClicked(view: View) {
        singleMediaLauncher.launch()
    }

    private fun onImageClicked(view: View) {
        multipleMediaLauncher.launch()
    }

    // Shares the view model with the parent fragment, or with the activity when there is no parent.
    private fun createViewModel(): ArticleEditViewModel = parentFragment?.run {
        // Holding the parent in one lazy value makes the store, extras and factory come from the
        // same owner. If the parent has no default factory, this fragment's own default factory is
        // used, and the extras fall back to empty.
        val viewModelOwner = lazy(LazyThreadSafetyMode.NONE) { this }
        createViewModelLazy(
            viewModelClass = ArticleEditViewModel::class,
            storeProducer = { viewModelOwner.value.viewModelStore },
            extrasProducer = {
                (viewModelOwner.value as? HasDefaultViewModelProviderFactory)
                    ?.defaultViewModelCreationExtras ?: CreationExtras.Empty
            },
            factoryProducer = {
                (viewModelOwner.value as? HasDefaultViewModelProviderFactory)
                    ?.defaultViewModelProviderFactory
                    ?: defaultViewModelProviderFactory
            }
        )
    }?.value
        ?: activityViewModels<ArticleEditViewModel>().value

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // The superclass's result is ignored, and the binding's root is returned instead.
        super.onCreateView(inflater, container, savedInstanceState)
        binding = AddArticleBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.run {
            // Pro users don't see areaGroup. The reservation title shows only when a soon-starting
            // broadcast exists.
            areaGroup.isGone = isPro; broadcastReservationTitle.isGone = !hasStartSoonBroadcast
            broadcastLayout.setClickAction(::onBroadcastClicked)
            videoLayout.setClickAction(::onVideoClicked)
            imageLayout.setClickAction(::onImageClicked)
            snsLinkLayout.setClickAction(::onSnsLinkClicked)
            editorButton.setClickAction(::onEditorClicked)
            cancelButton.setClickAction(::onCancelClicked)
        }
    }

    companion object {

        /**
         * Packs both flags into the arguments under the exact keys that isPro and
         * hasStartSoonBroadcast read.
         */
        fun show(
            isPro: Boolean,
            existsStartSoonBroadcast: Boolean,
            fragmentManager: FragmentManager,
            tag: String
        ) {
            AddArticleBottomSheet().apply {
                arguments = bundleOf(
                    "is_pro" to isPro, "existsStartSoonBroadcast" to existsStartSoonBroadcast
                )
            }.show(fragmentManager, tag)
        }

    }

}
