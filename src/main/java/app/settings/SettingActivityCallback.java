package app.settings;

import com.dalvorix.skiyaki.bitfanUser.feature.setting.SettingActivity;

/**
 * Callback that receives a SettingActivity to bind against.
 */
public interface SettingActivityCallback {
    void bindActivity(SettingActivity activity);
}
