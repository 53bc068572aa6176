/*
 * Shows one owner fan club article in a WebView. The article is loaded by the id from the intent
 * extras through ArticleViewModel, and the screen redraws whenever the view model publishes
 * article, loading, error or close events. A header menu offers copy, share, edit and delete.
 * Editor results reload the article and mark the detail result as updated, while an emission on
 * the view model's updated flow sets a Discard result and closes the screen.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.ownerfanclub

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.activity.viewModels
import app.analytics.AnalyticsEvents
import analytics.ShareIntentFactory as ShareIntentBuilder
import app.analytics.ShareUrlBuilder
import app.article.ArticleEditor
import app.article.format.animateContentLayout
import app.article.format.bindingLazy
import app.article.format.loadHtmlWithResourceBase
import app.article.format.loadUrlWithLanguage
import app.article.format.navigateToActivity
import app.article.format.registerResultLauncher
import app.article.format.safelyEndTransition
import app.article.format.screenBounds
import app.article.format.setClickAction
import app.article.format.setResultWithParcelable
import app.article2.OwnerArticle
import app.article3.ArticleViewModel
import app.binding3.ArticleWebViewBinding
import app.common.res.StringRes
import flows.FlowUtils
import app.common.util.copyToClipboard
import app.common.util.observeNonNull
import app.common.util.showToast
import app.currency.WebSessionCookies
import app.dialog2.MessageDialog
import app.common.extras.IntentExtras as ExtraDelegates
import app.share.ArticleMenuBuilder
import app.share.ArticleAction as ArticleMenuItem
import javax.inject.Inject
import menu.ActionKind
import menu.ActionListener

class ArticleDetailActivity : HiltArticleDetailActivity(), ActionListener {

    private val binding by bindingLazy { ArticleWebViewBinding.inflate(layoutInflater) }
    private val viewModel by viewModels<ArticleViewModel>()
    /**
     * Filled in from the launching intent through the extras delegate; createIntent is the shown
     * way to supply it together with isPro.
     */
    private val articleId: Long by ExtraDelegates.extra()
    private val isPro: Boolean by ExtraDelegates.extra()
    /**
     * Created as a property so it exists before any Edit action launches the editor; the result is
     * cast to ArticleEvent, so any other result type would fail the cast.
     */
    private val editorLauncher = registerResultLauncher(EDITOR_RESULT_KEY) { handleEditorResult(it as ArticleEvent) }

    @Inject
    lateinit var appCookie: WebSessionCookies

    private fun handleEditorResult(result: ArticleEvent) {
        when (result) {
            // Reload changes nothing here: no result is set and the article is not fetched again.
            ArticleEvent.Reload -> Unit
            is ArticleEvent.Update -> {
                // The Update result is set before reloading, so the caller learns of the edit even
                // if the user leaves before the reload finishes.
                sendDetailResult(true)
                viewModel.loadArticle(result.articleId)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        edgeToEdgeHelper().applyEdgeToEdge(binding.root)
        bindViewModel()
        bindButtons()
        // Runs after the observers are bound, so the first state the view model publishes is
        // rendered.
        viewModel.loadArticle(articleId)
    }

    private fun bindViewModel() {
        viewModel.getArticleState().observeNonNull(this) { renderArticle(it) }
        FlowUtils.observe(viewModel.getUpdated(), this, ::onClosed)
        FlowUtils.observe(viewModel.getError(), this, ::showDialog)
        viewModel.getLoading().observeNonNull(this) { applyLoading(it) }
    }

    private fun renderArticle(article: OwnerArticle) {
        binding.textView.text = article.menuName
        binding.textView2.text = article.title

        // Web-viewable articles are loaded from their URL; the rest render their HTML body.
        if (article.contentType.isMovie() && article.videoType.isVimeo() || article.webEdited) {
            // The && binds tighter than ||, so a Vimeo movie or any web-edited article takes this
            // branch, while a non-Vimeo movie falls to the HTML branch. Cookies are applied before
            // the load so the first request carries the session.
            val sharedUrl = ShareUrlBuilder.buildSharedUrl(this, article.contentUrl)
            appCookie.applyCookies(binding.webView, sharedUrl)
            binding.webView.loadUrlWithLanguage(sharedUrl, languageUtil.getLanguageCode())
        } else {
            binding.webView.loadHtmlWithResourceBase(article.description)
        }
    }

    private fun onClosed(it: Unit) {
        sendDetailResult(false)
        finish()
    }

    /**
     * The Boolean decides whether dismissing the error dialog also closes the screen.
     */
    private fun showDialog(it: Pair<String, Boolean>) {
        val (message, shouldFinish) = it
        showErrorDialog(message) { finishIfNeeded(shouldFinish) }
    }

    private fun finishIfNeeded(shouldFinish: Boolean) {
        if (shouldFinish) finish()
    }

    private fun applyLoading(loading: Boolean) {
        if (loading) {
            animateContentLayout()
        } else {
            safelyEndTransition()
        }
    }

    /**
     * Update carries the id of the article the view model currently holds, not the articleId
     * extra; Discard carries no id.
     */
    private fun sendDetailResult(updated: Boolean) {
        val result = if (updated) {
            ArticleAction.Update(viewModel.article.id)
        } else {
            ArticleAction.Discard
        }
        setResultWithParcelable(DETAIL_RESULT_KEY, result)
    }

    private fun deleteArticle() {
        viewModel.deleteArticle(articleId)
    }

    private fun bindButtons() {
        binding.imageView.setClickAction { onBackClicked(it) }
        binding.imageView2.setClickAction { onMenuClicked(it) }
    }

    private fun onBackClicked(it: View) {
        finish()
    }

    private fun onMenuClicked(view: View) {
        // The menu is placed using the screen bounds of the menu button, and isPro is passed
        // through to the builder.
        val dialog = ArticleMenuBuilder
            .buildMenu(this, viewModel.article, binding.imageView2.screenBounds, isPro)
        dialog.navigateToActivity(this)
    }

    /**
     * Each action kind is compared in turn; a kind matching none of the four branches is ignored.
     */
    override fun onMenuAction(type: ActionKind, param: Parcelable?) {
        if (type == ArticleMenuItem.Copy) {
            copyToClipboard(viewModel.article.contentUrl)
            showToast(StringRes.copied)

        } else if (type == ArticleMenuItem.Share) {
            startActivity(ShareIntentBuilder.createIntent(viewModel.article.contentUrl))

        } else if (type == ArticleMenuItem.Edit) {
            // Web-edited articles open the web page editor without a result, so only the native
            // editor path reports back through editorLauncher.
            if (viewModel.article.webEdited) {
                WebPageFragment.newInstanceForUpdate(this, articleId).navigateToActivity(this)
            } else {
                val screen = ArticleEditorActivity.newIntent(this, ArticleEditor.createWithId(viewModel.article.id))
                editorLauncher.launch(screen)
            }
        } else if (type == ArticleMenuItem.Delete) {
            // deleteArticle is passed to the dialog as its callback, so the delete request is only
            // made through that dialog.
            MessageDialog(this, ::deleteArticle).show()
        }
    }

    /**
     * Resumes the WebView paused in onPause and logs the detail view event.
     */
    override fun onFirstResumed(firstResume: Boolean) {
        binding.webView.onResume()
        AnalyticsEvents.logOwnerArticleDetailView()
    }

    override fun onDestroy() {
        // The WebView is destroyed before super.onDestroy so it is released while the activity is
        // still being torn down.
        binding.webView.destroy()
        super.onDestroy()
    }

    override fun onPause() {
        binding.webView.onPause()
        super.onPause()
    }

    companion object {

        private const val EDITOR_RESULT_KEY = "article_editor_result"

        private const val EXTRA_ARTICLE_ID = "articleId"
        private const val EXTRA_IS_PRO = "isPro"
        private const val DETAIL_RESULT_KEY = "article_detail_result"

        fun createIntent(context: Context, articleId: Long, isPro: Boolean): Intent {
            return Intent(context, ArticleDetailActivity::class.java).apply {
                putExtra(EXTRA_ARTICLE_ID, articleId)
                putExtra(EXTRA_IS_PRO, isPro)
            }
        }
    }
}
