/*
 * Shows the identification page in a web view that carries the session for the base URL's host,
 * and turns one custom-scheme link into a native screen. The factory builds the arguments with
 * WebDialogFragment.createArgs. shouldOverrideUrl intercepts only that link and starts the user
 * list, and lets every other URL through by returning false.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.ownerfanclub

import app.analytics.AnalyticsEvents
import app.analytics.ShareUrlBuilder
import android.content.Context
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import article.ArticleStrings
import app.intents.UserIntents
import app.common.res.StringRes
import app.dialogs.WebDialogFragment
import java.net.URL
import javax.inject.Inject

internal class IdentificationWebFragment : OwnerLorderioLegacyFragmentBase() {

    companion object Factory {
        fun create(context: Context): IdentificationWebFragment {
            return IdentificationWebFragment().also { fragment ->
                fragment.arguments = WebDialogFragment.createArgs(
                    title = context.getString(ArticleStrings.identification_title),
                    url = ShareUrlBuilder.getAboutUrl(context),
                    useSession = true,
                    sessionDomain = URL(context.getString(StringRes.base_url)).host,
                    false,
                )
            }
        }
    }

    @Inject
    lateinit var settingDirections: UserIntents

    override fun shouldOverrideUrl(view: WebView?, url: String): Boolean {
        // The match is exact, so a link with a query string or a trailing slash falls through to
        // false.
        if (url == "bitfanuser://identification") {
            requireActivity().startActivity(settingDirections.createUserListIntent(requireContext()))
            return true
        }

        return false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AnalyticsEvents.logWalletView()
    }
}
