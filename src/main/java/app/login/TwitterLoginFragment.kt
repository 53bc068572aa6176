/*
 * Runs a sign-in on coroutines tied to the fragment's lifecycle. onViewCreated gets the
 * authorization url, and the WebView waits for the callback. A verifier then starts finishLogin.
 * Every path ends in dismissAllowingStateLoss, and on failure, or when the activity is not a
 * TwitterLoginListener, no result is delivered.
 */
package app.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import app.contract.TwitterSettingProvider
import app.core.TwitterAuthManager
import kotlinx.coroutines.launch
import twitter.TwitterLoginListener

/**
 * X (Twitter) sign-in of the log-in and sign-up screens: shows X's authorization page, catches the
 * redirect to the app's callback, exchanges its verifier for the account (with email and name when
 * the credentials are to be verified, as sign-up asks) and hands it to the activity, a
 * [TwitterLoginListener].
 */
class TwitterLoginFragment : DialogFragment() {

    companion object {
        private const val VERIFY_CREDENTIALS = "verify_credentials"

        /**
         * The flag is stored in the arguments bundle, so it survives recreation, and finishLogin
         * reads it back. create only forwards to this method.
         */
        fun newInstance(verifyCredentials: Boolean): TwitterLoginFragment =
            TwitterLoginFragment().apply { arguments = bundleOf(VERIFY_CREDENTIALS to verifyCredentials) }

        fun createArgs(verifyCredentials: Boolean): TwitterLoginFragment = newInstance(verifyCredentials)
    }

    private val authManager = TwitterAuthManager(TwitterSettingProvider())

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        WebView(requireContext()).apply {
            webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                    // Other urls return false and load normally; callback urls are never loaded,
                    // because true is returned below.
                    if (!authManager.isCallbackUrl(request.url.toString())) return false
                    // A denied authorization comes back without a verifier.
                    val verifier = request.url.getQueryParameter("oauth_verifier")
                    if (verifier == null) dismissAllowingStateLoss() else finishLogin(verifier)
                    return true
                }
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        lifecycleScope.launch {
            // Both calls run in this order inside one runCatching, so a failure in either
            // dismisses the dialog before any page loads.
            runCatching {
                authManager.fetchRequestToken()
                authManager.getAuthorizationUrl()
            }.onSuccess { (view as WebView).loadUrl(it) }
                .onFailure { dismissAllowingStateLoss() }
        }
    }

    private fun finishLogin(verifier: String) {
        lifecycleScope.launch {
            // requireArguments throws when the fragment was not built through newInstance. Inside
            // runCatching, that counts as a failure and only leads to dismissal.
            runCatching { authManager.fetchAccessToken(verifier, requireArguments().getBoolean(VERIFY_CREDENTIALS)) }
                .onSuccess { (activity as? TwitterLoginListener)?.onTwitterResult(it) }
            // Runs whether or not the exchange succeeded, so the listener is called before the
            // dialog closes and is not called on failure.
            dismissAllowingStateLoss()
        }
    }
}
