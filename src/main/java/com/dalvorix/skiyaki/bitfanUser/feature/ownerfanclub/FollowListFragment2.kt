/*
 * Shows a paged list of followers or members for the FollowListType stored in the fragment
 * arguments. newInstance puts the type under "follow_list_type", and every later read parses it
 * again from there. onCreateView binds the observers, installs the divider and the
 * FollowUserAdapter, picks the empty-state text and requests the first page. The endless scroll
 * listener then requests each further page. Each followingEvent pushes its list and Meta into the
 * adapter and the RecyclerView tag, and Meta decides whether the list or the empty text is shown.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.ownerfanclub

import app.analytics.AnalyticsEvents
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import app.currency.Meta
import com.dalvorix.skiyaki.bitfanUser.shared.feature.fanclublist.FollowUserAdapter
import app.article.databinding.RecyclerListBinding
import event.observeEvent
import follow.FollowListType
import ui.listeners.EndlessScrollListener
import livedata.observeNonNull
import app.account.api.OwnerLorderioState
import app.article3.FollowerViewModel
import com.dalvorix.skiyaki.bitfanUser.R
import util.addDivider
import util.hideKeyboard
import util.showKeyboard

class FollowListFragment2 : HiltSettingFragment() {
    private lateinit var binding: RecyclerListBinding
    private val viewModel: FollowerViewModel by viewModels()
    private val followAdapter: FollowUserAdapter
        get() = binding.recyclerView.adapter as FollowUserAdapter
    /**
     * The value is read from the arguments on every access, using the typed getParcelable on API
     * 33 and newer and the deprecated one before. The !! throws a NullPointerException if the
     * fragment was not created with this key.
     */
    private val followListType: FollowListType
        get() =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                requireArguments().getParcelable(
                    "follow_list_type",
                    FollowListType::class.java,
                )
            } else {
                @Suppress("DEPRECATION")
                requireArguments().getParcelable<FollowListType>("follow_list_type")
            }!!

    /**
     * Read on the first page request and on every later page, so it must be assigned before
     * onCreateView.
     */
    lateinit var userAppModel: OwnerLorderioState

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // This early return skips all setup and reuses the existing view, so binding must already
        // be initialized when it is taken.
        if (showDefaultBottomNavTitle()) return binding.root
        binding = RecyclerListBinding.inflate(inflater, container, false)
        // applyFollowListState reaches the adapter through the followAdapter cast, which needs the
        // adapter assigned a few lines below.
        bindObservers()
        val checked = AppCompatResources.getDrawable(requireContext(), R.drawable.subscription_checked)!!
        binding.recyclerView.addDivider(checked)
        binding.recyclerView.adapter = FollowUserAdapter(requireActivity(), true, viewLifecycleOwner)
        // All shows the subscribing message, and any other type shows the subscriber message.
        binding.emptyText.text =
            getString(if (followListType == FollowListType.All) R.string.subscribing_empty_message else R.string.subscriber_empty_message)
        binding.recyclerView.addOnScrollListener(
            object : EndlessScrollListener(true, null) {
                override fun onPageReached(page: Int) {
                    // Later pages pass the page number the listener reports, while the first
                    // request below leaves the page argument out.
                    viewModel.follow(userAppModel.joinedPrimaryNames, followListType, page)
                }
            },
        )
        viewModel.follow(userAppModel.joinedPrimaryNames, followListType)
        return binding.root
    }

    private fun bindObservers() {
        viewModel.followingEvent.observeNonNull(viewLifecycleOwner, ::applyFollowListState)
        // The loading and result observers use the fragment's own lifecycle, while the list
        // observer uses the view lifecycle.
        viewModel.followLoadingEvent.observeNonNull(this, ::toggleLoading)
        viewModel.followResultEvent.observeEvent(this, ::showMessage)
    }

    private fun applyFollowListState(pair: Pair<List<*>, Meta>) {
        val (list, meta) = pair
        followAdapter.updateList(list, meta)
        // The paging state the scroll listener reads.
        binding.recyclerView.tag = meta
        // The two conditions are opposites, so exactly one of the list and the empty text is
        // visible.
        binding.recyclerView.visibility = if (meta.isNotEmpty()) View.VISIBLE else View.GONE
        binding.emptyText.visibility = if (meta.isEmpty()) View.VISIBLE else View.GONE
    }

    private fun toggleLoading(isLoading: Boolean) {
        if (isLoading) showKeyboard() else hideKeyboard()
    }

    private fun showMessage(message: String) {
        displayMessage(message)
    }

    /**
     * isVisible is not read, so one log event is recorded on every change, shown or hidden:
     * followers for All, members for any other type.
     */
    override fun onVisibilityChanged(isVisible: Boolean) {
        if (followListType == FollowListType.All) {
            AnalyticsEvents.instance.logSiteManageFollowersListView()
        } else {
            AnalyticsEvents.instance.logSiteManageMemberListView()
        }
    }

    companion object {
        fun newInstance(type: FollowListType) =
            FollowListFragment2().apply {
                // The key must match the one the followListType getter reads.
                arguments =
                    bundleOf(
                        "follow_list_type" to type,
                    )
            }
    }
}
