/*
 * Context helpers for clipboard, notification settings and status, screen size, dark theme,
 * connectivity and toasts. screenWidth and screenHeight each run the full size measurement, and
 * services fetched with !! throw if the system does not provide them.
 */
package app.common.util

import android.app.NotificationManager
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.os.Build
import android.provider.Settings
import android.view.WindowInsets
import android.view.WindowManager
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.core.content.getSystemService
import wrappers.ContextHolder

fun Context.copyToClipboard(text: String) {
    // Without a clipboard service the text is dropped silently; the clip gets an empty label.
    val clipboard = getSystemService<ClipboardManager>() ?: return
    clipboard.setPrimaryClip(ClipData.newPlainText("", text))
}

fun Context.createAppNotificationSettingsIntent(): Intent {
    return Intent().apply {
        action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
        // The package goes under both the plain "app_package"/"app_uid" keys and
        // Settings.EXTRA_APP_PACKAGE, so a settings screen reading either set finds the app.
        putExtra("app_package", packageName)
        putExtra("app_uid", applicationInfo.uid)
        putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
    }
}

val Context.screenHeight: Int
    get() = getScreenSize().second

// Returns the usable screen size as (width, height).
fun Context.getScreenSize(): Pair<Int, Int> {
    val windowManager: WindowManager = getSystemService()!!
    // From Android R the window bounds lose the system-bar insets: width loses the left and right
    // insets, height only the bottom one.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        windowManager.currentWindowMetrics.run {
            val insets = windowInsets.getInsetsIgnoringVisibility(WindowInsets.Type.systemBars())
            bounds.width() - insets.left - insets.right to bounds.height() - insets.bottom
        }
    } else {
        android.graphics.Point().run {
            windowManager.defaultDisplay.getSize(this)
            x to y
        }
    }
}

val Context.screenWidth: Int
    get() = getScreenSize().first

val Context.areNotificationsEnabled: Boolean
    get() = getSystemService<NotificationManager>()?.areNotificationsEnabled().orFalse()

fun Context.unwrapContext(): Context {
    var current: Context = this
    // Only one ContextHolder.Wrapper layer is removed; any other context comes back unchanged.
    if (current is ContextHolder.Wrapper) {
        current = current.baseContext
    }
    return current
}

val Context.isDarkTheme: Boolean
    get() {
        // Keeps only the night bits of uiMode, so both UNDEFINED and NO count as not dark.
        val flags = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        return flags == Configuration.UI_MODE_NIGHT_YES
    }

val Context.isOnline: Boolean
    get() {
        val connectivityManager = getSystemService<ConnectivityManager>()!!
        return connectivityManager.isActiveNetworkConnected
    }

/**
 * Online means the active network reports any capabilities at all; no capability such as internet
 * access is checked, and no active network gives false.
 */
private val ConnectivityManager.isActiveNetworkConnected: Boolean
    get() = getNetworkCapabilities(activeNetwork) != null

/**
 * Toast.makeText needs a thread with a Looper, normally the main thread.
 */
fun Context.showToast(@StringRes messageId: Int, duration: Int = Toast.LENGTH_SHORT) {
    Toast.makeText(this, messageId, duration).show()
}

fun Context.showToast(message: String, duration: Int = Toast.LENGTH_SHORT) {
    Toast.makeText(this, message, duration).show()
}

// The same two checks in the form that takes the context as an argument.
@JvmName("isOnlineFor")
fun isOnline(context: Context): Boolean = context.isOnline

@JvmName("areNotificationsEnabledFor")
fun areNotificationsEnabled(context: Context): Boolean = context.areNotificationsEnabled
