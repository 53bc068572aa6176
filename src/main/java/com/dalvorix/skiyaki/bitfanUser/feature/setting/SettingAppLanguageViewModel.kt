/*
 * Keeps the language the user picks on the settings screen next to the language that was in use
 * when this view model was built. The screen uses the pair to decide whether saving is needed and
 * which row to select at the start. The companion factory passes the current language into the
 * assisted-inject factory, because that value is only known where the view model is created.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.setting

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import base.BaseViewModel
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import app.locale.AppLanguage
import app.account.api.OwnerLorderioState

class SettingAppLanguageViewModel @AssistedInject constructor(
    userAppModel: OwnerLorderioState,
    @Assisted currentLanguage: AppLanguage
) : BaseViewModel() {
    private val originalLanguage: AppLanguage = currentLanguage
    /**
     * Every language, with Thai only when it is the current one.
     */
    val languages = AppLanguage.filterAvailable(false, currentLanguage)
    var selectedLanguage: AppLanguage = currentLanguage

    /**
     * This is true only while the selection differs from the starting language, so picking the
     * starting language again gives false.
     */
    fun isLanguageChanged(): Boolean = originalLanguage != selectedLanguage

    /**
     * Gives -1 when the selected language is not in languages.
     */
    fun getSelectedIndex(): Int = languages.indexOf(selectedLanguage)

    companion object {
        fun provideFactory(
            assistedFactory: AssistedFactory,
            language: AppLanguage
        ): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // The requested class is not checked, so every call returns this view model, cast
                // to T.
                return assistedFactory.create(language) as T
            }
        }
    }

    @dagger.assisted.AssistedFactory
    interface AssistedFactory {
        fun create(language: AppLanguage): SettingAppLanguageViewModel
    }
}
