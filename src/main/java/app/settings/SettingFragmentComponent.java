/*
 * Declares a member-injection entry point for a SettingFragmentInjectable instance.
 */
package app.settings;

import com.dalvorix.skiyaki.bitfanUser.feature.setting.SettingFragmentInjectable;

public interface SettingFragmentComponent {
   void injectSettingFragment(SettingFragmentInjectable fragment);
}
