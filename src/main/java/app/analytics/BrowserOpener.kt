package app.analytics

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.URLUtil
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import app.account2.ThemeColors
import app.common.res.StringRes
import app.common.util.isDarkTheme

object BrowserOpener {

    /** The opener under the form that callers reach it by (`BrowserOpener.instance.openCustomTab(...)`). */
    val instance: BrowserOpener get() = this

    /** [openCustomTab] in the form that takes the context as an argument. */
    @JvmName("openCustomTabIn")
    fun openCustomTab(context: Context, url: String) = context.openCustomTab(url)

    /** Opens the URL in the app that handles it (the browser or the store). */
    fun open(context: Context, url: String) {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    fun openStorePage(
        activity: Activity,
        productId: String,
    ) {
        // storeUrl is a format string filled with productId and this app's package name.
        val url = activity.getString(StringRes.storeUrl, productId, activity.packageName)
        activity.openInBrowser(url)
    }

    private fun Activity.openInBrowser(url: String) {
        val uri = Uri.parse(url)
        val intent = Intent(Intent.ACTION_VIEW, uri)
        // Throws if no activity can handle the URL; this is not caught here.
        startActivity(intent)
    }

    fun Context.openCustomTab(url: String) {
        val builder = CustomTabsIntent.Builder()
        // カスタムタブの色設定
        val colorSchemeParams = CustomTabColorSchemeParams.Builder()
            .setToolbarColor(
                if (isDarkTheme) ThemeColors.colorBackground
                else ThemeColors.colorSurface
            )
            .build()

        builder.setDefaultColorSchemeParams(colorSchemeParams)
        val customTabsIntent = builder.build()
        // Invalid URLs are silently ignored and no tab opens.
        if (URLUtil.isValidUrl(url)) customTabsIntent.launchUrl(this, Uri.parse(url))
    }
}
