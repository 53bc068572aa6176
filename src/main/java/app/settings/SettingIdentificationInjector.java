/*
 * Declares a single member-injection entry point for a SettingIdentificationActivity instance.
 */
package app.settings;

import com.dalvorix.skiyaki.bitfanUser.feature.setting.SettingIdentificationActivity;

public interface SettingIdentificationInjector {
   void injectSettingIdentificationActivity(SettingIdentificationActivity activity);
}
