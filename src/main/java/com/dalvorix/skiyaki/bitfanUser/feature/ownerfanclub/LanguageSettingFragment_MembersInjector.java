/*
 * Writes LanguageSettingFragment's assistedFactory and userAppModel fields directly. Both setters
 * are static and assign whatever value they get, null included; the private constructor keeps the
 * class from being instantiated elsewhere.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.ownerfanclub;

import app.account.api.OwnerLorderioState;

/** Hilt's members injector of {@link LanguageSettingFragment}: static setters of its injected fields. */
public final class LanguageSettingFragment_MembersInjector {
    private LanguageSettingFragment_MembersInjector() {}

    public static void injectAssistedFactory(LanguageSettingFragment fragment, SettingSiteLanguageViewModel.AssistedFactory assistedFactory) {
        fragment.assistedFactory = assistedFactory;
    }

    public static void injectUserAppModel(LanguageSettingFragment fragment, OwnerLorderioState userAppModel) {
        fragment.userAppModel = userAppModel;
    }
}
