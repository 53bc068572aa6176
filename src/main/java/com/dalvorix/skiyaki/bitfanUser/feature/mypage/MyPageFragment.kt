/*
 * Shows the signed-in user's own profile page: a header with the user's avatar, nickname, address
 * and counts, a row of filter tabs, and either an article timeline or a personal-talk panel
 * depending on the selected tab. User, article, ticket, follow, translation and error data come
 * from MyPageViewModel as observed streams, and each stream is routed to a handler that updates
 * the binding or one of the two list adapters. Refreshed articles come back from RefreshViewModel
 * the same way. Taps and menu actions go out as intents, and the live-edit screen sends its result
 * back to update the ticket. The adapters are only reachable once onViewCreated has assigned them,
 * because the getters read them from the binding.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.mypage

import app.account.api.UserAppModel
import adapters.ArticleFilterBaseAdapter
import app.article.list.CellArrayAdapter
import app.article.list.ArticleAdapter as TimelineAdapter
import app.analytics.AnalyticsEvents
import analytics.ShareIntentFactory as ShareIntents
import android.graphics.Rect
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.article.Article
import app.article.Articles
import com.dalvorix.skiyaki.bitfanUser.models.data.article.ReactionType
import com.dalvorix.skiyaki.bitfanUser.models.data.user.User
import app.core.ContentCache
import app.core.LanguagePreferences
import dagger.hilt.android.AndroidEntryPoint
import app.binding2.MainScreenBinding
import app.dialogs.OkDialog2
import extensions.getArticleTypeLabelRes
import extensions.loadImageOrEmptyAlt
import extensions.navigateToFragment
import extensions.registerResultListener
import extensions.setClickAction
import follow.FollowListType
import app.intents.IntentFactory
import app.intents.LiveIntents
import app.intents.OwnerIntents
import app.intents.UserIntents
import javax.inject.Inject
import ui.listeners.EndlessScrollListener
import ui.listeners.ItemSelectionListener
import base.observe
import menu.ActionKind
import menu.MenuAction
import menu.MenuFactory
import menu.MenuListener as MenuUser
import app.currency.ListPage
import app.currency.Meta as Pager
import galvatro.GalvaTroEvent
import galvatro.GalvaTroEvents
import galvatro.GalvaTroStatus
import galvatro.GalvaTroTicket
import app.common.res.StringRes
import profile.attributes.ScreenType
import app.talk2.TalkEventListAdapter as PersonalTalkEventAdapter
import app.galvatro.GalvaTroEventResult
import talkstatus.label
import app.account2.RefreshViewModel
import app.account2.TimelineItem
import userprofile.ProfileStrings
import userprofile.UserProfileBaseFragment
import util.copyToClipboard
import util.formatWithSeparators
import util.observeNonNull
import util.scrollToStart
import util.showToast

/**
 * Implements MenuUser, so the article menus opened from showMenuAt report their chosen action back
 * through onAction.
 */
@AndroidEntryPoint
class MyPageFragment : UserProfileBaseFragment(), MenuUser {

    companion object {
        fun newInstance() = MyPageFragment()
    }

    /**
     * Provides the cached user that is bound into the header before the view model's own user
     * result arrives.
     */
    @Inject
    lateinit var userAppModel: UserAppModel

    @Inject
    lateinit var settingDirections: UserIntents

    @Inject
    lateinit var lorderioDirections: OwnerIntents

    @Inject
    lateinit var articleDirections: IntentFactory

    @Inject
    lateinit var galvaTroDirections: LiveIntents

    /**
     * Supplies the language for the timeline adapter and the language code for explicit
     * translation requests.
     */
    @Inject
    lateinit var languageUtil: LanguagePreferences

    private lateinit var binding : MainScreenBinding

    override val pageType = ScreenType.MyPage

    /**
     * Scoped to this fragment; every list, tab and follow action goes through this one instance.
     */
    private val articleViewModel by viewModels<MyPageViewModel>({ this })

    private val talkViewModel by viewModels<RefreshViewModel>()

    /**
     * Built as a property initializer so it exists before any event tap. The result is cast
     * unchecked, so any other type under this key would throw.
     */
    private val galvaTroResultLauncher = registerResultListener("result_personal_talk_event") { onGalvaTroResult(it as GalvaTroEventResult) }

    /**
     * Re-reads the adapter from the binding on each access, so it throws if used before
     * onViewCreated assigns it.
     */
    private val articleAdapter: TimelineAdapter
        get() = binding.articleList.adapter as TimelineAdapter

    private val galvaTroAdapter: PersonalTalkEventAdapter
        get() = binding.secondaryRecyclerView.adapter as PersonalTalkEventAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = MainScreenBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observers are registered before the adapters are assigned below. Their handlers reach
        // the adapters through the getters, so they rely on no value being delivered before this
        // method finishes.
        observeViewModel()

        setupClickListeners()

        // Fills the header from the cached user right away; refreshUser at the end of this method
        // later replaces it through onApiResult.
        bindUser(userAppModel.user)

        // One spinner entry per GalvaTroStatus value, in declaration order, each labelled for
        // the current context.
        val items = GalvaTroStatus.values().map { CellArrayAdapter.Cell(it, it.label(requireContext())) }
        // Spinner position maps one-to-one onto GalvaTroStatus order, so choosing an entry
        // switches the ticket list to that status.
        binding.progressSpinner.adapter = CellArrayAdapter(requireContext(), items)
        binding.progressSpinner.onItemSelectedListener = object : ItemSelectionListener<GalvaTroStatus>() {
            override fun onItemChosen(data: GalvaTroStatus, position: Int) {
                articleViewModel.selectTicketListType(data)
            }
        }

        // Personal Talk
        binding.secondaryRecyclerView.adapter = PersonalTalkEventAdapter(viewLifecycleOwner, ::onGalvaTroEvent)

        // Articles
        binding.articleList.adapter = object : TimelineAdapter(requireActivity(), false, languageUtil.getLanguage()) {
            override fun showMenuAt(article: Article, rect: Rect) {
                MenuFactory.createMenu(requireContext(), article, rect).navigateToFragment(this@MyPageFragment)
            }

            override fun onOriginClicked(article: Article) {
                // Requests translation with an empty code, whereas onTranslateClicked passes the
                // user's language code.
                articleViewModel.translateArticle(article.id, "")
            }

            override fun onOwnerClicked(article: Article) {
                startActivity(lorderioDirections.createOwnerIntent(requireContext(), article.owner.code))
            }

            override fun onArticleTapped(article: Article) {
                // Authorized articles open directly; lorderio-locked ones ask first and then
                // follow, and the follow result opens the article through followState;
                // ticket-locked ones go to the owner page. Any other locked state does nothing.
                when {
                    article.authorized -> {
                        startActivity(articleDirections.createIntent(requireContext(), article.id))
                    }
                    article.disclosureScope.isLorderioLocked() -> {
                        // The follow starts from the dialog's callback. Opening the article waits
                        // for followState, which delivers the id to openArticle.
                        val dialog = OkDialog2(requireActivity()) {
                            updateFollowState(article)
                        }
                        dialog.show()
                    }
                    article.disclosureScope.isTicketLocked() -> {
                        startActivity(lorderioDirections.createOwnerIntent(requireContext(), article.owner.code))
                    }
                }
            }

            override fun onTranslateClicked(article: Article) {
                articleViewModel.translateArticle(article.id, languageUtil.getLanguageCode())
            }

            private fun updateFollowState(article: Article) {
                articleViewModel.followUser(article.id, article.owner.code, article.owner.id)
            }
        }

        // Both lists get an endless-scroll listener tied to their own refresh layout. Each reached
        // page number is wrapped in ListPage and sent to the same articleViewModel.loadPage.
        listOf(
            binding.secondaryRecyclerView to binding.secondaryRefreshLayout,
            binding.articleList to binding.articleSwipeRefreshLayout,
        ).forEach { (recyclerView, refreshLayout) ->
            recyclerView.addOnScrollListener(object : EndlessScrollListener(true, refreshLayout) {
                override fun onPageReached(page: Int) {
                    articleViewModel.loadPage(ListPage(page))
                }
            })
        }

        // filter grid
        binding.gridView.adapter = object : ArticleFilterBaseAdapter(requireActivity()) {
            // Deselection events are ignored, so only the newly selected tab changes the list type
            // and triggers a reload.
            override fun onTabSelected(index: Int, isSelected: Boolean) {
                if (!isSelected) {
                    return
                }

                // set article list type
                val articleListType = ReactionType.values()[index]
                articleViewModel.articleListType = articleListType

                // set the visible views
                val isTalkType = articleViewModel.articleListType.isTalk
                // The talk layout and the article list are shown exclusively: a talk type shows
                // talkLayout and hides the article list, and any other type does the reverse.
                binding.talkLayout.visibility = if (isTalkType) View.VISIBLE else View.GONE
                binding.articleSwipeRefreshLayout.visibility = if (!articleViewModel.articleListType.isTalk) View.VISIBLE else View.GONE

                // reload the data
                articleViewModel.refreshArticles()

                if (articleViewModel.articleListType.isTalk) {
                    AnalyticsEvents.logUserTalkListView()
                }
            }
        }.apply {
            setTitles(ReactionType.values().map { getString(it.getArticleTypeLabelRes()) })
        }

        // Pull-to-refresh on either layout does the same thing: it stops that layout's spinner and
        // reloads the articles.
        listOf(
            binding.secondaryRefreshLayout,
            binding.articleSwipeRefreshLayout
        ).forEach { refreshLayout ->
            refreshLayout.setOnRefreshListener {
                refreshAll(refreshLayout)
            }
        }

        articleViewModel.refreshUser()
    }

    override fun onVisibilityChanged(isVisibleToUser: Boolean, lazyLoad: Boolean) {
        // Skipped until the view exists, because every branch below touches the view model's lists
        // or the adapter.
        if (!isViewReady()) {
            return
        }

        // Runs when the page is hidden, not when it is shown.
        if (!isVisibleToUser) {
            articleViewModel.refreshUserOnly()
        }

        // The shared flag is cleared before reloading so a later visibility change does not reload
        // again. Example: shown while stale means clear and refresh; hidden while not stale means
        // refreshItems only; shown while not stale means only the analytics event.
        if (ContentCache.isBroadcastsStale) {
            ContentCache.clearBroadcastsStale()

            articleViewModel.refreshArticles()
        } else if (!isVisibleToUser) {
            articleAdapter.refreshItems()
        }

        // Logged on every call past the readiness check, whether the page is being shown or
        // hidden.
        AnalyticsEvents.logMyPageView()
    }

    private fun observeViewModel() {
        observeNonNull(articleViewModel.userState, viewLifecycleOwner, ::onApiResult)

        // Personal Talk
        articleViewModel.ticketListState.observe(viewLifecycleOwner, ::onGalvaTroPosts)

        // Articles
        articleViewModel.articleState.observe(viewLifecycleOwner, ::onArticlesLoaded)

        // Follow
        articleViewModel.followState.observe(viewLifecycleOwner, ::openArticle)

        // translation
        articleViewModel.translatedArticleState.observe(viewLifecycleOwner, ::onArticleClick)
        articleViewModel.errorState.observe(viewLifecycleOwner, ::onUrlClick)

        talkViewModel.refreshState.observe(viewLifecycleOwner, ::onArticleAction)
    }

    private fun onArticlesLoaded(articles: Articles) {
        renderArticles(articles.articles, articles.meta)
    }

    private fun renderArticles(data: List<Article>, pager: Pager) {
        // An empty pager replaces the whole list with a single Empty cell and ignores data. A
        // first page replaces the list and scrolls to the top. Any later page is appended after
        // the existing cells.
        if (pager.isEmpty()) {
            articleAdapter.setItems(listOf(TimelineItem(TimelineAdapter.ItemType.Empty)))
        } else if (pager.toListPage().isFirstPage()) {
            articleAdapter.setItems(articleAdapter.toTimelineItems(data))
            binding.articleList.scrollToStart()
        } else {
            articleAdapter.appendItems(articleAdapter.toTimelineItems(data))
        }

        // A Loading cell is added after the rows whenever another page exists, including on the
        // first page.
        if (pager.hasNextPage()) {
            articleAdapter.appendItems(listOf(TimelineItem(TimelineAdapter.ItemType.Loading)))
        }

        // Keeps the latest pager on the list view, and the page's articles are handed to
        // RefreshViewModel as well.
        binding.articleList.tag = pager

        talkViewModel.saveArticles(data)
    }

    private fun onGalvaTroPosts(events: GalvaTroEvents) {
        val data = events.events
        val pager = events.meta
        // The adapter receives the events together with their pager, and the pager is kept on the
        // view's tag as for the article list.
        galvaTroAdapter.submitItems(data, pager)
        binding.secondaryRecyclerView.tag = pager
    }

    private fun onGalvaTroResult(result: GalvaTroEventResult) {
        // Receives the live-edit screen's result and passes the returned ticket to the view model.
        articleViewModel.updateTicket(result.ticket)
    }

    private fun onGalvaTroEvent(event: GalvaTroEvent) {
        // The ticket is rebuilt from the tapped event's id and ticket number; the screen's result
        // returns through galvaTroResultLauncher to onGalvaTroResult.
        val intent = galvaTroDirections.createLiveEditIntent(
            requireContext(),
            GalvaTroTicket(event.eventId, event.ticketNumber)
        )
        galvaTroResultLauncher.launch(intent)
    }

    private fun refreshAll(refreshLayout: SwipeRefreshLayout) {
        refreshLayout.isRefreshing = false
        articleViewModel.refreshArticles()
    }

    override fun onAction(type: ActionKind, parcelable: Parcelable?) {
        // Actions carrying anything other than an Article are dropped.
        val article = (parcelable as? Article) ?: return

        // Used as a statement, so any other action kind does nothing.
        when (type) {
            MenuAction.Copy -> {
                requireContext().copyToClipboard(article.permanentUrl)
                requireContext().showToast(StringRes.copiedToClipboard)
            }
            MenuAction.Share -> {
                val intent = ShareIntents.createIntent(article.permanentUrl)
                startActivity(intent)
            }
        }
    }

    private fun bindCounts(apiResult: MyPageViewModel.ApiResult) {
        bindUser(apiResult.user)

        // Tip count goes to footerText and follower count to toolbarTitle, both formatted with
        // digit-group separators.
        binding.footerText.text = apiResult.tipCount.formatWithSeparators()

        binding.toolbarTitle.text = apiResult.followerCount.formatWithSeparators()
    }

    private fun setupClickListeners() {
        binding.headerSetting.setClickAction(::onSettingClick)

        binding.editButton.setClickAction(::onEditProfileClick)

        binding.followLayout.setClickAction(::onFollowClick)
    }

    private fun onSettingClick(view: View) {
        startActivity(settingDirections.createUserIntent(requireContext()))
    }

    private fun onEditProfileClick(view: View) {
        startActivity(SettingProfileActivity.createIntent(requireContext()))
    }

    private fun onFollowClick(view: View) {
        FollowListFragment.newInstance(FollowListType.All).navigateToFragment(this)
    }

    private fun bindUser(user: User) {
        binding.accountIcon.loadImageOrEmptyAlt(user.profileImage, viewLifecycleOwner)

        binding.panelText.text = user.nickname

        // The address is inserted into the ownerAddressFormat string instead of being shown raw.
        binding.footerLabel.text = getString(ProfileStrings.ownerAddressFormat, user.ownerAddress())
    }

    private fun onApiResult(apiResult: MyPageViewModel.ApiResult) {
        bindCounts(apiResult)
    }

    /**
     * Driven by followState, so an article locked behind a follow opens only after the follow
     * result arrives.
     */
    private fun openArticle(articleId: Long) {
        startActivity(articleDirections.createIntent(requireContext(), articleId))
    }

    private fun onArticleClick(article: Article) {
        // A successful translation redraws that article's cell in place. On failure, the error
        // message text is passed to openLink rather than shown as a message.
        if (article.translateResult.hasNoError()) {
            articleAdapter.notifyArticleChanged(article)
        } else {
            openLink(article.translateResult.errorMessage)
        }
    }

    /**
     * Every errorState value is opened as a link.
     */
    private fun onUrlClick(url: String) {
        openLink(url)
    }

    /**
     * Redraws the cell of each article that RefreshViewModel reports as refreshed.
     */
    private fun onArticleAction(article: Article) {
        articleAdapter.notifyArticleChanged(article)
    }
}
