/*
 * Shows a dismissible list of a feed owner's followers and loads more pages as the user scrolls.
 * The owner code and two flags come from the fragment arguments and are re-read on each access.
 * The view binding is inflated first, then the fragment subscribes to the view model's list,
 * loading and message channels. The initial fetch comes last, and later pages are requested by the
 * scroll listener. Each list result replaces the adapter contents and switches between the list
 * and the empty-state text.
 */
package app.garreza

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import app.analytics.AnalyticsEvents
import app.article.format.addDivider
import app.article.format.hideLoading
import app.article.format.setClickAction
import app.article.format.setHeightRatio
import app.article.format.showLoading
import app.article.format.showMessageDialog
import app.common.R
import app.common.util.observeEvent
import app.common.util.observeNonNull
import ui.listeners.EndlessScrollListener

class FollowerListFragment : BaseFragment() {

    companion object {
        /**
         * The bundle keys must match the ones the getters below read, or the getters fall back to
         * their defaults.
         */
        fun newInstance(feedOwnerCode: String, showPoint: Boolean, isSiteManagement: Boolean): FollowerListFragment {
            return FollowerListFragment().apply {
                arguments = bundleOf(
                    "feed_owner_code" to feedOwnerCode,
                    "show_point" to showPoint,
                    "is_site_management" to isSiteManagement
                )
            }
        }
    }

    private lateinit var binding: FollowerListBinding
    private val viewModel by viewModels<FollowerViewModel>()

    private val followAdapter: UserListAdapter
        get() = binding.userList.adapter as UserListAdapter

    /**
     * Uses requireArguments, so this throws if the fragment was created without arguments rather
     * than through newInstance.
     */
    private val feedOwnerCode: String
        get() = requireArguments().getString("feed_owner_code") ?: ""
    private val showPoint: Boolean get() = requireArguments().getBoolean("show_point")
    private val isSiteManagement: Boolean get() = requireArguments().getBoolean("is_site_management")

    private fun observeViewModel() {
        with(viewModel) {
            listState.observeNonNull(viewLifecycleOwner) {
                val data = it.first
                val meta = it.second
                followAdapter.updateList(data, meta)
                // Visibility depends on meta, not on data, and the two checks are mirror images,
                // so exactly one of the list and the no-data text is shown.
                binding.userList.visibility = if (meta.isNotEmpty()) View.VISIBLE else View.GONE
                binding.noDataText.visibility = if (meta.isEmpty()) View.VISIBLE else View.GONE
            }
            loadingState.observeNonNull(this@FollowerListFragment) {
                if (it) showLoading() else hideLoading()
            }
            messageState.observeEvent(this@FollowerListFragment) {
                showMessageDialog(it)
            }
        }
    }

    private fun setupCloseButton(){
        binding.closeButton.setClickAction {
            onCloseClicked()
        }
    }

    private fun onCloseClicked() {
        dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // The binding is assigned before observeViewModel and setupCloseButton because both read
        // it.
        binding = FollowerListBinding.inflate(inflater, container, false)
        observeViewModel()
        setupCloseButton()

        // The followAdapter getter casts this adapter back to UserListAdapter, so no other adapter
        // type may be set on userList.
        binding.userList.adapter = UserListAdapter(requireActivity(), showPoint, viewLifecycleOwner)
        binding.userList.addDivider(ContextCompat.getDrawable(requireContext(), R.drawable.divider)!!)
        // Loads the given page when the list is scrolled towards its end
        binding.userList.addOnScrollListener(object : EndlessScrollListener(true, null) {
            override fun onPageReached(page: Int) {
                // Each page the listener reports is fetched with the same owner code and source
                // flag as the first load.
                viewModel.fetchFollowers(feedOwnerCode, isSiteManagement, page)
            }
        })
        // The first load passes no page, so the view model's default of null is used.
        viewModel.fetchFollowers(feedOwnerCode, isSiteManagement)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so returning to a fragment that is still alive logs the view again.
        AnalyticsEvents.instance.logFanListView()
    }

    override fun onResume() {
        super.onResume()
        // Reapplied on every resume with a ratio of 0.85 for the height view.
        setHeightRatio(binding.heightView, 0.85)
    }

}
