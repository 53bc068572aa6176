/*
 * Shows a two-tab screen and swaps in a child list fragment for each follow list type.
 * onCreateView inflates the layout, wires the close button and tab listener, and commits the All
 * list. onViewCreated then adds one tab per FollowListType at its ordinal and selects the tab for
 * the type passed to newInstance. Each tab position goes through showListType, which logs an
 * analytics event and replaces the child fragment in the container.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.mypage

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.commit
import app.analytics.AnalyticsEvents
import app.article.format.getAudienceTypeLabelRes
import app.article.format.setClickAction
import app.article.format.setHeightRatio
import app.binding2.TabScreenBinding
import follow.FollowListType
import app.userprofile.ResourceIds
import dagger.hilt.android.AndroidEntryPoint
import com.dalvorix.skiyaki.bitfanUser.ui.listeners.TabSelectedListener as TabSelectListener

@AndroidEntryPoint
class FollowListFragment : HiltMyPageFragment() {
    /**
     * Set in onCreateView; onStart and onViewCreated read it, so they depend on onCreateView
     * having run first.
     */
    private lateinit var binding: TabScreenBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = TabScreenBinding.inflate(inflater, container, false)
        setupCloseButton()
        binding.tabLayout.addOnTabSelectedListener(
            object : TabSelectListener {
                // The position matches the enum ordinal because each tab is added at index
                // type.ordinal.
                override fun onTabSelected(position: Int) = showListType(position)
            },
        )
        // Shows the All list before any tab exists; onViewCreated runs later and selects the tab
        // for the requested type.
        showListType(FollowListType.All.ordinal)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        setHeightRatio(binding.contentLayout, 0.85)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        FollowListType.values().forEach { type ->
            binding.tabLayout.addTab(
                binding.tabLayout
                    .newTab()
                    .setText(type.getAudienceTypeLabelRes()),
                type.ordinal,
            )
        }
        // The ?. does nothing if no tab exists at that index.
        binding.tabLayout.getTabAt(getListType().ordinal)?.select()
    }

    private fun showListType(position: Int) {
        val type = FollowListType.fromPosition(position)
        val fragment =
            when (type) {
                FollowListType.All -> {
                    AnalyticsEvents.instance.logMypageFollowListView()
                    FollowListFragment2.newInstance(FollowListType.All)
                }

                FollowListType.Paid -> {
                    AnalyticsEvents.instance.logMypageFollowListMemberView()
                    FollowListFragment2.newInstance(FollowListType.Paid)
                }
            }
        // replace removes the current child in the container, so switching tabs keeps only one
        // list attached.
        childFragmentManager.commit {
            replace(ResourceIds.fragmentContainer, fragment)
        }
    }

    private fun setupCloseButton() {
        binding.imageView.setClickAction { dismiss() }
    }

    companion object {
        fun newInstance(type: FollowListType) =
            FollowListFragment().apply {
                // The key must match the one getListType reads.
                arguments = bundleOf("follow_list_type" to type)
            }
    }

    private fun getListType(): FollowListType {
        val bundle = requireArguments()
        val parcelable: Parcelable? =
            if (Build.VERSION.SDK_INT >=
                Build.VERSION_CODES.TIRAMISU
            ) {
                bundle.getParcelable(
                    "follow_list_type",
                    FollowListType::class.java,
                )
            } else {
                bundle.getParcelable("follow_list_type")
            }
        // Throws if the argument is missing, so the fragment must be created through newInstance.
        return parcelable!! as FollowListType
    }
}
