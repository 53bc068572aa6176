package com.dalvorix.skiyaki.bitfanUser.feature.login;

import app.account2.HomeRouter;

public abstract class LoginActivityInjector {

    public static void injectPresenter(LoginActivity loginActivity, LoginViewModel.AssistedFactory assistedFactory){
        loginActivity.assistedFactory = assistedFactory;
    }

    /**
     * Despite its name, this stores the HomeRouter, not a view-model factory.
     */
    public static void injectViewModelFactory(LoginActivity loginActivity, HomeRouter launchIntroActivityManager){
        loginActivity.launchIntroActivityManager = launchIntroActivityManager;
    }
}
