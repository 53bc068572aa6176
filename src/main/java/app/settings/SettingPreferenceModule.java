/*
 * Field injection helper that assigns the given AddressViewModel directly to the fragment's
 * viewModel field.
 */
package app.settings;

import com.dalvorix.skiyaki.bitfanUser.feature.setting.SettingFragment;

public abstract class SettingPreferenceModule {
   public static void injectAddressViewModel(SettingFragment fragment, AddressViewModel addressViewModel) {
      fragment.viewModel = addressViewModel;
   }
}
