/*
 * Provides a UserProfileViewModel for a fragment, fetched from FragmentViewModels with the given
 * factory and passed through Preconditions.checkProvidesResult before it is returned.
 */
package app.settings;

import androidx.fragment.app.Fragment;

import di.provider.Preconditions;
import di.provider.ScopedProvider;

public abstract class SettingViewModelFragmentModule implements ScopedProvider {

   public static UserProfileViewModel provideViewModel(FragmentViewModels viewModels, Fragment fragment, UserProfileViewModel.Factory factory) {
      UserProfileViewModel viewModel = viewModels.getUserProfileViewModel(fragment, factory);
      return Preconditions.checkProvidesResult(viewModel);
   }
}
