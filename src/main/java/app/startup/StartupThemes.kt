package app.startup

import com.dalvorix.skiyaki.bitfanUser.R

/** Themes of the start screen. */
object StartupThemes {
    /** Set by SplashActivity when it is re-entered (no system splash): the splash look. */
    val SPLASH = R.style.AppTheme_Splash
}
