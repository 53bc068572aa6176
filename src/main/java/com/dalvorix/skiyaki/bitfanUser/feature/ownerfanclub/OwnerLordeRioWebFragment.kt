/*
 * Hosts a web page for the owner's settings in a HiltWaListFragment and adds app-specific link
 * handling. newInstance chooses the search URL or the my-page URL and stores it with a title and
 * two boolean flags as arguments. shouldOverrideUrl claims two kinds of link: the bitfanuser
 * identification link opens the user list screen, and help URLs open in a custom tab. On dismiss,
 * unless the activity is going away, a Refreshable host is asked to reload.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.ownerfanclub

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import androidx.core.os.bundleOf
import core.R
import app.article3.Refreshable
import dagger.hilt.android.AndroidEntryPoint
import ext.isFinishingOrDestroyed
import javax.inject.Inject
import app.intents.UserIntents
import app.analytics.AnalyticsEvents
import app.analytics.BrowserOpener
import app.analytics.ShareUrlBuilder

@AndroidEntryPoint
class OwnerLordeRioWebFragment : HiltWaListFragment() {
    @Inject
    lateinit var settingDirections: UserIntents

    /**
     * Returning true marks the link as handled here; false leaves it to the base fragment.
     */
    override fun shouldOverrideUrl(view: WebView?, url: String): Boolean {
        return when {
            url == "bitfanuser://identification" -> {
                requireActivity().startActivity(settingDirections.createUserListIntent(requireContext()))
                true
            }
            ShareUrlBuilder.isHelpUrl(requireContext(), url) -> {
                BrowserOpener.openCustomTab(requireContext(), url)
                true
            }
            else -> {
                false
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Logged each time the view is created, including after re-creation.
        AnalyticsEvents.logLorderioSettingView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Skips both the refresh and super.onDismiss while the activity is finishing or destroyed.
        if (activity.isFinishingOrDestroyed()) {
            return
        }
        // Let the first host (activity, then parent fragment) that can refresh do so
        listOfNotNull(activity, parentFragment)
            .filterIsInstance<Refreshable>()
            .firstOrNull()
            ?.refresh()
        super.onDismiss(dialog)
    }

    companion object {
        fun newInstance(context: Context, isSearchUrl: Boolean): OwnerLordeRioWebFragment {
            return OwnerLordeRioWebFragment().apply {
                arguments = bundleOf(
                    "title" to context.getString(R.string.title),
                    "url" to if (isSearchUrl) ShareUrlBuilder.getSearchUrl(context) else ShareUrlBuilder.getMyPageUrl(context),
                    "use_session" to true,
                    "use_select_image" to true
                )
            }
        }
    }

}
