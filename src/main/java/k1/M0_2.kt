/*
 * Sets a window's status bar colour and its icon shade. The colour is written straight to the
 * window, and the shade goes through one insets controller.
 */
package k1

import android.view.View
import android.view.Window
import androidx.core.view.WindowInsetsControllerCompat

/**
 * The status bar's look under its coded name: [e] sets the bar's colour, [a] and [f] give it dark
 * (for a light bar) or light icons. Hands on to [WindowInsetsControllerCompat].
 */
@Suppress("ClassName")
class M0_2(private val window: Window, view: View) {
    /**
     * Built once per instance, so every call acts on the same window and view.
     */
    private val controller = WindowInsetsControllerCompat(window, view)

    @Suppress("DEPRECATION")
    fun e(color: Int) {
        window.statusBarColor = color
    }

    fun a(@Suppress("UNUSED_PARAMETER") color: Int) {
        controller.isAppearanceLightStatusBars = true
    }

    fun f(@Suppress("UNUSED_PARAMETER") color: Int) {
        controller.isAppearanceLightStatusBars = false
    }
}
