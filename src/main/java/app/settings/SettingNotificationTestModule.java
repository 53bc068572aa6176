/*
 * Field injection helper that stores the given NavigationHelper in the activity's
 * pushMessageReceiverManagerFactory field, overwriting any earlier value.
 */
package app.settings;

import com.dalvorix.skiyaki.bitfanUser.feature.setting.SettingNotificationTestActivity;

import app.account2.NavigationHelper;

public abstract class SettingNotificationTestModule {
   public static void injectNavigationHelper(SettingNotificationTestActivity activity, NavigationHelper navigationHelper) {
      activity.pushMessageReceiverManagerFactory = navigationHelper;
   }
}
