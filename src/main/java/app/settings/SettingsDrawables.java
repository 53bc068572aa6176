/*
 * Holds the logout icon's drawable id, copied from the app's R, for the settings screens.
 */
package app.settings;

import com.dalvorix.skiyaki.bitfanUser.R;

/** Drawables of the settings screens. */
public final class SettingsDrawables {
    private SettingsDrawables() {
    }

    public static final int ic_logout = R.drawable.settings_ic_logout;
}
