/*
 * Shows a paged follow list of channel owners, with the list kind taken from a FollowListType
 * argument. createView inflates the layout once, registers the FollowerViewModel observers and
 * requests the first page. Scrolling then requests further pages. Each OwnerList result replaces
 * the adapter items and switches between the list and the empty text. Tapping an owner opens that
 * owner's screen through OwnerIntents.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.mypage

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner
import app.article.databinding.RecyclerListBinding
import app.article2.NavigationTarget
import app.userprofile.FollowerViewModel
import app.userprofile.UserListAdapter as FollowOwnerAdapter
import com.dalvorix.skiyaki.bitfanUser.R
import follow.FollowListType
import event.observeEvent
import extensions.addDivider
import extensions.hideKeyboard
import extensions.showKeyboard
import app.intents.OwnerIntents
import ui.listeners.EndlessScrollListener
import app.article2.ChannelOwner
import app.article2.OwnerList
import app.common.res.DrawableRes
import util.observeNonNull

/**
 * Shows a follow list of owners.
 */
class FollowListFragment2 : HiltMyPageListFragment() {

    /**
     * Must be assigned before any owner is tapped, because reading a lateinit property before
     * assignment throws.
     */
    lateinit var lorderioDirections: OwnerIntents

    companion object {
        fun newInstance(type: FollowListType): FollowListFragment2 {
            val fragment = FollowListFragment2()
            // Uses the same "follow_list_type" key that readFollowListType reads; a fragment
            // created without this argument fails on its first read.
            fragment.arguments = bundleOf("follow_list_type" to type)
            return fragment
        }
    }

    private lateinit var binding: RecyclerListBinding
    private val viewModel by viewModels<FollowerViewModel>()
    /**
     * Valid only after createView has set the adapter; the cast throws before that.
     */
    private val ownerAdapter
        get() = binding.recyclerView.adapter as FollowOwnerAdapter

    private inner class SelectableOwnerAdapter(
        activity: FragmentActivity,
        lifecycleOwner: LifecycleOwner,
    ) : FollowOwnerAdapter(activity, lifecycleOwner) {
        override fun onUserSelected(owner: ChannelOwner) {
            // Opens the tapped owner by code, with NavigationTarget.None as the target.
            startActivity(lorderioDirections.createOwnerIntent(requireContext(), owner.code, NavigationTarget.None))
        }
    }

    private fun readFollowListType(): FollowListType {
        val bundle = requireArguments()
        // From API 33 the class-typed getParcelable is used, and below it the deprecated untyped
        // form; both return null when the key is absent.
        val type = if (Build.VERSION.SDK_INT >= 33) {
            bundle.getParcelable("follow_list_type", FollowListType::class.java)
        } else {
            @Suppress("DEPRECATION")
            bundle.getParcelable<FollowListType>("follow_list_type")
        }
        return type!!
    }

    private fun observeViewModel() {
        // Results are tied to the view lifecycle, while loading and error events use the fragment
        // itself as owner.
        observeNonNull(viewModel.followersResult, viewLifecycleOwner) { renderState(it as OwnerList) }
        observeNonNull(viewModel.loadingState, this) { toggleLoading(it as Boolean) }

        viewModel.errorEvent.observeEvent(this) { showMessage(it as String) }
    }

    private fun renderState(ownerList: OwnerList) {
        val (owners, meta) = ownerList
        ownerAdapter.updateItems(owners, meta)

        // Visibility follows meta rather than owners: an empty meta shows only emptyText, and any
        // other value shows only the list.
        binding.recyclerView.isVisible = meta.isNotEmpty()
        binding.emptyText.isVisible = meta.isEmpty()
    }

    private fun toggleLoading(isLoading: Boolean) {
        if (isLoading) showKeyboard(this) else hideKeyboard(this)
    }

    private fun showMessage(message: String) {
        getBaseActivity().displayMessage(message)
    }

    override fun createView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Returns the existing binding so that observers and the scroll listener are registered
        // only once.
        if (isViewCreated()) return binding.root

        binding = RecyclerListBinding.inflate(inflater, container, false)
        observeViewModel()

        // FollowListType.All selects the empty-followers text; any other type selects the
        // empty-following text.
        binding.emptyText.text = requireContext().getString(if (readFollowListType() == FollowListType.All)
            R.string.owner_resources_emptyFollowers else R.string.owner_resources_emptyFollowingList)

        binding.recyclerView.run {
            addDivider(AppCompatResources.getDrawable(requireContext(), DrawableRes.divider)!!)
            adapter = SelectableOwnerAdapter(requireActivity(), viewLifecycleOwner)
            addOnScrollListener(object : EndlessScrollListener(true, null) {
                // Each reported page is loaded with the same follow type; the first load below
                // passes no page.
                override fun onPageReached(page: Int) {
                    viewModel.loadFollowers(readFollowListType(), page)
                }
            })
        }

        viewModel.loadFollowers(readFollowListType())

        return binding.root
    }

    @Deprecated("Fragment's visibility hint")
    override fun setUserVisibleHint(visible: Boolean) {
        super.setUserVisibleHint(visible)
        // A reload happens only when the page becomes hidden and the adapter reports a verified
        // owner.
        if (!visible) {
            if (ownerAdapter.hasAnyVerified()) {
                viewModel.loadFollowers(readFollowListType())
            }
        }
    }
}
