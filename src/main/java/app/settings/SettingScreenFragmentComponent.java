/*
 * Declares a single member-injection entry point for a SettingFragment2 instance.
 */
package app.settings;

import com.dalvorix.skiyaki.bitfanUser.feature.setting.SettingFragment2;

public interface SettingScreenFragmentComponent {
   void injectSettingFragment2(SettingFragment2 fragment);
}
