/*
 * Field injection helper that assigns the given UserProfileViewModel directly to the fragment's
 * viewModel field.
 */
package app.settings;

import com.dalvorix.skiyaki.bitfanUser.feature.setting.SettingFragment2;

public abstract class SettingFragmentModule {
   public static void injectUserProfileViewModel(SettingFragment2 fragment, UserProfileViewModel userProfileViewModel) {
      fragment.viewModel = userProfileViewModel;
   }
}
