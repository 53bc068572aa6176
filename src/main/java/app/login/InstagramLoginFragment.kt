/*
 * Runs a web authorization in a WebView the fragment creates itself. onViewCreated builds the
 * authorization url from provider and loads it, and the WebViewClient checks each navigation for
 * the redirect address. A matching navigation passes its code, if present, to the shared view
 * model and dismisses the fragment. The view model's owner is looked up on first use, inside that
 * handler.
 */
package app.login

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.viewModels
import app.contract.ServerConfig
import com.dalvorix.skiyaki.bitfanUser.shared.upper.ui.fragment.InstagramWebAuthViewModel

/**
 * Instagram log-in of the owner's SNS links: shows Instagram's authorization page for the app's client (the injected
 * settings: [ServerConfig.path] the client id, [ServerConfig.port] the redirect address), catches the redirect and hands
 * its code to the opener's [InstagramWebAuthViewModel] (the parent fragment's, else the activity's), which exchanges it.
 */
class InstagramLoginFragment : HiltBaseFragment(0) {

    companion object {
        fun newInstance(): InstagramLoginFragment = InstagramLoginFragment()

        fun create(): InstagramLoginFragment = newInstance()
    }

    /**
     * Must be set before onViewCreated, because both the url build and the redirect check read it;
     * an unset value throws UninitializedPropertyAccessException on the first read.
     */
    lateinit var provider: ServerConfig

    private val codeViewModel: InstagramWebAuthViewModel by viewModels({ parentFragment ?: requireActivity() })

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        WebView(requireContext()).apply {
            webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                    // Returning false lets the WebView load the page itself. Only urls starting
                    // with the redirect address are intercepted, and the prefix match also catches
                    // that address followed by any path or query.
                    if (!request.url.toString().startsWith(provider.port())) return false
                    // A denied authorization comes back with an error instead of a code.
                    request.url.getQueryParameter("code")?.let { codeViewModel.submitCode(it) }
                    dismissAllowingStateLoss()
                    return true
                }
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // appendEncodedPath adds oauth/authorize after baseUrl's path without escaping its slash.
        // The query values are escaped, so the comma in the scope is sent as %2C.
        val url = Uri.parse(provider.baseUrl()).buildUpon().appendEncodedPath("oauth/authorize")
            .appendQueryParameter("client_id", provider.path())
            .appendQueryParameter("redirect_uri", provider.port())
            .appendQueryParameter("scope", "user_profile,user_media")
            .appendQueryParameter("response_type", "code")
            .build()
        (view as WebView).loadUrl(url.toString())
    }
}
