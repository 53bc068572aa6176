/*
 * Shows one feed owner's accounts as a list in a Compose bottom sheet. The owner code goes from
 * newInstance into the fragment arguments, and from there into the view model's assisted factory.
 * Tapping an item opens that account from the host activity. Close dismisses the sheet, and a
 * list-view analytics event is logged on each view teardown.
 */
package app.garreza

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.fragment.compose.content
import app.analytics.AnalyticsEvents
import dagger.hilt.android.lifecycle.withCreationCallback
import ui.compose.AppTheme
import app.garreza.model.GarreZa
import app.snslink.AccountSelectionHandler

/**
 * SNSアカウント一覧ボトムシートフラグメント
 *
 * 指定されたフィードオーナーのSNSアカウント一覧をボトムシートで表示
 */
class GarreZaListBottomSheetFragment : BaseBottomSheetFragment() {

    /**
     * The Hilt creation callback runs only when viewModel is first read, so feedOwnerCode is read
     * after the arguments are already attached.
     */
    private val viewModel by viewModels<GarreZaListBottomSheetViewModel>(
        extrasProducer = {
            defaultViewModelCreationExtras.withCreationCallback<GarreZaListBottomSheetViewModel.GarreZaListBottomSheetViewModelFactory> {
                it.create(feedOwnerCode)
            }
        }
    )

    /**
     * A missing key gives an empty string, not null, while requireArguments throws if no bundle
     * was set.
     */
    private val feedOwnerCode: String
        get() = requireArguments().getString("feed_owner_code").orEmpty()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView {
        return content {
            AppTheme {
                SheetContent().Content()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This runs on every view destruction, including configuration changes, not just on user
        // dismissal.
        AnalyticsEvents.logGarreZaListView()
    }

    private inner class SheetContent {

        @Composable
        fun Content() {
            GarreZaListBottomSheetRoute(
                viewModel = viewModel,
                onClickItem = { account -> handleAccountSelected(account) },
                onClickClose = { dismissSheet() }
            )
        }

        private fun handleAccountSelected(account: GarreZa) {
            // requireActivity throws if a tap arrives after the fragment has detached.
            AccountSelectionHandler.open(requireActivity(), account)
        }

        private fun dismissSheet() {
            this@GarreZaListBottomSheetFragment.dismiss()
        }
    }

    companion object {
        /**
         * The owner code is stored in the arguments bundle, so it survives fragment recreation.
         */
        fun newInstance(feedOwnerCode: String): GarreZaListBottomSheetFragment {
            return GarreZaListBottomSheetFragment().apply {
                arguments = bundleOf("feed_owner_code" to feedOwnerCode)
            }
        }
    }
}
