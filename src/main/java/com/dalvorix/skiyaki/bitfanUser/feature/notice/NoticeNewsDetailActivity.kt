/*
 * Shows one news item or system notice. The id and the NoticeNewsType come from intent extras and
 * are passed to NoticeNewsViewModel.loadNews after the observers are registered. The news state
 * fills the title, the formatted publish date and the HTML body, which loads with the injected
 * AuthConfig's redirectUri() as its base. Loading state switches the transition, and error events
 * show a dialog that finishes the activity. The companion factories differ only in which
 * NoticeNewsType they store.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.notice

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import app.analytics.AnalyticsEvents
import app.contract.AuthConfig
import dagger.hilt.android.AndroidEntryPoint
import databinding.NoticeNewsDetailBinding
import events.observeEvent
import extensions.animateContentLayout
import extensions.bindingLazy
import extensions.loadHtmlWithBaseUrl
import extensions.safelyEndTransition
import extensions.setClickAction
import extras.IntentExtras
import app.notice.displayName
import android.os.Parcelable
import javax.inject.Inject
import notice.NoticeNews
import notice.NoticeNewsType
import app.notice.NoticeNewsViewModel
import observers.observeNonNull

@AndroidEntryPoint
class NoticeNewsDetailActivity : HiltNoticeNewsDetailActivity() {

    @Inject
    lateinit var bitfanHostProvider: AuthConfig

    private val viewModel: NoticeNewsViewModel by viewModels()

    private val binding by bindingLazy { NoticeNewsDetailBinding.inflate(layoutInflater) }

    private val newsId: Long by IntentExtras.parcel()
    private val newsType: NoticeNewsType by IntentExtras.parcel()

    companion object {

        // Defaults to the NoticeNews type; createSystemNoticeIntent is the same call with
        // SystemNotice.
        fun createIntent(context: Context, newsId: Long): Intent {
            return createIntentWithType(
                context = context,
                type = NoticeNewsType.NoticeNews,
                newsId = newsId,
            )
        }

        // The extra keys are spelled the same as the delegated properties newsId and newsType, and
        // the type is stored through the Parcelable overload.
        fun createIntentWithType(
            context: Context,
            type: NoticeNewsType,
            newsId: Long,
        ): Intent {
            return Intent(context, NoticeNewsDetailActivity::class.java).apply {
                putExtra("newsId", newsId)
                putExtra("newsType", type as Parcelable)
            }
        }

        fun createSystemNoticeIntent(context: Context, newsId: Long): Intent {
            return createIntentWithType(
                context = context,
                type = NoticeNewsType.SystemNotice,
                newsId = newsId,
            )
        }
    }

    /**
     * The activity owns the body WebView, so it destroys it before super.onDestroy.
     */
    override fun onDestroy() {
        binding.noticeWeb.destroy()
        super.onDestroy()
    }

    private fun onBackClicked() {
        finish()
    }

    override fun onCreated(savedInstanceState: Bundle?) {
        edgeToEdgeViewApplier.applyEdgeToEdge(binding.root)

        binding.backButton.setClickAction { onBackClicked() }

        viewModel.newsState.observeNonNull(this) { bindNews(it) }
        viewModel.errorState.observeEvent(this) { showMessage(it) }
        viewModel.loadingState.observeNonNull(this) { applyLoading(it) }

        // Both extras are forwarded unchanged, so the view model picks the news or system-notice
        // source from newsType.
        viewModel.loadNews(newsId, newsType)
    }

    private fun bindNews(noticeNews: NoticeNews) {
        binding.title.text = noticeNews.title
        // The publish date is shown through the displayName extension, not as a raw value.
        binding.date.text = noticeNews.publishedAt.displayName
        binding.noticeWeb.loadHtmlWithBaseUrl(
            noticeNews.body,
            bitfanHostProvider.redirectUri(),
        )
    }


    private fun finishScreen() {
        finish()
    }


    private fun applyLoading(loading: Boolean) {
        if (loading) {
            animateContentLayout()
        } else {
            safelyEndTransition()
        }
    }

    /**
     * Dismissing the error dialog finishes the activity.
     */
    private fun showMessage(message: String) {
        showErrorDialog(message) { finishScreen() }
    }


    override fun onFirstResumed(firstResume: Boolean) {
        AnalyticsEvents.logNewsDetailView()
    }
}
