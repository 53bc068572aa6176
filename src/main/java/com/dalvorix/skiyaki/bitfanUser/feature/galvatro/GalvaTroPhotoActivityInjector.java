/*
 * Copies two provided values into fields of GalvaTroPhotoActivity by direct assignment, one static
 * method for each field, with no ordering needed between the two calls.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.galvatro;

import app.account.api.OwnerLorderioState;

/**
 * Static setters that fill the injected fields of GalvaTroPhotoActivity.
 */
public abstract class GalvaTroPhotoActivityInjector {
    public static void injectFirstDependency(GalvaTroPhotoActivity instance, GalvaTroPhotoViewModel.AssistedFactory value) {
        // A null instance throws NullPointerException, and a null value is stored unchanged with
        // no check.
        instance.assistedFactory = value;
    }

    public static void injectSecondDependency(GalvaTroPhotoActivity instance, OwnerLorderioState value) {
        instance.userAppModel = value;
    }
}
