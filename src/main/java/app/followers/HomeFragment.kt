/*
 * Runs the home screen, which shows a paged home list and a search overlay for owners, and routes
 * clicks to owner and notice screens. State reaches the screen only through the observers set in
 * observeViewModel; user actions go back to FollowersViewModel as refresh, paging and search
 * calls. Typing in the search box opens the overlay, and clearSearch closes it and resets the
 * query, the results and the text. Both lists load more pages through scroll listeners. When the
 * fragment becomes visible, it reloads the home state only on the first showing or when
 * ContentCache marks the articles stale.
 */
package app.followers

import app.databinding.FragmentHomeBinding
import app.common.event.observeEvent
import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.analytics.AnalyticsEvents
import app.article.format.clearBackStack
import app.article.format.hideKeyboard
import app.article.format.setClickAction
import app.article.format.showKeyboard
import app.article2.OwnerList
import app.common.util.isNullOrSingle
import app.common.util.observeNonNull
import app.common.util.scrollToStart
import app.core.ContentCache
import app.intents.GroupChatIntents
import app.intents.OwnerIntents
import app.intents.VideoIntents
import home.HomeUiState
import javax.inject.Inject
import notice.SystemCriticalNotice
import profile.attributes.ScreenType
import ui.listeners.EndlessScrollListener
import ui.listeners.SimpleTextWatcher

class HomeFragment : FollowersBaseFragment(){

    private val tab = ScreenType.Home

    override val pageType: ScreenType get() = tab

    private lateinit var binding: FragmentHomeBinding

    private val viewModel: FollowersViewModel by viewModels()

    /**
     * Casting getter, valid only after setupRecyclerViews has set this adapter on a bound view;
     * reading it earlier fails on the uninitialized binding or the cast.
     */
    private val homeInfoAdapter: HomeInfoAdapter get() = binding.homeInfoRecyclerView.adapter as HomeInfoAdapter

    //オーナー検索用
    private val searchOwnerAdapter: SearchOwnerAdapter get() = binding.searchModeBinding.searchModeOwnerList.adapter as SearchOwnerAdapter

    companion object {
        fun newInstance(): HomeFragment = HomeFragment()
    }

    @Inject
    lateinit var noticeDirections: VideoIntents


    @Inject
    lateinit var lorderioDirections: OwnerIntents

    @Inject
    lateinit var homeDirections: GroupChatIntents

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View{
        binding = FragmentHomeBinding.inflate(inflater, container, false)
        return binding.root
    }


    /**
     * Observers, click listeners and adapters are set here, per view, because binding is replaced
     * on every onCreateView.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
        setupListeners()
        setupRecyclerViews()

        binding.swipeRefreshLayout.setOnRefreshListener { onRefresh() }
        binding.searchEditText.addTextChangedListener(object : SimpleTextWatcher() {
            override fun onAfterTextChanged(s: Editable?) {
                // The delete button is shown only while the box holds text. Search mode is
                // switched on for every change, including a change that empties the box.
                binding.deleteKeywordButton.visibility = if (binding.searchEditText.text.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
                setSearchModeVisible(true)
            }
        })
    }

    private fun clearSearch(){
        clearBackStack()
        viewModel.clearQuery()
        searchOwnerAdapter.clearOwners()
        // Clearing the text fires the watcher, which switches search mode back on, so
        // setSearchModeVisible(false) must stay after this line to leave the overlay hidden.
        binding.searchEditText.editableText.clear()
        binding.searchEditText.clearFocus()
        setSearchModeVisible(false)
    }

    //Observe ViewModel
    private fun observeViewModel(){
        // Each observer is bound to viewLifecycleOwner, so callbacks stop when the view is
        // destroyed and never touch a stale binding.
        viewModel.ownerLiveData.observeNonNull(viewLifecycleOwner) { showSystemNotice(it) }
        viewModel.uiStateLiveData.observeNonNull(viewLifecycleOwner) { renderUiState(it) }
        viewModel.followersLiveData.observeNonNull(viewLifecycleOwner){ renderSearchOwners(it) }
        viewModel.loadingLiveData.observeNonNull(viewLifecycleOwner){ handleLoadingState(it) }
        viewModel.errorLiveData.observeEvent(viewLifecycleOwner) { showMessage(it) }
    }

    private fun showSystemNotice(systemNotice: SystemCriticalNotice) {
        // The notice bar shows only when isCritical is true; its text is set either way and may be
        // null.
        binding.systemNoticeLayout.visibility = if (systemNotice.isCritical) View.VISIBLE else View.GONE
        binding.systemNoticeText.text = systemNotice.notice?.text
    }

    private fun renderUiState(uiState: HomeUiState) {
        binding.homeInfoRecyclerView.tag = uiState.owners.metaInfo
        homeInfoAdapter.bindUiState(uiState)

        // The list jumps to the top only when currentPage passes isNullOrSingle; later pages
        // append without moving the scroll position.
        if(uiState.owners.metaInfo.currentPage.isNullOrSingle()) {
            binding.homeInfoRecyclerView.scrollToStart()
        }
    }

    private fun renderSearchOwners(ownerList: OwnerList) {
        val owners = ownerList.ownerList
        val metaInfo = ownerList.metaInfo

        binding.searchModeBinding.searchModeOwnerList.tag = metaInfo
        searchOwnerAdapter.submitOwners(owners, metaInfo)

        // Both visibilities depend on metaInfo, not on the owners list, so exactly one of the
        // result list or the no-data text is shown.
        binding.searchModeBinding.searchModeOwnerList.visibility = if (metaInfo.isNotEmpty()) View.VISIBLE else View.GONE
        binding.searchModeBinding.searchModeNoDataText.visibility = if (metaInfo.isEmpty()) View.VISIBLE else View.GONE
    }

    private fun handleLoadingState(isRefreshing: Boolean) {
        if (isRefreshing) {
            showKeyboard(this)
        }else{
            hideKeyboard(this)
        }
    }

    private fun showMessage(errorMessage: String) {
        showErrorMessage(errorMessage)
    }

    //Click Support
    private fun onRefresh() {
        // The pull spinner is stopped at once instead of waiting for refreshUiState to finish.
        binding.swipeRefreshLayout.isRefreshing = false
        viewModel.refreshUiState()
    }

    private fun setupListeners() {
        binding.header.setClickAction { scrollToTop(it) }
        binding.systemNoticeLayout.setClickAction { onNoticeClick(it) }
        binding.searchModeBinding.searchOwnerModeLayout.setClickAction { onSearchOwnerOverlayClick(it) }
        binding.cancelButton.setClickAction { onCancelButtonClick(it) }
        binding.deleteKeywordButton.setClickAction { clearKeyword(it) }
        binding.searchEditText.setOnKeyListener { v:View, keyCode:Int, event:android.view.KeyEvent-> onKeyEvent(v, keyCode, event) }
    }

    private fun setupRecyclerViews() {
        binding.homeInfoRecyclerView.apply {
            adapter = HomeInfoAdapter(::onLorderioSearch, viewLifecycleOwner)
            // The home list's paging listener gets the swipe layout, while the search list's gets
            // null, so only the home list is tied to it.
            addOnScrollListener(object : EndlessScrollListener(true, binding.swipeRefreshLayout) {
                override fun onPageReached(next: Int) = viewModel.loadFollowerState(next)
            })
        }

        binding.searchModeBinding.searchModeOwnerList.apply {
            adapter = SearchOwnerAdapter(::onOwnerSelected, viewLifecycleOwner)
            addOnScrollListener(object : EndlessScrollListener(true, null) {
                // Search paging passes null as the query and only the page number, unlike
                // loadFirstPage, which takes the typed text.
                override fun onPageReached(next: Int) = viewModel.loadNextPage(null, next)
            })
        }
    }

    private fun onLorderioSearch(ownerCode: String) = navigateToLorderio(ownerCode)

    private fun onOwnerSelected(ownerCode: String) = navigateToLorderio(ownerCode)

    private fun scrollToTop(@Suppress("UNUSED_PARAMETER") view: View) = binding.homeInfoRecyclerView.scrollToStart()

    private fun onNoticeClick(@Suppress("UNUSED_PARAMETER") view: View) {
        // Reads the last cached value instead of waiting for a new one; if no notice has arrived,
        // or its notice is null, the click does nothing.
        viewModel.ownerLiveData.value?.notice?.let { critical ->
            startActivity(noticeDirections.createVideoIntent(requireContext(), critical.id))
        }
    }

    private fun onSearchOwnerOverlayClick(@Suppress("UNUSED_PARAMETER") view: View) = clearSearch()

    private fun onCancelButtonClick(@Suppress("UNUSED_PARAMETER") view: View) = clearSearch()

    private fun clearKeyword(@Suppress("UNUSED_PARAMETER") view: View) = binding.searchEditText.text?.clear()

    private fun onKeyEvent(@Suppress("UNUSED_PARAMETER") view: View, keyCode: Int, event: android.view.KeyEvent): Boolean {
        var handled = false
        // Only the key-down half of Enter is acted on, so one press searches once. Enter is
        // consumed even when the box is empty, and every other key returns false so the EditText
        // handles it.
        if (event.action == android.view.KeyEvent.ACTION_DOWN && keyCode == android.view.KeyEvent.KEYCODE_ENTER) {
            handled = true
            val text = binding.searchEditText.text
            if (!text.isNullOrEmpty()) {
                // Enter submits the keyword search
                viewModel.loadFirstPage(query = binding.searchEditText.text.toString())
                // Moving focus to the home list takes it off the search box after submitting.
                binding.homeInfoRecyclerView.requestFocus()
                binding.homeInfoRecyclerView.scrollToStart()
            }
        }
        return handled
    }

    private fun setSearchModeVisible(isVisible: Boolean) {
        binding.cancelButton.visibility = if (isVisible) View.VISIBLE else View.GONE
        binding.searchModeBinding.searchOwnerModeLayout.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    private fun navigateToLorderio(ownerCode: String) {
        startActivity(lorderioDirections.createOwnerIntent(requireContext(), ownerCode))
    }

    override fun onFragmentVisible(isFirstVisible: Boolean, isFirstInViewPager: Boolean) {
        if(isViewReady()) {
            // A stale flag forces a reload even when the fragment is not shown for the first time.
            // The flag is cleared before refreshUiState. The notice load and the analytics event
            // run on every visible call while the view is ready.
            if (isFirstVisible || ContentCache.isArticlesStale) {
                ContentCache.clearArticlesStale()
                viewModel.refreshUiState()
            }
            viewModel.loadSystemNotice()
            AnalyticsEvents.logHomeView()
        }
    }
}
