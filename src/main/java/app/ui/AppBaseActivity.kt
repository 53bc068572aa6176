package app.ui

import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.a0_2
import androidx.lifecycle.viewmodel.CreationExtras
import app.article.list.EdgeToEdgeHelper
import app.common.res.StringRes
import app.common.util.isTrue
import app.core.LanguagePreferences
import app.currency.LocaleContextWrapper
import app.di.ProviderLookup
import app.dialogs.ProgressDialog
import app.errors.NetworkErrorDialog
import app.provider.ConfigProvider
import extensions.showMessageDialog

abstract class AppBaseActivity : AppCompatActivity() {

    protected lateinit var languageUtil: LanguagePreferences
    lateinit var edgeToEdgeViewApplier: EdgeToEdgeHelper

    /** The injected edge-to-edge helper under the other names the screens read it by. */
    val edgeToEdgeHelper: EdgeToEdgeHelper get() = edgeToEdgeViewApplier

    fun edgeToEdgeHelper(): EdgeToEdgeHelper = edgeToEdgeViewApplier
    private var started = false
    private var loadingDialog: ProgressDialog? = null
    private var firstStart = true
    private var firstResume = true

    open fun onCreated(savedInstanceState: Bundle?) {}

    /** The screen's content (layout, views, observers), set up from [onCreate] after [onCreated]. */
    open fun onCreateContent(savedInstanceState: Bundle?) {}

    open fun onStarted(firstStart: Boolean) {}

    open fun onFirstResumed(firstResume: Boolean) {}

    open fun onStopped() {}

    /** Called from [onWindowFocusChanged] each time the window gains or loses focus. */
    open fun onWindowFocusUpdated(hasFocus: Boolean) {}

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        onWindowFocusUpdated(hasFocus)
    }

    // ComponentActivity's members under the coded names that the Hilt activity bases call and
    // override: E0 adds a context listener, r() is the default view model factory, s() its extras.
    fun E0(listener: e.b_2) = addOnContextAvailableListener { listener.a(it) }

    open fun r(): a0_2.c_2 = a0_2.c_2.of(super.defaultViewModelProviderFactory)

    fun s(): CreationExtras = defaultViewModelCreationExtras

    // The extras that the Hilt activity bases hand to their saved-state holder on create.
    fun getStateRegistry(): CreationExtras = defaultViewModelCreationExtras

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory get() = r()

    /**
     * Dismisses any dialog still showing first, so only one progress dialog is tracked at a time.
     */
    fun showProgress(message: String) {
        loadingDialog?.dismiss()
        loadingDialog = ProgressDialog(this, message).also {
            it.show()
        }
    }

    open fun showNetworkErrorDialog(message: String = "", event: () -> Unit = {}) {
        NetworkErrorDialog(this, message, event).show()
    }

    /** Called after an error dialog of [showErrorDialog] is dismissed. */
    open fun onErrorDismissed() {}

    /** Shows [message] in an error dialog; on dismissal [onDismiss] runs, then [onErrorDismissed]. */
    fun showErrorDialog(message: String?, onDismiss: () -> Unit = {}) {
        showMessageDialog(message.orEmpty()) {
            onDismiss()
            onErrorDismissed()
        }
    }

    /** Shows [message] in a message dialog; [event] runs when it is closed. */
    fun showMessage(message: String, event: () -> Unit = {}) = showMessageDialog(message, event)

    fun displayMessage(message: String) = showMessageDialog(message)

    fun showDefaultProgress() {
        showProgress(getString(StringRes.defaultProgressMessage))
    }

    /**
     * Runs before onCreate, so languageUtil is set here and the base context carries its locale
     * before any resource lookup.
     */
    override fun attachBaseContext(newBase: Context) {
        languageUtil =
            ProviderLookup.get(newBase, ConfigProvider::class.java).getConfig()
        super.attachBaseContext(
            LocaleContextWrapper.wrap(
                newBase,
                languageUtil.getLocale()
            )
        )
    }

    /**
     * When this fun is called, languageUtil object is already initialized
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onCreated(savedInstanceState)
        onCreateContent(savedInstanceState)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back is consumed only when the last fragment is an AppBaseFragment whose
            // onBackPressed returns true.
            val isInterupt = getCurrentFragment()?.onBackPressed().isTrue
            if (isInterupt) {
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    final override fun onResume() {
        super.onResume()
        // The flag is passed before it is cleared, so only this instance's first resume sees true.
        onFirstResumed(firstResume)
        firstResume = false
    }

    final override fun onStart() {
        super.onStart()
        started = true
        onStarted(firstStart)
        firstStart = false
    }

    final override fun onStop() {
        super.onStop()
        started = false
        onStopped()
    }

    open fun getCurrentFragment(): AppBaseFragment? {
        // Only the most recently added fragment is checked; any other fragment type gives null.
        return supportFragmentManager.fragments.lastOrNull() as? AppBaseFragment
    }

    fun dismissProgress() {
        if (loadingDialog != null) loadingDialog?.dismiss()
    }

    /** Hides the system bars while a step covers the screen (the tip sheet's store purchase); [exitFullscreen] shows them again. */
    fun enterFullscreen() =
        WindowCompat.getInsetsController(window, window.decorView).hide(WindowInsetsCompat.Type.systemBars())

    fun exitFullscreen() =
        WindowCompat.getInsetsController(window, window.decorView).show(WindowInsetsCompat.Type.systemBars())
}
