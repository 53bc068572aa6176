/*
 * Shows a web page inside a dialog fragment with a title and back button, configured by an
 * argument bundle from newInstance or createArgs that getters read back on each access.
 * onViewCreated attaches view model observers, sets up the WebView and an optional file chooser,
 * then calls startLoading. With a session, the page waits for the view model's success signal,
 * applies cookies and only then loads the URL with an Accept-Language header. File choosers keep
 * WebView's callback until a picker result answers it. Cancel and dismiss are reported to the
 * activity-scoped view model with the fragment tag.
 */
package app.dialogs

import android.app.Dialog
import android.content.DialogInterface
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.result.launch
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import base.observe
import contract.FilePickContract
import contract.ImagePickContract
import contract.VideoPickContract
import app.currency.WebSessionCookies
import dagger.hilt.android.AndroidEntryPoint
import databinding.WebDialogBinding
import javax.inject.Inject
import app.core.LanguagePreferences
import logging.Logger
import app.account2.ThemeColors
import ui.clearContentViews
import ui.createDialog
import ui.isFinishingOrDestroyed
import ui.prepareContentViews
import ui.setClickAction
import ui.showMessageDialog
import util.isNotNullOrEmpty
import util.normalize
import util.observeNonNull
import view.isEmptyUri

@AndroidEntryPoint
open class WebDialogFragment : ItemStatusBinding() {

    /**
     * Scoped to the activity, so the events posted on cancel or dismiss reach the activity's
     * collectors and outlive this fragment.
     */
    private val viewModel: WebDialogViewModel by activityViewModels()

    @Inject
    lateinit var appCookie: WebSessionCookies

    @Inject
    lateinit var languageUtil: LanguagePreferences

    private lateinit var binding: WebDialogBinding

    /**
     * Pending WebView callback, stored in onShowFileChooser and answered by whichever picker
     * handler receives the result.
     */
    private var filePathCallback: ValueCallback<Array<Uri>>? = null

    private val imageContract = ImagePickContract()
    /**
     * The three launchers are registered in property initializers because
     * registerForActivityResult has to run before the fragment is created.
     */
    private val imageLauncher =
        registerForActivityResult(imageContract) { handleImageResult(it) }

    private val videoContract = VideoPickContract()
    private val videoLauncher =
        registerForActivityResult(videoContract) { handleVideoResult(it) }

    private val fileContract = FilePickContract()
    private val fileLauncher =
        registerForActivityResult(fileContract) { handleFileResult(it) }

    /**
     * requireArguments throws when no bundle was set, so instances must carry the bundle from
     * createArgs; a missing string key reads as "".
     */
    private val sessionDomain: String
        get() = requireArguments().getString("session_domain").orEmpty()

    private val title: String
        get() = requireArguments().getString("title").orEmpty()

    private val url: String
        get() = requireArguments().getString("url").orEmpty()

    private val isUseSelectImage: Boolean
        get() = requireArguments().getBoolean("use_select_image").normalize()

    private val isUseSession: Boolean
        get() = requireArguments().getBoolean("use_session")

    companion object {
        fun newInstance(
            title: String,
            url: String,
            useSession: Boolean = false,
            sessionDomain: String = "",
            useSelectImage: Boolean = false
        ): WebDialogFragment {
            return WebDialogFragment().apply {
                arguments = createArgs(title, url, useSession, sessionDomain, useSelectImage)
            }
        }


        // Keys must match the ones read by the getters above; a missing use_session or
        // use_select_image key reads back as false.
        fun createArgs(
            title: String,
            url: String,
            useSession: Boolean,
            sessionDomain: String = "",
            useSelectImage: Boolean
        ): Bundle = bundleOf(
            "title" to title,
            "url" to url,
            "use_session" to useSession,
            "session_domain" to sessionDomain,
            "use_select_image" to useSelectImage,
        )
    }

    /**
     * In session mode nothing loads here; loadUrl runs later from onSessionReady once successFlow
     * fires.
     */
    private fun startLoading() {
        if (isUseSession) {
            viewModel.requestSession()
        } else {
            loadUrl()
        }
    }

    private fun loadUrl() {
        val headers = mapOf("Accept-Language" to languageUtil.getLanguageCode())
        binding.webView.loadUrl(url, headers)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        Logger.d("WebDialogFragment url=[$url]")
        binding = WebDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Subclass hook: returning true stops the WebView from loading that URL, while the default
     * false keeps navigation inside the dialog.
     */
    open fun shouldOverrideUrl(view: WebView?, url: String): Boolean {
        return false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are attached before startLoading runs at the end of this method, so they are
        // in place when requestSession reports back.
        observeViewModel()
        setupBackButton()
        binding.title.text = title
        binding.webView.setBackgroundColor(ThemeColors.colorOnPrimary)
        binding.webView.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
        }
        binding.webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                val url = request?.url?.toString()
                // A null or empty request URL skips the hook and returns false, letting the
                // WebView load normally.
                return if (url.isNotNullOrEmpty()) shouldOverrideUrl(view, url) else false
            }
        }
        // Without this chrome client, file inputs on the page get no chooser.
        if (isUseSelectImage) {
            binding.webView.webChromeClient = object : WebChromeClient() {
                override fun onShowFileChooser(
                    webView: WebView?,
                    callback: ValueCallback<Array<Uri>>?,
                    params: FileChooserParams?
                ): Boolean {
                    // The callback is kept until a picker returns; an empty result answers it
                    // with null, so WebView sees the chooser as cancelled.
                    filePathCallback = callback
                    // The first accepted MIME type picks the launcher
                    val mime = params?.acceptTypes?.firstOrNull().orEmpty()
                    when(mime) {
                        "image/*" -> imageLauncher.launch()
                        "video/*" -> videoLauncher.launch()
                        else -> fileLauncher.launch()
                    }
                    // Returning true tells WebView that the callback will be answered later by a
                    // picker handler.
                    return true
                }
            }
        }

        startLoading()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return createDialog(this)
    }

    private fun observeViewModel() {
        // Success triggers the cookie-then-load path, errors show a message dialog, and loading
        // toggles the progress views.
        viewModel.successFlow.observeNonNull(viewLifecycleOwner) {
            onSessionReady()
        }
        viewModel.errorFlow.observe(viewLifecycleOwner) {
            showMessage(it)
        }
        viewModel.loadingFlow.observeNonNull(viewLifecycleOwner) {
            toggleProgress(it)
        }
    }

    private fun onSessionReady() {
        // Cookies go on before loadUrl so whatever applyCookies sets on the WebView is in place
        // for the page request.
        appCookie.applyCookies(binding.webView, url, sessionDomain)
        loadUrl()
    }

    private fun showMessage(message: String) {
        showMessageDialog(this, message)
    }

    /**
     * requestSession drives this with true before its repository call and false after it, whether
     * that call succeeds or fails.
     */
    private fun toggleProgress(show: Boolean) {
        if (show) {
            prepareContentViews()
        } else {
            clearContentViews()
        }
    }

    private fun setupBackButton() {
        binding.backButton.setClickAction {
            dismiss()
        }
    }

    private fun handleImageResult(uri: Uri) {
        // An empty picker result is passed as null, which WebView treats as a cancelled chooser.
        filePathCallback?.onReceiveValue(if (uri.isEmptyUri()) null else arrayOf(uri))
    }

    private fun handleVideoResult(uri: Uri) {
        filePathCallback?.onReceiveValue(if (uri.isEmptyUri()) null else arrayOf(uri))
    }

    private fun handleFileResult(uri: Uri) {
        filePathCallback?.onReceiveValue(if (uri.isEmptyUri()) null else arrayOf(uri))
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // A cancel is usually followed by onDismiss, so the view model then also receives a
        // DISMISS event with the same tag.
        viewModel.postEvent(WebDialogViewModel.DialogAction.CANCEL, tag)
    }

    override fun onDismiss(dialog: DialogInterface) {
        // When the host activity is finishing or destroyed, this returns before posting DISMISS
        // and before super.onDismiss.
        if (activity.isFinishingOrDestroyed()) return
        viewModel.postEvent(WebDialogViewModel.DialogAction.DISMISS, tag)
        super.onDismiss(dialog)
    }
}
