/*
 * Declares a single member-injection entry point for a SettingMuteActivity instance.
 */
package app.settings;

import com.dalvorix.skiyaki.bitfanUser.feature.setting.SettingMuteActivity;

public interface SettingMuteInjector {
   void injectSettingMuteActivity(SettingMuteActivity activity);
}
