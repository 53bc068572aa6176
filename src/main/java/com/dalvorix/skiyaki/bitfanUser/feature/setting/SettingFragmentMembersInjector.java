/*
 * Static setters that store each given dependency directly in a field of a
 * SettingLanguageFragment, which must be visible within this package.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.setting;

public abstract class SettingFragmentMembersInjector {
  public static void injectSettingViewModelFactory(SettingLanguageFragment instance,
      SettingAppLanguageViewModel.AssistedFactory settingViewModelFactory) {
    // Plain assignment with no null check; calling it again overwrites the earlier value.
    instance.assistedFactory = settingViewModelFactory;
  }

  public static void injectSettingsStore(SettingLanguageFragment instance,
      app.core.LanguagePreferences settingsLanguage) {
    instance.languageUtil = settingsLanguage;
  }

  public static void injectSettingsSession(SettingLanguageFragment instance,
      app.intents.HomeIntentFactory settingsSession) {
    instance.splashDirections = settingsSession;
  }
}
