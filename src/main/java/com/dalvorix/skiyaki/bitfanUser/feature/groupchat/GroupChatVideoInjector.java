/*
 * Static setters that write an AppLifecycleObserver into appFactory and a view-model factory into
 * assistedFactory of a GroupChatVideoActivity, each overwriting any earlier value.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.groupchat;

import app.common.res.AppLifecycleObserver;

public abstract class GroupChatVideoInjector {
    public static void setPresenter(GroupChatVideoActivity activity, AppLifecycleObserver factory) {
        activity.appFactory = factory;
    }

    public static void setLauncher(GroupChatVideoActivity activity, GroupChatVideoViewModel.Factory factory) {
        activity.assistedFactory = factory;
    }
}
