/*
 * A base fragment that shows a pull-to-refresh, paged list of articles for one linked service, or
 * a prompt to link it when the account is not linked. createView inflates the layout once and sets
 * the feed source. It then subscribes to the view model, wires the buttons, adapter and scroll
 * paging, and finally calls loadLorderio. lorderioState carries articles together with the link
 * data, so handleListState can switch between the error and list layouts; articlesState and
 * showArticles handle later pages. Subclasses supply the colors, icon, article kind, link test and
 * button actions, and userAppModel must be set before the first createView.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.ownerfanclub

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Rect
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.google.android.material.button.MaterialButton
import app.account.api.OwnerLorderioState
import app.tips.adapter.ArticleCardAdapter as SnsListAdapter
import app.article.Article
import app.article.ArticleKind
import app.article.TimeMeta
import app.article.TimeMetaArticles
import app.ui.compat.ResourceCompat
import app.binding3.ListRefreshBinding
import app.dialog2.ActivityDialog
import app.dialog2.InfoDialog
import events.safeEvent
import app.article3.ArticleListViewModel
import lorderio.LorderioStrings
import app.article3.OwnerLorderioViewModel
import analytics.ShareIntentFactory
import ui.listeners.EndlessScrollListener
import menu.ActionKind
import menu.ActionListener
import extensions.showMessageDialog as showMessage
import app.common.res.DrawableRes
import app.common.res.StringRes
import app.share.ShareAction
import app.share.ShareMenuBuilder
import app.article2.OwnerSnsLinks
import util.copyToClipboard
import util.safe
import util.scrollToStart
import util.showToast
import extensions.addDivider
import extensions.hideKeyboard
import extensions.navigateToActivity
import extensions.navigateToFragment
import extensions.setClickAction
import extensions.showKeyboard
import app.dialogs.WebDialogFragment

/**
 * Item menu actions chosen in the share menu come back to this fragment through onItemAction.
 */
abstract class OwnerLordeRioFragment: OwnerLorderioFragmentBase(), ActionListener {
    /**
     * It is assigned only on the first createView, so touching it earlier throws.
     */
    private lateinit var binding: ListRefreshBinding
    internal val articleViewModel: ArticleListViewModel by viewModels()

    // Shared with the hosting activity
    private val lordeRioViewModel: OwnerLorderioViewModel by viewModels({ requireActivity() })

    /**
     * This casts the adapter on every read, so it is only valid after createView has set the
     * anonymous adapter.
     */
    protected val snsListAdapter: SnsListAdapter
        get() = binding.listView.adapter as SnsListAdapter

    /**
     * It must be assigned before the first createView, which reads joinedPrimaryNames from it.
     */
    lateinit var userAppModel: OwnerLorderioState

    /**
     * These are color resource ids resolved with getColor in applyButtonColors.
     */
    abstract val backgroundColor: Int
    abstract val rippleColor: Int
    /**
     * This drawable id is shown on both the error page and the empty page.
     */
    abstract val headerIcon: Int

    /**
     * The same kind goes to setFeedSource and to the adapter, so the feed and the item rendering
     * agree.
     */
    abstract val articleSource: ArticleKind
    abstract fun openLordeRio()
    abstract fun getLordeRioName(context: Context): String
    private fun applyButtonColors(button: MaterialButton) {
        button.backgroundTintList = ColorStateList.valueOf(requireContext().getColor(backgroundColor))
        button.rippleColor = ColorStateList.valueOf(requireContext().getColor(rippleColor))
    }

    /**
     * The spinner is cleared first, and loadArticleList is called with no meta, whereas scroll
     * paging passes the current meta.
     */
    private fun reloadArticles() {
        binding.refreshLayout.isRefreshing = false
        articleViewModel.loadArticleList()
    }

    /**
     * When unlinked, only errorLayout shows; showArticles still runs and also hides emptyLayout
     * and listView, because isLinked is false.
     */
    private fun handleListState(state: Pair<TimeMetaArticles, OwnerSnsLinks>) {
        val (articles, snsLinks) = state
        val isLinked = isLinked(snsLinks)
        binding.errorLayout.isVisible = isLinked.not()
        binding.refreshLayout.isVisible = isLinked
        showArticles(isLinked, articles)
    }

    /**
     * It is called once per inflation and bound to viewLifecycleOwner; it is open so subclasses
     * can add observers.
     */
    protected open fun observeViewModel() {
        articleViewModel.lorderioState.safeEvent(viewLifecycleOwner, ::handleListState)
        articleViewModel.articlesState.safeEvent(viewLifecycleOwner, ::onArticlesLoaded)
        articleViewModel.errorState.safeEvent(viewLifecycleOwner, ::showError)
        articleViewModel.loadingState.safe(viewLifecycleOwner, ::onLoadingChanged)
    }

    private fun onArticlesLoaded(articles: TimeMetaArticles) {
        // Always treated as linked; link state changes only through lorderioState.
        showArticles(true, articles)
    }
    protected fun showError(message: String) {
        showMessage(message)
    }
    private fun onLoadingChanged(loading: Boolean) {
        // The loading overlay (showKeyboard/hideKeyboard) covers the page while loading and goes once loading ends.
        if (loading) showKeyboard() else hideKeyboard()
    }
    /**
     * An empty meta clears the list, a first page replaces the items and scrolls to the top, and
     * any other page is appended. For example, page 1 followed by page 2 gives both pages' items
     * in order. The latest meta is kept as the list view's tag.
     */
    protected open fun showArticles(isLinked: Boolean, articles: TimeMetaArticles) {
        val meta = articles.getMeta()
        if (meta.isEmpty()) {
            snsListAdapter.setItems(emptyList())
        } else if (meta.getPage().isFirstPage()) {
            snsListAdapter.setItems(articles.getArticles())
            binding.listView.scrollToStart()
        } else {
            snsListAdapter.appendItems(articles.getArticles())
        }
        binding.emptyLayout.isVisible = isLinked && meta.isEmpty()
        binding.listView.isVisible = isLinked && !meta.isEmpty()
        binding.listView.tag = meta
    }

    /**
     * The subclass decides, from the service's link data, whether the error page or the list is
     * shown.
     */
    abstract fun isLinked(snsLinks: OwnerSnsLinks): Boolean

    private fun deleteArticle(article: Article) =
            articleViewModel.loadArticle(article.id)

    /**
     * Extras that are not an Article are ignored. Delete runs only from the InfoDialog callback,
     * after the user confirms.
     */
    override fun onItemAction(type: ActionKind, extras: Parcelable?) {
        val article = extras as? Article
                ?: return
        when(type) {
            ShareAction.Copy -> {
                requireContext().copyToClipboard(article.permanentUrl)
                requireContext().showToast(StringRes.copied)
            }
            ShareAction.Share -> {
                startActivity(ShareIntentFactory.createIntent(article.permanentUrl))
            }
            ShareAction.Delete -> {
                InfoDialog(requireActivity()) { deleteArticle(article) }.show()
            }
        }
    }

    /**
     * retryButton lives on the error page and starts linking; reloadButton lives on the empty page
     * and runs the subclass's open action.
     */
    private fun setupButtons() = binding.apply {
        retryButton.setClickAction(::onLinkClicked)
        reloadButton.setClickAction(::onOpenClicked)
    }

    /**
     * A public view model shows ActivityDialog instead of starting the subclass's link flow.
     */
    private fun onLinkClicked(view: View) = lordeRioViewModel.let { viewModel ->
        when {
            viewModel.isPublic -> ActivityDialog(requireActivity()).show()
            else -> openLordeRio()
        }
    }
    private fun onOpenClicked(view: View) = onOpenButtonClicked()
    abstract fun onOpenButtonClicked()
    abstract fun getLinkText(context: Context): String

    /**
     * On later calls the already-inflated root is detached from parent and returned, since Android
     * refuses to add a view that already has a parent.
     */
    override fun createView(inflater: LayoutInflater, parent: ViewGroup?, savedInstances: Bundle?): View =
        when(isViewCreated()) {
            // Reuse the view that was already inflated
            true -> {
                parent?.removeView(binding.root)
                binding.root
            }
            else -> {
                // The binding is inflated before observeViewModel and setupButtons because both
                // use it, and the feed source is set before any load starts.
                binding = ListRefreshBinding.inflate(inflater, parent, false)
                articleViewModel.setFeedSource(userAppModel.joinedPrimaryNames, articleSource)
                observeViewModel()
                setupButtons()
                binding.apply {
                    errorImage.setImageResource(headerIcon)
                    // The link prompt is formatted with the service name from the subclass.
                    errorText.text = requireContext().getString(LorderioStrings.lorderioLinkText, getLordeRioName(requireContext()))
                    applyButtonColors(retryButton)
                    emptyImage.setImageResource(headerIcon)
                    emptyTitle.text = getLinkText(requireContext())
                    reloadButton.text = requireContext().getString(LorderioStrings.lorderioOpenText, getLordeRioName(requireContext()))

                    applyButtonColors(reloadButton)
                }
                // The non-null assertion throws if the divider drawable cannot be loaded.
                val divider = ResourceCompat.getDrawable(requireContext(), DrawableRes.divider)!!
                binding.listView.addDivider(divider)
                binding.listView.adapter = object: SnsListAdapter(requireActivity(), articleSource, viewLifecycleOwner) {
                    override fun onMenuClick(article: Article, rect: Rect) {
                        // isPublic is passed to the menu builder, and the chosen action returns to
                        // onItemAction.
                        ShareMenuBuilder.buildMenu(requireContext(), article, rect, lordeRioViewModel.isPublic).navigateToFragment(this@OwnerLordeRioFragment)
                    }

                    override fun onItemClick(url: String) {
                        // The tapped URL opens in a WebDialogFragment shown over the activity.
                        WebDialogFragment.newInstance("", url, true)
                                .navigateToActivity(requireActivity())
                    }
                }
                binding.refreshLayout.setOnRefreshListener(::reloadArticles)
                // When the listener reports a new meta, that meta is passed on to load the
                // matching page.
                binding.listView.addOnScrollListener(object: EndlessScrollListener(
                        vertical = true,
                        swipeRefresh = binding.refreshLayout
                ) {
                    override fun onMetaChanged(meta: TimeMeta) {
                            articleViewModel.loadArticleList(meta)
                    }
                })
                // This is called last, after the observers are attached, so its first result
                // reaches handleListState.
                articleViewModel.loadLorderio()

                binding.root
            }
        }
}
