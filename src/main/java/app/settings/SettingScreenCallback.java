package app.settings;

import com.dalvorix.skiyaki.bitfanUser.feature.setting.SettingTopFragment;

/**
 * Callback that receives a SettingTopFragment screen to bind against.
 */
public interface SettingScreenCallback {
    void bindScreen(SettingTopFragment screen);
}
