/*
 * Extension functions on FragmentActivity gather common platform chores: fragment swaps,
 * navigation that finishes or clears the task, result launchers that unpack a Parcelable extra,
 * keyboard focus and visibility, edge-to-edge insets, screen size, and outbound mail, web and
 * store intents. Several helpers branch on SDK level, calling the newer API where present and a
 * deprecated one otherwise. animateContentLayout and safelyEndTransition both act on
 * getContentRoot, the first child of android.R.id.content, so they start and end the loading state
 * on the same view. registerResultLauncher and setResultWithParcelable meet through a shared key
 * string, and ActivityHelper exposes getScreenSize as a static call.
 */
package app.article.format

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Insets
import android.graphics.Point
import android.net.Uri
import android.os.Build
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.common.res.Ids
import app.common.res.StringRes
import app.common.util.isNull
import app.common.util.orFalse
import app.deeplink.DeepLink
import app.dialog.MessageDialog
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.ViewCompat
import k1.M0_2
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logging.AppLogger

fun FragmentActivity.replaceFragment(fragment: Fragment, id: Int = Ids.fragmentContainer) {
    supportFragmentManager.beginTransaction().replace(id, fragment).commit()
}

fun FragmentActivity.enableSecureFlag() {
    window.setFlags(
        WindowManager.LayoutParams.FLAG_SECURE,
        WindowManager.LayoutParams.FLAG_SECURE
    )
}

fun FragmentActivity.launchActivityWithTransition(
    targetIntent: Intent,
) {
    startActivity(targetIntent)
    finish()
    // Both animations are 0, so the finishing activity closes without an animation; on API 34+ the
    // override is registered for the close transition, while older releases use the deprecated
    // one-shot override.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
        overrideActivityTransition(
            Activity.OVERRIDE_TRANSITION_CLOSE,
            0,
            0
        )
    } else {
        @Suppress("DEPRECATION")
        overridePendingTransition(0, 0)
    }
}

/**
 * registerForActivityResult must be called before the activity reaches STARTED, so call this
 * during initialization; event fires only for RESULT_OK results that carry a Parcelable under
 * resultKey.
 */
fun FragmentActivity.registerResultLauncher(resultKey: String, event: (Parcelable) -> Unit): ActivityResultLauncher<Intent> {
    return registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        { handleParcelableResult(resultKey, event, it) }
    )
}

private fun handleParcelableResult(key: String, event: (Parcelable) -> Unit, result: ActivityResult) {
    // Cancelled results and any other result code end here without calling event.
    if (result.resultCode != Activity.RESULT_OK) return
    val intent = result.data
    val parcelable = if (intent != null) {
        if (Build.VERSION.SDK_INT >= 33) {
            intent.getParcelableExtra(key, Any::class.java) as Parcelable?
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra<Parcelable>(key)
        }
    } else {
        null
    } ?: return
    event(parcelable)
}

fun FragmentActivity.setResultWithParcelable(resultKey: String, data: Parcelable) {
    // The extra is written into this activity's own launching intent, and that same Intent is
    // returned; the key must match the one the caller gave registerResultLauncher.
    intent.putExtra(resultKey, data)
    setResult(Activity.RESULT_OK, intent)
}

/**
 * NONE mode skips synchronization, so the first access must happen on the main thread; that access
 * also calls setContentView as a side effect.
 */
fun <T : ViewBinding> FragmentActivity.bindingLazy(body: () -> T) = lazy(LazyThreadSafetyMode.NONE) {
    body().also { viewBinding -> setContentView(viewBinding.root) }
}

fun FragmentActivity.focusAndShowKeyboard(editText: EditText, delayed: Boolean = false) {
    lifecycleScope.launch {
        // Waits 200 ms when delayed is true and 100 ms otherwise before asking for focus;
        // lifecycleScope cancels the wait if the activity is destroyed.
        delay(if (delayed) 200L else 100L)
        // The soft keyboard is requested only when the view actually accepted focus.
        if (editText.requestFocus()) {
            ContextCompat.getSystemService(
                this@focusAndShowKeyboard,
                InputMethodManager::class.java
            )?.showSoftInput(
                editText,
                InputMethodManager.SHOW_IMPLICIT
            )
        }
    }
}

fun FragmentActivity.animateContentLayout() {
    getContentRoot()?.showLoading(this)
}

fun FragmentActivity.showMessageDialog(
    message: String = "",
    event: () -> Unit = {},
) {
    MessageDialog(this, message, event).show()
}

fun FragmentActivity.launchActivityAndFinish(intent: Intent, finishAll: Boolean) {
    startActivity(intent)
    // If the activity is already finishing once the next one starts, neither finish call is made
    // again.
    if (isFinishing) return
    if (finishAll) {
        // finishAffinity closes this activity and those below it in the task that share its
        // affinity.
        finishAffinity()
    } else {
        finish()
    }
}

fun FragmentActivity.startActivityClearingTask(nextIntent: Intent) {
    // Copies the current intent's data URI onto the next intent, replacing any data it held.
    nextIntent.data = intent.data
    // CLEAR_TOP removes activities above an existing instance of the target, and SINGLE_TOP hands
    // the intent to that instance's onNewIntent instead of creating a new one.
    nextIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
    startActivity(nextIntent)
}

fun FragmentActivity.startActivityClearingTask(cls: Class<*>) {
    startActivityClearingTask(Intent(this, cls))
}

fun FragmentActivity.setKeyboardToggleListener(onKeyboardToggleAction: (Boolean) -> Unit) {
    // Without a content view no listener is installed; once added here, the listener stays
    // attached.
    val contentView = this.findViewById<View>(android.R.id.content) ?: return
    val listener = KeyboardVisibilityListener(contentView, onKeyboardToggleAction)
    contentView.viewTreeObserver.addOnGlobalLayoutListener(listener)
}
/// edge to edge
fun FragmentActivity.setupEdgeToEdge(view: View = window.decorView) {
    val window = window
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        window.setDecorFitsSystemWindows(false)
        // On API 30+ only the bottom padding changes, set to the system-bar inset regardless of
        // bar visibility; the other sides keep their current padding, and the insets are returned
        // unconsumed so child views still get them.
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, compatInsets ->
            compatInsets.toWindowInsets()?.getInsetsIgnoringVisibility(
                WindowInsets.Type.systemBars()
            )?.let {
                v.setPadding(v.paddingLeft, v.paddingTop, v.paddingRight, it.bottom)
            }
            compatInsets
        }
    } else {
        // Before API 30 the layout flags let content extend under the system bars, and no padding
        // is adjusted.
        @Suppress("DEPRECATION")
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
    }
}

fun FragmentActivity.setStatusBarAppearance(
    isLight: Boolean,
    appearanceColor: Int,
    backgroundColor: Int,
) {
    M0_2(window, window.decorView).run {
        // backgroundColor is always applied first; isLight then picks which of the two calls
        // receives appearanceColor.
        e(backgroundColor)
        if (isLight) {
            a(appearanceColor)
        } else {
            f(appearanceColor)
        }
    }
}

fun FragmentActivity.getScreenSize(fullSize: Boolean): Point {
    val windowManager = this.windowManager
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        if (fullSize) {
            Point(
                windowManager.currentWindowMetrics.bounds.width(),
                windowManager.currentWindowMetrics.bounds.height()
            )
        } else {
            // The usable size subtracts, per side, the larger of the navigation-bar inset and the
            // cutout safe inset: bounds 1080x2400 with a 126 px bottom bar and an 80 px top cutout
            // give 1080x2194.
            val windowInsets = windowManager.currentWindowMetrics.windowInsets
            var insets = windowInsets.getInsets(WindowInsets.Type.navigationBars())
            windowInsets.displayCutout?.let { cutout ->
                val different = Insets.of(
                    cutout.safeInsetLeft,
                    cutout.safeInsetTop,
                    cutout.safeInsetRight,
                    cutout.safeInsetBottom
                )
                // Insets.max works per side, so a bar and a cutout on the same edge are counted
                // once.
                insets = Insets.max(insets, different)
            }
            val insetsWidth = insets.right + insets.left
            val insetsHeight = insets.top + insets.bottom
            Point(
                windowManager.currentWindowMetrics.bounds.width() - insetsWidth,
                windowManager.currentWindowMetrics.bounds.height() - insetsHeight
            )
        }
    } else {
        Point().apply {
            if (fullSize) {
                // getRealSize reports the whole display, while getSize below leaves out system
                // decorations.
                @Suppress("DEPRECATION")
                windowManager.defaultDisplay.getRealSize(this)

            } else {
                @Suppress("DEPRECATION")
                windowManager.defaultDisplay.getSize(this)
            }
        }
    }
}

fun FragmentActivity.safelyEndTransition() {
    try {
        getContentRoot()?.removeLoading()
    } catch (e: Throwable) {
        // Any failure while removing the loading state is passed to AppLogger.e instead of
        // crashing.
        AppLogger.e(e)
    }
}

fun FragmentActivity.hideKeyboardAndFinish() {
    hideKeyboard()
    finish()
}

fun FragmentActivity.asFragmentActivity() = this
fun FragmentActivity.asContext() = this as Context
fun FragmentActivity?.isFinishingOrDestroyed() = (this?.isActive()?.not()).orFalse()
fun FragmentActivity.asLifecycleOwner() = this as LifecycleOwner
/**
 * Returns null when the content frame or its first child is not a ViewGroup, and both loading
 * helpers then do nothing.
 */
private fun FragmentActivity.getContentRoot() =
    (this.findViewById<View>(android.R.id.content) as? ViewGroup)?.getChildAt(0) as? ViewGroup

fun FragmentActivity.parseIntentData() = DeepLink.parse(intent.data)
fun FragmentActivity.isActive(): Boolean = !isFinishing && !isDestroyed
fun FragmentActivity.hideKeyboard() {
    // With no focused view there is no window token to hide, so nothing happens.
    val view = currentFocus ?: return
    ContextCompat.getSystemService(this, InputMethodManager::class.java)
        ?.hideSoftInputFromWindow(view.windowToken, 0)
    view.clearFocus()
}

/**
 * Any orientation other than portrait, including undefined, counts as landscape.
 */
fun FragmentActivity.isLandscape(): Boolean = !isPortrait()
fun FragmentActivity.isPortrait(): Boolean = resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
fun FragmentActivity.sendEmail(mail: String) {
    val sendEmail = Intent(Intent.ACTION_SENDTO)
    sendEmail.data = Uri.parse("mailto:")
    sendEmail.putExtra(Intent.EXTRA_EMAIL, arrayOf(mail))
    // When no installed app handles mailto, the call returns without starting anything.
    if (sendEmail.resolveActivity(packageManager).isNull()) return
    startActivity(sendEmail)
}

fun FragmentActivity.openWebsite() {
    val link = Uri.parse(getString(StringRes.websiteLink))
    startActivity(Intent(Intent.ACTION_VIEW, link))
}

/**
 * @param packageName when empty, the current app's package name is used.
 */
fun FragmentActivity.openStoreListing(packageName: String = "") {
    // storeListingFormat is filled with the given package name, or with this app's own package
    // when the argument is empty.
    val uri = getString(StringRes.storeListingFormat, packageName.ifEmpty { getPackageName() })
    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(uri)))
}

/** [getScreenSize] under the class name that its Java-style callers use (`ActivityHelper.getScreenSize(activity, true)`). */
object ActivityHelper {
    @JvmStatic
    fun getScreenSize(activity: FragmentActivity, fullSize: Boolean): Point = activity.getScreenSize(fullSize)
}
