package com.dalvorix.skiyaki.bitfanUser.feature.broadcast;

import android.app.Activity;
import android.view.Window;

import k1.M0_2;
import k1.l0_2;
import k1.z0_2;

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
        l0_2.b(window, false);
        M0_2 wic =
                new M0_2(window, window.getDecorView());
        wic.a(z0_2.k_2.h());
        // Sets the bars' behavior so they stay hidden except when revealed.
        wic.e(2);
    }

    /**
     * Does nothing when the activity has no window.
     */
    private static void applyShownBars(Activity activity) {
        Window window = activity.getWindow();
        if (window == null) return;
        // true restores fitting content inside the system bars before showing them.
        l0_2.b(window, true);
        M0_2 wic =
                new M0_2(window, window.getDecorView());
        wic.f(z0_2.k_2.h());
    }
}
