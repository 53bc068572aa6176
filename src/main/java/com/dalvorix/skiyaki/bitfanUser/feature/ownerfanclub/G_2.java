package com.dalvorix.skiyaki.bitfanUser.feature.ownerfanclub;

import app.account.api.OwnerLorderioState;

/** Hilt's members injector of {@link LanguageSettingFragment}: static setters of its injected fields. */
public final class G_2 {
    private G_2() {}

    public static void a(LanguageSettingFragment fragment, SettingSiteLanguageViewModel.AssistedFactory assistedFactory) {
        fragment.assistedFactory = assistedFactory;
    }

    public static void b(LanguageSettingFragment fragment, OwnerLorderioState userAppModel) {
        fragment.userAppModel = userAppModel;
    }
}
