/*
 * Two static setters write an assisted factory and an OwnerLorderioState directly onto fields of a
 * GalvaTroUserEventActivity.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.galvatro;

import app.account.api.OwnerLorderioState;

/**
 * Sets the injected fields of {@link GalvaTroUserEventActivity}.
 */
public abstract class GalvaTroUserEventInjector  {

    /**
     * Overwrites any earlier value; with no null check, a null argument is stored as given.
     */
    public static void injectEventHandler(GalvaTroUserEventActivity activity, GalvaTroUserEventViewModel.AssistedFactory handler) {
        activity.assistedFactory = handler;
    }

    public static void injectTalkService(GalvaTroUserEventActivity activity, OwnerLorderioState userAppModel) {
        activity.userAppModel = userAppModel;
    }
}
