/*
 * Provides an AddressViewModel for a fragment, fetched from FragmentViewModels with the given
 * factory and passed through Preconditions.checkProvidesResult before it is returned.
 */
package app.settings;

import androidx.fragment.app.Fragment;

import di.provider.Preconditions;
import di.provider.ScopedProvider;

public abstract class SettingDialogFragmentModule implements ScopedProvider {

   public static AddressViewModel provideDialog(FragmentViewModels viewModels, Fragment fragment, AddressViewModel.ViewModelFactory factory) {
      AddressViewModel viewModel = viewModels.getAddressViewModel(fragment, factory);
      return Preconditions.checkProvidesResult(viewModel);
   }
}
