/*
 * Copies two provided values into fields of GalvaTroOwnerEventActivity by direct assignment, one
 * static method for each field, with no ordering needed between the two calls.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.galvatro;

import app.account.api.OwnerLorderioState;

/**
 * Static setters that fill the injected fields of GalvaTroOwnerEventActivity.
 */
public abstract class GalvaTroOwnerEventActivityInjector {
    public static void injectFirstDependency(GalvaTroOwnerEventActivity instance, GalvaTroOwnerEventViewModel.AssistedFactory value) {
        // A null instance throws NullPointerException, and a null value is stored unchanged with
        // no check.
        instance.assistedFactory = value;
    }

    public static void injectSecondDependency(GalvaTroOwnerEventActivity instance, OwnerLorderioState value) {
        instance.userAppModel = value;
    }
}
