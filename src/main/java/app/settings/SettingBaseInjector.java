/*
 * Declares a single member-injection entry point for an EmailSettingFragment instance.
 */
package app.settings;

import com.dalvorix.skiyaki.bitfanUser.feature.setting.EmailSettingFragment;

public interface SettingBaseInjector {
   void injectEmailSettingFragment(EmailSettingFragment fragment);
}
