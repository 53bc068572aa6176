/*
 * Declares a single member-injection entry point for a SettingFragment instance.
 */
package app.settings;

import com.dalvorix.skiyaki.bitfanUser.feature.setting.SettingFragment;

public interface SettingPreferenceInjector {
   void injectSettingFragment(SettingFragment fragment);
}
