/*
 * Returns a fragment's context and its fragment-scoped view models, each created by the given
 * factory only when the fragment has none of that class yet.
 */
package app.settings

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/**
 * Provides the fragment's context and its view models.
 */
class FragmentViewModels {
    fun getContext(fragment: Fragment): Context {
        // Throws IllegalStateException if the fragment is not attached.
        return fragment.requireContext()
    }

    fun getAddressViewModel(
        fragment: Fragment,
        factory: AddressViewModel.ViewModelFactory
    ): AddressViewModel {
        return ViewModelProvider(fragment, factory)[AddressViewModel::class]
    }

    fun getUserProfileViewModel(
        fragment: Fragment,
        factory: UserProfileViewModel.Factory
    ): UserProfileViewModel {
        return ViewModelProvider(fragment, factory)[UserProfileViewModel::class]
    }
}
