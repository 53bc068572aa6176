/*
 * Declares a single member-injection entry point for a SettingNotificationTestActivity instance.
 */
package app.settings;

import com.dalvorix.skiyaki.bitfanUser.feature.setting.SettingNotificationTestActivity;

public interface SettingNotificationTestInjector {
   void injectSettingNotificationTestActivity(SettingNotificationTestActivity activity);
}
