package com.dalvorix.skiyaki.bitfanUser.feature.broadcast;

import android.app.Activity;
import android.view.Window;

import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

/**
 * Window-level helpers for the broadcast screens.
 */
public abstract class BroadcastWindowUtils {

    /**
     * Lets the content draw behind the status and navigation bars and hides them.
     */
    public static void hideSystemBars(Activity activity) {
        applyHiddenBars(activity);
    }

    /**
     * Fits the content to the status and navigation bars again and shows them.
     */
    public static void showSystemBars(Activity activity) {
        applyShownBars(activity);
    }

    /**
     * Does nothing when the activity has no window.
     */
    private static void applyHiddenBars(Activity activity) {
        Window window = activity.getWindow();
        if (window == null) return;
        // false lets content draw behind the system bars before they are hidden.
        WindowCompat.setDecorFitsSystemWindows(window, false);
        WindowInsetsControllerCompat wic =
                new WindowInsetsControllerCompat(window, window.getDecorView());
        wic.hide(WindowInsetsCompat.Type.systemBars());
        // Sets the bars' behavior so they stay hidden except when revealed.
        wic.setSystemBarsBehavior(2);
    }

    /**
     * Does nothing when the activity has no window.
     */
    private static void applyShownBars(Activity activity) {
        Window window = activity.getWindow();
        if (window == null) return;
        // true restores fitting content inside the system bars before showing them.
        WindowCompat.setDecorFitsSystemWindows(window, true);
        WindowInsetsControllerCompat wic =
                new WindowInsetsControllerCompat(window, window.getDecorView());
        wic.show(WindowInsetsCompat.Type.systemBars());
    }
}
