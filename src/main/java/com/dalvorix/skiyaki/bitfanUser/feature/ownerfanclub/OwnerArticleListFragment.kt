/*
 * Shows the owner's articles in a paged, pull-to-refresh list and routes row clicks, menu actions
 * and results from the detail and editor screens back into the list view model. onViewCreated
 * attaches the observers, the adapter and the scroll paging, then requests the first load. Full
 * list events refill the adapter, single-article events patch one row by id, and completion events
 * trigger another load. The public flag comes from the activity-scoped OwnerLorderioViewModel and
 * is read when the view is created, when a row is clicked and when a menu is built.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.ownerfanclub

import android.graphics.Rect
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner
import app.analytics.AnalyticsEvents
import analytics.ShareIntentFactory
import app.article.ArticleEditor
import ext.addDivider
import ext.hideKeyboard
import ext.navigateToActivity
import ext.navigateToFragment
import ext.registerResultListener
import ext.setClickAction
import ext.showKeyboard
import ext.showSnackbar
import app.article2.OwnerArticle
import lorderio.LorderioStrings
import app.article3.OwnerArticleViewModel
import app.article3.OwnerLorderioViewModel
import app.binding3.RecyclerScreenBinding
import app.common.res.DrawableRes
import app.common.res.StringRes
import util.copyToClipboard
import util.observeNonNull
import util.showToast
import events.observe
import app.currency.Meta
import app.dialog2.MessageDialog
import app.share.ArticleAction
import com.dalvorix.skiyaki.bitfanUser.feature.ownerfanclub.ArticleAction as ArticleDetailResult
import app.share.ArticleMenuBuilder
import app.tips.adapter.ArticleListAdapter
import ui.listeners.EndlessScrollListener
import menu.ActionKind
import menu.ActionListener

/**
 * Receives menu choices through onMenuAction, which acts only when the payload is an OwnerArticle.
 */
class OwnerArticleListFragment : BaseFragment(), ActionListener {

    companion object {

        /**
         * Takes no arguments; the fragment gets all its data from the two view models.
         */
        fun create(): OwnerArticleListFragment {
            return OwnerArticleListFragment()
        }
    }

    private lateinit var binding: RecyclerScreenBinding

    // Shared with the hosting activity
    private val ownerViewModel: OwnerLorderioViewModel by viewModels({ requireActivity() })

    /**
     * Scoped to this fragment, unlike ownerViewModel, so its events and loading state belong to
     * this screen alone.
     */
    private val articleListViewModel: OwnerArticleViewModel by viewModels()

    /**
     * Only valid after onViewCreated has set LorderioArticleAdapter on the list; earlier access
     * throws on the unchecked cast or on the uninitialized binding.
     */
    private val articleAdapter: ArticleListAdapter
        get() = binding.recyclerView.adapter as ArticleListAdapter

    /**
     * The result is cast with `as` to the ArticleAction imported as ArticleDetailResult, so a
     * result of any other type throws ClassCastException.
     */
    private val articleDetailLauncher = registerResultListener("article_detail_result") {
        onArticleDetailResult(it as ArticleDetailResult)
    }

    /**
     * Editor results are cast the same way, to ArticleEvent.
     */
    private val articleEditorLauncher = registerResultListener("article_editor_result") {
        onArticleEditorResult(it as ArticleEvent)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToParent is false because the fragment's container receives the returned root
        // itself.
        binding = RecyclerScreenBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onMenuAction(type: ActionKind, parcelable: Parcelable?) {
        // A null payload, or one that is not an OwnerArticle, ends the call with no action.
        val article = parcelable as? OwnerArticle ?: return
        // Action kinds other than the four below fall through and do nothing.
        when (type) {
            ArticleAction.Copy -> {
                requireContext().copyToClipboard(article.contentUrl)
                requireContext().showToast(StringRes.copied)
            }

            ArticleAction.Share -> {
                startActivity(
                    ShareIntentFactory.createIntent(article.contentUrl)
                )
            }

            ArticleAction.Edit -> {
                // Articles flagged webEdited open the web page fragment in an activity, and no
                // result is listened for on that path. Every other article goes to
                // ArticleEditorActivity through articleEditorLauncher, so that an Update result
                // can refresh its row.
                if (article.webEdited) {
                    val fragment = WebPageFragment.newInstanceForUpdate(
                        requireContext(),
                        article.id
                    )
                    fragment.navigateToActivity(requireActivity())
                } else {
                    articleEditorLauncher.launch(
                        ArticleEditorActivity.newIntent(
                            context = requireContext(),
                            articleEditor = ArticleEditor.createWithId(article.id)
                        )
                    )
                }
            }

            ArticleAction.Delete -> {
                // The lambda passed to MessageDialog is the only path to onDeleteConfirmed, and it
                // captures the article chosen here.
                MessageDialog(requireActivity()) {
                    onDeleteConfirmed(article)
                }.show()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from the detail, editor or share screens logs the
        // view again.
        AnalyticsEvents.instance.logArticleListView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val list = binding.recyclerView
        // The !! throws if the divider drawable cannot be resolved.
        list.addDivider(AppCompatResources.getDrawable(requireContext(), DrawableRes.divider)!!)

        // Read once per view creation. For example, isPublic = false picks the notPublic subtitle
        // and shows both the title and the action button, while true hides them both.
        val isPublic = ownerViewModel.isPublic

        binding.subtitleView.text = getString(
            if (isPublic) {
                StringRes.publicMessage
            } else {
                LorderioStrings.notPublic
            }
        )

        binding.titleView.isVisible = !isPublic
        binding.actionButton.isVisible = !isPublic

        observeViewModel()
        setupAddButton()
        // Being an inner class, the adapter reaches this fragment's articleDetailLauncher and
        // ownerViewModel.
        binding.recyclerView.adapter = LorderioArticleAdapter(requireActivity(), viewLifecycleOwner)
        binding.refreshLayout.setOnRefreshListener {
            onRefresh()
        }
        // Each page the listener reports is passed to loadOwnerArticles(page), while the call
        // below loads without a page argument.
        binding.recyclerView.addOnScrollListener(object : EndlessScrollListener(
            true,
            binding.refreshLayout
        ) {
            override fun onPageReached(page: Int) {
                articleListViewModel.loadOwnerArticles(page)
            }
        })

        // This is the same no-argument load that refresh, Discard, completion events and
        // reloadArticles use.
        articleListViewModel.loadOwnerArticles()
    }

    private fun observeViewModel() {
        articleListViewModel.ownerListEvent
            .observe(viewLifecycleOwner, ::onArticleListUpdated)
        articleListViewModel.articleEvent
            .observe(viewLifecycleOwner, ::onArticleUpdated)
        articleListViewModel.completedEvent
            .observe(viewLifecycleOwner, ::onReloadRequested)
        articleListViewModel.errorEvent
            .observe(viewLifecycleOwner, ::showMessage)
        // observeNonNull drops null loading states, so toggleLoading only ever receives true or
        // false.
        articleListViewModel.loadingState
            .observeNonNull(viewLifecycleOwner) { isLoading ->
                toggleLoading(isLoading)
            }
    }

    private fun toggleLoading(isLoading: Boolean) {
        if (isLoading) {
            showKeyboard()
        } else {
            hideKeyboard()
        }
    }

    private fun onDeleteConfirmed(article: OwnerArticle) {
        // Only the id goes to the view model; any change to the list arrives later through the
        // observed events.
        articleListViewModel.fetchArticle(article.id)
    }

    private fun onRefresh() {
        // Stops the refresh spinner at once rather than when the load finishes.
        binding.refreshLayout.isRefreshing = false
        articleListViewModel.loadOwnerArticles()
    }

    private fun setupAddButton() {
        binding.actionButton.setClickAction(::onAddClick)
    }

    private fun onAddClick(view: View) {
        // Hands the add action to the activity-scoped view model; this fragment does not observe
        // what follows.
        ownerViewModel.loadLorderio()
    }

    /**
     * Public, so code holding this fragment can ask for the list to be loaded again.
     */
    fun reloadArticles() {
        articleListViewModel.loadOwnerArticles()
    }

    private fun onArticleDetailResult(resultData: ArticleDetailResult) {
        // Update refetches just that article, which onArticleUpdated then patches in place, while
        // Discard reloads the whole list.
        when (resultData) {
            is ArticleDetailResult.Update -> {
                articleListViewModel.fetchArticleDetails(resultData.articleId)
            }

            is ArticleDetailResult.Discard -> {
                articleListViewModel.loadOwnerArticles()
            }
        }
    }

    private fun onArticleEditorResult(event: ArticleEvent) {
        when (event) {
            is ArticleEvent.Reload -> {
                // no op
            }

            is ArticleEvent.Update -> {
                articleListViewModel.fetchArticleDetails(event.articleId)
            }
        }
    }

    private fun onArticleListUpdated(event: Pair<List<OwnerArticle>, Meta>) {
        // Visibility follows meta, not the article list: a non-empty meta shows the list, and an
        // empty one shows contentLayout instead.
        val (articles, meta) = event
        articleAdapter.updateItems(articles, meta)
        binding.recyclerView.isVisible = meta.isNotEmpty()
        binding.contentLayout.isVisible = meta.isEmpty()
        // The scroll listener pages on from the meta it finds here.
        binding.recyclerView.tag = meta
    }

    private fun onArticleUpdated(article: OwnerArticle) {
        // A result of -1 means the article is not among the loaded items. For example, an update
        // for an article on a page not yet loaded is dropped.
        val position = articleAdapter.findPositionById(article.id)
        if (position == -1) {
            return
        }
        articleAdapter.dispatchUpdate(position, article)
    }

    /**
     * The Unit payload carries no data, and every completion event leads to a fresh no-argument
     * load.
     */
    private fun onReloadRequested(event: Unit) {
        articleListViewModel.loadOwnerArticles()
    }

    private fun showMessage(message: String) {
        showSnackbar(message)
    }

    /**
     * An inner class, so its overrides can use the fragment's launcher, ownerViewModel and
     * requireContext.
     */
    inner class LorderioArticleAdapter(
        activity: FragmentActivity,
        lifecycleOwner: LifecycleOwner
    ) : ArticleListAdapter(
        activity,
        lifecycleOwner
    ) {

        /**
         * The detail screen receives the lorderio's public state as it is at click time.
         */
        override fun onArticleClick(article: OwnerArticle) {
            articleDetailLauncher.launch(
                ArticleDetailActivity.createIntent(
                    context = requireContext(),
                    articleId = article.id,
                    isPro = ownerViewModel.isPublic
                )
            )
        }

        override fun onMenuClick(
            article: OwnerArticle,
            rect: Rect
        ) {
            // A new menu is built on every click, using the public flag as it is at that moment.
            // It is then passed to navigateToFragment together with this fragment.
            val menu = ArticleMenuBuilder.buildMenu(
                context = requireContext(),
                article = article,
                rect = rect,
                isLocal = ownerViewModel.isPublic
            )
            menu.navigateToFragment(this@OwnerArticleListFragment)
        }

    }
}
