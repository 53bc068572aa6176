/*
 * Holds the language picker's state for LanguageSettingFragment, built through assisted injection
 * because the starting language is only known at runtime. provideFactory wraps the assisted
 * factory for viewModels. The mutable selectedLanguage is read back by the fragment on dismiss,
 * and selectedIndex locates it in the fixed languages list.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.ownerfanclub

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import base.BaseViewModel
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import app.locale.AppLanguage
import app.account.api.OwnerLorderioState

class SettingSiteLanguageViewModel @AssistedInject constructor(
        userAppModel: OwnerLorderioState,
        @Assisted selectedLanguage: AppLanguage
) : BaseViewModel() {
    var selectedLanguage: AppLanguage = selectedLanguage
    /**
     * Computed once at construction from the starting language (Thai only when it is that one);
     * it is not rebuilt when selectedLanguage changes.
     */
    val languages = AppLanguage.filterAvailable(false, this.selectedLanguage)
    /**
     * Recomputed on every read; with languages [X, Y] and Y selected it gives 1, and -1 if the
     * language is not in the list.
     */
    val selectedIndex: Int
        get() = languages.indexOf(selectedLanguage)

    @dagger.assisted.AssistedFactory
    interface AssistedFactory {
        fun create(language: AppLanguage): SettingSiteLanguageViewModel
    }

    companion object {
        /**
         * Ignores modelClass and always builds a SettingSiteLanguageViewModel, so the unchecked
         * cast holds only when that class is requested.
         */
        fun provideFactory(
                assistedFactory: AssistedFactory,
                language: AppLanguage): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return assistedFactory.create(language) as T
            }
        }
    }

}
