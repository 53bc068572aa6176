/*
 * Shows a paged tip ranking for one feed owner and period. newInstance stores the period, owner
 * code and site-management flag in the arguments, and the getters below read them back on each
 * access. createView builds the view once and wires the list with a divider, a TipRankingAdapter
 * and an endless-scroll listener. It then asks the view model for the first page, and each later
 * page is requested when the listener reports it. Pages, loading state and errors come back
 * through the view model's events, which observeViewModel subscribes to before the first load is
 * started.
 */
package app.garreza

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import app.article.format.addDivider
import app.article.format.hideKeyboard
import app.article.format.showKeyboard
import app.article.format.showMessageDialog
import app.common.res.DrawableRes
import app.common.util.observeEvent
import app.common.viewmodel.observeError
import app.databinding.TipRankingBinding
import app.ranking.Period
import ui.listeners.EndlessScrollListener

class TipRankingFragment : AppBaseFragment() {

    private lateinit var binding: TipRankingBinding
    private val viewModel by viewModels<TipRankingViewModel>()

    companion object {
        private const val TIP_RANKING_PERIOD_TYPE = "tip_ranking_period_type"
        private const val FEED_OWNER_CODE = "feed_owner_code"
        private const val IS_SITE_MANAGEMENT = "is_site_management"

        fun newInstance(
            type: Period,
            feedOwnerCode: String,
            isSiteManagement: Boolean
        ) = TipRankingFragment().apply {
            arguments = bundleOf(
                TIP_RANKING_PERIOD_TYPE to type,
                FEED_OWNER_CODE to feedOwnerCode,
                IS_SITE_MANAGEMENT to isSiteManagement
            )
        }
    }

    override fun createView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // When isViewCreated() reports true, the existing binding root is returned without
        // inflating again. Observers, adapter and scroll listener are therefore not added a second
        // time, and no new load starts.
        if (isViewCreated()) {
            return binding.root
        }
        binding = TipRankingBinding.inflate(inflater, container, false)
        // Observers are registered here, before loadRanking is first called below.
        observeViewModel()
        with(binding.list) {
            addDivider(AppCompatResources.getDrawable(requireContext(), DrawableRes.list_divider)!!)
            adapter = TipRankingAdapter(requireActivity(), viewLifecycleOwner)
            // Each page number the listener reports triggers a load with the same owner, period
            // and flag, plus that page.
            addOnScrollListener(object : EndlessScrollListener(true, null) {
                override fun onPageReached(page: Int) {
                    viewModel.loadRanking(
                        feedOwnerCode, tipPeriodType, isSiteManagement, page
                    )
                }
            })
        }
        // The first request passes no page, so the view model receives page as null.
        viewModel.loadRanking(feedOwnerCode, tipPeriodType, isSiteManagement)
        return binding.root
    }

    /**
     * Usable only after createView has set the adapter. The cast assumes nothing else replaces the
     * list's adapter.
     */
    private val tipAdapter: TipRankingAdapter
        get() = binding.list.adapter as TipRankingAdapter

    /**
     * A missing owner code becomes an empty string rather than null.
     */
    private val feedOwnerCode: String
        get() = requireArguments().getString(FEED_OWNER_CODE).orEmpty()

    private val tipPeriodType: Period
        get() {
            val bundle = requireArguments()
            // The typed getParcelable overload exists from API 33. Older releases fall back to the
            // untyped call.
            val parcelable = if (Build.VERSION.SDK_INT >= 33) {
                bundle.getParcelable(TIP_RANKING_PERIOD_TYPE, Period::class.java)
            } else {
                bundle.getParcelable<Period>(TIP_RANKING_PERIOD_TYPE)
            }
            // Throws a NullPointerException if the arguments hold no period, so the fragment must
            // be created through newInstance.
            return parcelable!!
        }

    /**
     * getBoolean yields false when the key is absent.
     */
    private val isSiteManagement: Boolean
        get() = requireArguments().getBoolean(IS_SITE_MANAGEMENT)

    private fun observeViewModel() {
        // Each success event carries one page's rows and its Meta, passed to the adapter together.
        viewModel.successEvent.observeEvent(viewLifecycleOwner) { (list, meta) ->
            tipAdapter.updateItems(list, meta)
            // The list shows whenever the ranking has rows; the empty text takes its place otherwise.
            binding.list.isVisible = meta.isNotEmpty()
            binding.noDataText.isVisible = meta.isEmpty()
        }
        viewModel.loadingFlag.observeEvent(this) { isLoading ->
            if (isLoading) showKeyboard() else hideKeyboard()
        }
        // Error texts posted by the view model are shown in a message dialog.
        viewModel.errorEvent.observeError(this) { message ->
            showMessageDialog(message)
        }
    }
}
