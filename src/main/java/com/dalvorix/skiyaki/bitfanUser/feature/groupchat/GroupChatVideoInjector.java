package com.dalvorix.skiyaki.bitfanUser.feature.groupchat;

import common.AppFactory;

/**
 * Static helpers that assign the activity's appFactory and assistedFactory fields; neither checks
 * for null.
 */
public abstract class GroupChatVideoInjector {
    public static void setPresenter(GroupChatVideoActivity activity, AppFactory factory) {
        activity.appFactory = factory;
    }

    public static void setLauncher(GroupChatVideoActivity activity, GroupChatVideoViewModel.Factory factory) {
        activity.assistedFactory = factory;
    }
}
