/*
 * Bottom sheet that shows a tip ranking by period, with one tab per Period. Each selection logs an
 * analytics view event and swaps a TipRankingFragment for that period into the container. The
 * owner code and site-management flag go in through the Factory's arguments and are read back on
 * each use. They choose both the logged event and the ranking fragment's arguments.
 */
package app.garreza

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import app.analytics.AnalyticsEvents
import app.article.format.setClickAction
import app.article.format.setHeightRatio
import app.base.fragment.BaseFragment
import app.ranking.Period
import app.ranking.labels.labelOf
import app.garreza.databinding.FeedPeriodBottomSheetBinding
import com.dalvorix.skiyaki.bitfanUser.R
import ui.listeners.TabPositionSelectedListener

class FeedPeriodBottomSheetFragment : BaseFragment() {

    private lateinit var binding: FeedPeriodBottomSheetBinding

    /**
     * The bundle keys here must match the ones the property getters below read.
     */
    companion object Factory {
        fun newInstance(
            feedOwnerCode: String,
            isSiteManagement: Boolean,
        ): FeedPeriodBottomSheetFragment {
            return FeedPeriodBottomSheetFragment().apply {
                arguments = bundleOf(
                    "feed_owner_code" to feedOwnerCode,
                    "is_site_management" to isSiteManagement,
                )
            }
        }
    }

    /**
     * requireArguments throws if no arguments were set; a missing code becomes an empty string.
     */
    private val feedOwnerCode: String
        get() = requireArguments().getString("feed_owner_code").orEmpty()

    /**
     * An absent flag reads as false.
     */
    private val isSiteManagement: Boolean
        get() = requireArguments().getBoolean("is_site_management")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FeedPeriodBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Reapplied on every resume with a ratio of 0.85.
        setHeightRatio(binding.heightView, 0.85)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.closeButton.setClickAction { dismiss() }

        // The first period is shown here and the listener is added after the tabs, because adding
        // tabs to an empty layout selects the first one and would fire the listener.
        showPeriod(Period.All.ordinal)

        // Tab position equals the Period ordinal, which showPeriod relies on when it maps a
        // selected position back with Period.fromOrdinal.
        for (period in Period.entries) {
            binding.tabLayout.addTab(
                binding.tabLayout.newTab().setText(labelOf(period)),
                period.ordinal,
            )
        }

        // 期間選択をハンドル
        binding.tabLayout.addOnTabSelectedListener(object : TabPositionSelectedListener() {
            override fun onTabPositionSelected(position: Int) {
                showPeriod(position)
            }
        })

        // タブのIndex0を選択状態にしておく
        binding.tabLayout.getTabAt(0)?.select()
    }

    /**
     * フラグメント内コンテンツを表示
     */
    private fun showPeriod(index: Int) {
        // The when below covers every Period; each branch logs the site-management or the plain
        // event for that period, then builds the same kind of fragment.
        val period = Period.fromOrdinal(index)
        val fragment = when (period) {
            Period.Day -> {
                if (isSiteManagement) {
                    AnalyticsEvents.logSiteManageHeartRankingTodayView()
                } else {
                    AnalyticsEvents.logHeartRankingTodayView()
                }
                TipRankingFragment.newInstance(period, feedOwnerCode, isSiteManagement)
            }
            Period.Month -> {
                if (isSiteManagement) {
                    AnalyticsEvents.logSiteManageHeartRankingMonthView()
                } else {
                    AnalyticsEvents.logHeartRankingMonthView()
                }
                TipRankingFragment.newInstance(period, feedOwnerCode, isSiteManagement)
            }
            Period.All -> {
                if (isSiteManagement) {
                    AnalyticsEvents.logSiteManageHeartRankingView()
                } else {
                    AnalyticsEvents.logHeartRankingView()
                }
                TipRankingFragment.newInstance(period, feedOwnerCode, isSiteManagement)
            }
        }
        // replace drops whatever ranking fragment is in the container, so switching tabs keeps
        // only one; commit applies the change asynchronously.
        childFragmentManager.beginTransaction()
            .replace(R.id.container, fragment)
            .commit()
    }
}
