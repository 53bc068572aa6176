package app.settings;

import com.dalvorix.skiyaki.bitfanUser.feature.setting.SettingLanguageFragment;

/**
 * Callback that receives a SettingLanguageFragment panel to bind against.
 */
public interface SettingPanelCallback {
    void bindPanel(SettingLanguageFragment panel);
}
