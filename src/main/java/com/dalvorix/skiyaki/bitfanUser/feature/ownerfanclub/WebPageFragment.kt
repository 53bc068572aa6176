/*
 * Web page fragment for writing a new article or editing an existing one. On creation it logs a
 * publish or edit view event, chosen by the is_new argument. While pages load, it intercepts some
 * URLs. Terms and rate pages open in an in-app WebDialogFragment, a few external pages open in a
 * custom tab, and every other URL is left to the WebView. The factories build arguments with
 * WebDialogFragment.createArgs and add is_new.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.ownerfanclub

import app.analytics.AnalyticsEvents
import app.analytics.BrowserOpener
import app.analytics.ShareUrlBuilder
import android.content.Context
import android.os.Bundle
import android.webkit.WebView
import dagger.hilt.android.AndroidEntryPoint
import app.dialogs.WebDialogFragment
import editor.R
import app.article.format.DialogUtils.navigateToFragment
import logging.Logger

@AndroidEntryPoint
class WebPageFragment : HiltWaFragment() {

    /**
     * A missing key reads as false, so the edit event is logged.
     */
    private val isNew get() = requireArguments().getBoolean("is_new")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (isNew) {
            AnalyticsEvents.logWebArticlePublishView()
        } else {
            AnalyticsEvents.logWebArticleEditView()
        }
    }

    override fun shouldOverrideUrl(view: WebView?, url: String): Boolean {
        Logger.d("shouldOverrideUrlLoading url=[${url}]")
        val builder = ShareUrlBuilder
        when {
            // Both the terms URL and the rate URL are opened with the terms-of-use title.
            url in listOf(builder.getTermsUrl(requireContext()), builder.getRateUrl(requireContext())) -> {
                val titleString = getString(R.string.title_terms_of_use)
                navigateToFragment(WebDialogFragment.newInstance(titleString, url, false, useSelectImage = true), this)
            }
            // Two pages must match exactly. The third site matches by prefix, so any path or query
            // after it is also sent to the browser.
            url in listOf("https://info.app.example/contents/6768", "https://www2.jasrac.or.jp/eJwid/") ||
                url.startsWith("https://search.nex-tone.co.jp/terms") ->
                BrowserOpener.openCustomTab(requireContext(), url)
            else -> return false
        }
        // Returning true stops the WebView from loading the URL itself. The else branch returns
        // false so that it does load.
        return true
    }

    companion object {

        /**
         * Constant getters passed into createArgs by both factories.
         */
        private val editorIsFullScreen get() = true

        private val editorShowsToolbar get() = true

        /**
         * Loads the new-article URL and marks the page as new.
         */
        fun newInstance(context: Context): WebPageFragment = WebPageFragment().apply {
            arguments = WebDialogFragment.createArgs(
                context.getString(R.string.title_new_article),
                ShareUrlBuilder.getNewArticleUrl(context),
                editorShowsToolbar,
                useSelectImage = editorIsFullScreen
            ).apply { putBoolean("is_new", true) }
        }

        /**
         * Same as newInstance, but loads the edit URL for articleId and marks the page as not new.
         */
        fun newInstanceForUpdate(context: Context, articleId: Long): WebPageFragment {
            return WebPageFragment().apply {
                arguments = WebDialogFragment.createArgs(
                    context.getString(R.string.title_edit_article),
                    ShareUrlBuilder.getEditArticleUrl(context, articleId),
                    editorShowsToolbar,
                    useSelectImage = editorIsFullScreen
                ).apply { putBoolean("is_new", false) }
            }
        }

    }


}
