package com.dalvorix.skiyaki.bitfanUser.feature.ownerfanclub

import account.InstagramTokenViewModel
import app.account2.RefreshViewModel
import app.analytics.AnalyticsEvents
import app.analytics.InstalledAppOpener
import android.content.Context
import androidx.fragment.app.viewModels
import article.ArticleSourceType
import app.article.TimeMetaArticles
import common.R as CommonR
import dagger.hilt.android.AndroidEntryPoint
import dialog.MessageDialog
import event.observeEvent
import extension.hideKeyboard
import extension.showKeyboard
import lorderio.InstagramAuthViewModel
import lorderio.R
import javax.inject.Inject
import app.login.InstagramCodeViewModel
import app.login.InstagramLoginFragment
import app.article2.OwnerSnsLinks
import util.launchWhenStarted
import util.observeNonNull

@AndroidEntryPoint
class LorderioFragment : ArticleBaseFragment() {

    /**
     * Injected by Hilt rather than scoped with viewModels().
     */
    @Inject
    lateinit var instagramAuthViewModel: InstagramTokenViewModel

    /**
     * Scoped to this fragment, so this state is lost when the fragment is destroyed.
     */
    private val hostViewModel: InstagramAuthViewModel by viewModels()
    private val articlesViewModel: RefreshViewModel by viewModels()
    private val lorderioViewModel: InstagramCodeViewModel by viewModels()

    override val sourceType: ArticleSourceType
        get() = ArticleSourceType.Instagram

    override val contentLayoutRes: Int
        get() = R.layout.lorderio_content

    override fun isLinkVisible(ownerSnsLinks: OwnerSnsLinks) = ownerSnsLinks.instagram.isEnabled

    /**
     * A new login dialog is attached to the child fragment manager each time setup is requested.
     */
    override fun showLorderioSetup() {
        InstagramLoginFragment.create().show(childFragmentManager, null)
    }

    override fun getTitle(context: Context): String {
        return context.getString(R.string.top_nav_item_title_instagram_lorderio)
    }

    override fun observeState() {
        super.observeState()

        // Authorization codes from the login flow are exchanged for a token
        launchWhenStarted {
            lorderioViewModel.codeFlow.collect {
                instagramAuthViewModel.exchangeCode(it)
            }
        }
        // Each token is passed once to the host view model, which records the authorization
        // result.
        instagramAuthViewModel.successState.observeEvent(viewLifecycleOwner) { token ->
            hostViewModel.submitAuthResult(token)
        }
        instagramAuthViewModel.errorState.observeEvent(viewLifecycleOwner) { message ->
            MessageDialog(requireActivity(), message).show()
        }
        // After authorization finishes, the list is refreshed so the newly linked content shows.
        hostViewModel.done.observeEvent(viewLifecycleOwner) { articleAdapter().refresh() }
        hostViewModel.error.observeEvent(viewLifecycleOwner) { toast(it) }
        // Loading true shows the keyboard and false hides it, and null values are ignored.
        hostViewModel.loading.observeNonNull(viewLifecycleOwner) {
            if (it) {
                showKeyboard()
            } else {
                hideKeyboard()
            }
        }
        // Each refresh event opens one article through the article provider.
        articlesViewModel.refreshState.observeEvent(viewLifecycleOwner) { article ->
            articleProvider().open(article)
        }
    }

    override fun trackScreenView() {
        InstalledAppOpener.openInstagram(requireContext())
    }

    override fun onArticlesLoaded(isRefresh: Boolean, articles: TimeMetaArticles) {
        super.onArticlesLoaded(isRefresh, articles)
        // Every loaded page is handed to the view model, on refresh as well as on paging.
        articlesViewModel.saveArticles(articles.articles)
    }

    override fun getEmptyMessage(context: Context): String {
        return context.getString(CommonR.string.order_create_exchange_list_empty_message)
    }

    override fun onLoadingChanged(isLoading: Boolean) {
        AnalyticsEvents.logArticleInstagramListView()
    }

    override fun getErrorTitleRes(): Int {
        return CommonR.color.error_title
    }

    override fun getErrorMessageRes(): Int {
        return CommonR.color.error_message
    }

    companion object {

        fun create(): LorderioFragment {
            return LorderioFragment()
        }
    }
}
