/*
 * Shows the unsubscription survey in a web dialog and decides how its links are handled.
 * shouldOverrideUrl consumes the close URL by notifying the hosting activity through
 * SimpleCallback and then dismissing the dialog. It opens help URLs in a custom tab and leaves
 * every other URL to the WebView. Each view creation logs an analytics event.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.lorderio

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import app.analytics.AnalyticsEvents
import app.analytics.BrowserOpener
import app.analytics.ShareUrlBuilder
import app.dialogs.WebDialogFragment
import lorderio.ui.SimpleCallback

class UnsubscribeEnqueteFragment : LorderioFragmentBase() {

    override fun shouldOverrideUrl(view: WebView?, url: String): Boolean {
        if (url == "close-unsubscription-enquete://") {
            // The hosting activity is notified before this fragment closes.
            val cb = activity as? SimpleCallback ?: return false
            cb.invoke()
            dismiss()
            return true
        }

        val ctx = requireContext()
        if (ShareUrlBuilder.isHelpUrl(ctx, url)) {
            BrowserOpener.openCustomTab(requireContext(), url)
            return true
        }
        return false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AnalyticsEvents.logUnsubscribeEnqueteView()
    }

    companion object {
        fun newInstance(title: String, url: String): UnsubscribeEnqueteFragment {
            val fragment = UnsubscribeEnqueteFragment()
            // The third argument is passed as true to the shared web dialog arguments.
            fragment.arguments = WebDialogFragment.createArgs(title, url, true, useSelectImage = false)
            return fragment
        }
    }
}
