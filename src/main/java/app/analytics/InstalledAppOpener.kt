/*
 * Opens Instagram or YouTube in its installed app when the package is found, and otherwise opens
 * the site's home page in a Custom Tab through BrowserOpener. Installation is checked by asking
 * PackageManager for the package info, and launching uses the package's launch intent. Failures in
 * both steps are logged rather than thrown.
 */
package app.analytics

import android.app.Activity
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import app.common.logging.Logger
import app.common.util.isNull

object InstalledAppOpener {

    /**
     * If the package is found but has no launch intent, launchPackage does nothing and the web
     * fallback is not tried.
     */
    fun openInstagram(activity: Activity) {
        if (isInstagramInstalled(activity)) {
            openInstagramApp(activity)
        } else {
            openInstagramWeb(activity)
        }
    }

    fun openYoutube(activity: Activity) {
        if (isYoutubeInstalled(activity)) {
            openYoutubeApp(activity)
        } else {
            openYoutubeWeb(activity)
        }
    }

    /**
     * True only when the lookup returns. NameNotFoundException for an absent package, or any other
     * throwable, is logged and gives false.
     */
    fun isPackageInstalled(context: Context, packageName: String): Boolean {
        return try {
            getPackageInfoCompat(context, packageName, PackageManager.GET_ACTIVITIES)
            true
        } catch (e: Throwable) {
            Logger.log(e)
            false
        }
    }

    @Suppress("DEPRECATION")
    private fun getPackageInfoCompat(
        context: Context,
        packageName: String,
        flags: Int,
    ): PackageInfo {
        // API 33 added the PackageInfoFlags overload and deprecated the int form, hence the
        // version split and the suppression.
        return if (Build.VERSION.SDK_INT >= 33) {
            context.packageManager.getPackageInfo(
                packageName,
                PackageManager.PackageInfoFlags.of(flags.toLong())
            )
        } else {
            context.packageManager.getPackageInfo(packageName, flags)
        }
    }

    private fun isInstagramInstalled(context: Context): Boolean {
        val packageName = "com.instagram.android"
        return isPackageInstalled(context, packageName)
    }

    private fun isYoutubeInstalled(context: Context): Boolean {
        val packageName = "com.google.android.youtube"
        return isPackageInstalled(context, packageName)
    }

    private fun openInstagramApp(context: Context) {
        val packageName = "com.instagram.android"
        context.launchPackage(packageName)
    }

    private fun openYoutubeApp(context: Context) {
        val packageName = "com.google.android.youtube"
        context.launchPackage(packageName)
    }

    private fun openInstagramWeb(activity: Activity) {
        val url = "https://www.instagram.com"
        with(BrowserOpener) { activity.openCustomTab(url) }
    }

    private fun openYoutubeWeb(activity: Activity) {
        val url = "https://www.youtube.com"
        with(BrowserOpener) { activity.openCustomTab(url) }
    }

    fun Context.launchPackage(packageName: String) {
        try {
            val value = packageManager.getLaunchIntentForPackage(packageName)
            // A null launch intent, as for a package without a launcher activity, ends the call
            // quietly.
            if (value.isNull()) return
            startActivity(value)
        } catch (e: Throwable) {
            Logger.log(e)
        }
    }
}
