/*
 * Declares a single member-injection entry point for a SettingNotificationActivity instance.
 */
package app.settings;

import com.dalvorix.skiyaki.bitfanUser.feature.setting.SettingNotificationActivity;

public interface SettingNotificationInjector {
   void injectSettingNotificationActivity(SettingNotificationActivity activity);
}
