/*
 * Sets three fields of GalvaTroPublishActivity by direct assignment. Each static method writes
 * exactly one field, and none reads another field, so callers may invoke them in any order.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.galvatro;

import app.account.api.OwnerLorderioState;
import app.contract.AuthState;

/**
 * Static setters that fill the three injected fields of GalvaTroPublishActivity.
 */
public abstract class GalvaTroPublishActivityInjector {
    public static void injectFirstDependency(GalvaTroPublishActivity instance, GalvaTroPublishViewModel.AssistedFactory value) {
        instance.assistedFactory = value;
    }

    public static void injectSecondDependency(GalvaTroPublishActivity instance, AuthState value) {
        // The field named flavorProvider receives the AuthState value, and it is stored without
        // any check, null included.
        instance.flavorProvider = value;
    }

    public static void injectThirdDependency(GalvaTroPublishActivity instance, OwnerLorderioState value) {
        // A null instance throws NullPointerException here, and nothing else runs before or after
        // the assignment.
        instance.userAppModel = value;
    }
}
