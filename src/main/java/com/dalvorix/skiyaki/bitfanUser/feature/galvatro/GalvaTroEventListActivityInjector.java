/*
 * Copies two provided values into fields of GalvaTroEventListActivity by direct assignment, with
 * one static method for each field and no shared state, so they can run in any order.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.galvatro;

import app.account.api.OwnerLorderioState;

/**
 * Static setters that fill the injected fields of GalvaTroEventListActivity.
 */
public abstract class GalvaTroEventListActivityInjector {
    public static void injectFirstDependency(GalvaTroEventListActivity instance, GalvaTroEventListViewModel.AssistedFactory value) {
        // Writes the field directly: a null instance throws NullPointerException, and a null value
        // is stored as it is.
        instance.assistedFactory = value;
    }

    public static void injectSecondDependency(GalvaTroEventListActivity instance, OwnerLorderioState value) {
        instance.userAppModel = value;
    }
}
