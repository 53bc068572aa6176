/*
 * Specialises the shared article-list fragment for Instagram. It supplies the source kind, header
 * icon, colours, texts and link check, and wires the login chain. The login dialog's authorization
 * codes go to the injected view model, its token goes to hostViewModel, and hostViewModel's done
 * event reloads the list. Shown articles are also saved to articlesViewModel, whose refresh events
 * replace single rows in the adapter.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.ownerfanclub

import app.account2.InstagramAuthViewModel as InstagramTokenViewModel
import app.account2.RefreshViewModel
import app.analytics.AnalyticsEvents
import app.analytics.InstalledAppOpener
import android.content.Context
import androidx.fragment.app.viewModels
import app.article.ArticleKind
import app.article.TimeMetaArticles
import com.dalvorix.skiyaki.bitfanUser.R as CommonR
import dagger.hilt.android.AndroidEntryPoint
import dialog.MessageDialog
import event.observeEvent
import util.showToast
import extensions.hideKeyboard
import extensions.showKeyboard
import app.article3.InstagramAuthViewModel
import com.dalvorix.skiyaki.bitfanUser.R
import javax.inject.Inject
import com.dalvorix.skiyaki.bitfanUser.shared.upper.ui.fragment.InstagramWebAuthViewModel as InstagramCodeViewModel
import app.login.InstagramLoginFragment
import app.article2.OwnerSnsLinks
import util.launchWhenStarted
import util.observeNonNull

@AndroidEntryPoint
class LorderioFragment : HiltLorderioFragment() {

    /**
     * Hilt supplies this by field injection, so it is not scoped to this fragment's ViewModelStore
     * like the three delegated view models below.
     */
    @Inject
    lateinit var instagramAuthViewModel: InstagramTokenViewModel

    /**
     * These are created lazily on first access and are scoped to this fragment.
     */
    private val hostViewModel: InstagramAuthViewModel by viewModels()
    private val articlesViewModel: RefreshViewModel by viewModels()
    private val lorderioViewModel: InstagramCodeViewModel by viewModels()

    override val articleSource: ArticleKind
        get() = ArticleKind.Instagram

    override val headerIcon: Int
        get() = R.drawable.lorderio_instagram_icon

    /**
     * An owner counts as linked only when the instagram entry reports connected.
     */
    override fun isLinked(ownerSnsLinks: OwnerSnsLinks) = ownerSnsLinks.instagram.connected

    override fun openLordeRio() {
        // The dialog is shown through childFragmentManager with no tag, so it belongs to this
        // fragment.
        InstagramLoginFragment.create().show(childFragmentManager, null)
    }

    override fun getLordeRioName(context: Context): String {
        return context.getString(R.string.top_nav_item_title_instagram_lorderio)
    }

    override fun observeViewModel() {
        // The base observers are registered first, then the Instagram-specific ones.
        super.observeViewModel()

        // Authorization codes from the login flow are exchanged for a token
        launchWhenStarted {
            lorderioViewModel.codeFlow.collect {
                instagramAuthViewModel.exchangeCode(it)
            }
        }
        // A token from the exchange is passed on to hostViewModel.
        instagramAuthViewModel.successState.observeEvent(viewLifecycleOwner) { token ->
            hostViewModel.submitAuthResult(token)
        }
        instagramAuthViewModel.errorState.observeEvent(viewLifecycleOwner) { message ->
            MessageDialog(requireActivity(), message).show()
        }
        // When the host step finishes, the list is loaded again, which closes the login chain.
        hostViewModel.doneEvent.observeEvent(viewLifecycleOwner) { articleViewModel.loadLorderio() }
        hostViewModel.errorEvent.observeEvent(viewLifecycleOwner) { requireContext().showToast(it) }
        hostViewModel.loadingEvent.observeNonNull(viewLifecycleOwner) {
            if (it) {
                showKeyboard()
            } else {
                hideKeyboard()
            }
        }
        // Each refresh event puts one refreshed article in place of its row.
        articlesViewModel.refreshState.observeEvent(viewLifecycleOwner) { article ->
            snsListAdapter.updateArticle(article)
        }
    }

    override fun onOpenButtonClicked() {
        InstalledAppOpener.openInstagram(requireActivity())
    }

    override fun showArticles(isLinked: Boolean, articles: TimeMetaArticles) {
        super.showArticles(isLinked, articles)
        // The base class shows the list first, then the same articles are handed to
        // articlesViewModel.
        articlesViewModel.saveArticles(articles.getArticles())
    }

    override fun getLinkText(context: Context): String {
        return context.getString(CommonR.string.order_create_exchange_list_empty_message)
    }

    fun onLoadingChanged(isLoading: Boolean) {
        AnalyticsEvents.logArticleInstagramListView()
    }

    override val backgroundColor: Int
        get() = CommonR.color.error_title

    override val rippleColor: Int
        get() = CommonR.color.error_message

    companion object {

        /**
         * The factory passes no arguments bundle.
         */
        fun newInstance(): LorderioFragment {
            return LorderioFragment()
        }
    }
}
