/*
 * Static helpers that store an assisted view-model factory and a HomeRouter directly into a
 * LoginEmailActivity's fields, with plain assignment and no checks.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.login;

import app.account2.HomeRouter;

public abstract class LoginEmailActivityInjector {

    /**
     * Overwrites any existing value on each call.
     */
    public static void injectPresenter(LoginEmailActivity activity, LoginEmailViewModel.AssistedFactory assistedFactory){
        activity.assistedFactory = assistedFactory;
    }

    public static void injectViewModelFactory(LoginEmailActivity activity, HomeRouter launchInroActivityManager){
        activity.launchInroActivityManager = launchInroActivityManager;
    }
}
