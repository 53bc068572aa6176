/*
 * Sets three fields of GalvaTroReceiveActivity by direct assignment. Each static method writes
 * exactly one field, and none reads another field, so callers may invoke them in any order.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.galvatro;

import app.account.api.OwnerLorderioState;
import app.contract.AuthState;

/**
 * Static setters that fill the three injected fields of GalvaTroReceiveActivity.
 */
public abstract class GalvaTroReceiveActivityInjector {
    public static void injectFirstDependency(GalvaTroReceiveActivity instance, GalvaTroViewModel.AssistedFactory value) {
        instance.assistedFactory = value;
    }

    public static void injectSecondDependency(GalvaTroReceiveActivity instance, AuthState value) {
        // The field named flavorProvider receives the AuthState value, and it is stored without
        // any check, null included.
        instance.flavorProvider = value;
    }

    public static void injectThirdDependency(GalvaTroReceiveActivity instance, OwnerLorderioState value) {
        // A null instance throws NullPointerException here, and nothing else runs before or after
        // the assignment.
        instance.userAppModel = value;
    }
}
