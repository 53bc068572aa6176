/*
 * Static helper that stores the given assisted factory into the sheet's assistedFactory field,
 * replacing any earlier value.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.groupchat;

public abstract class FieldInjector {
    public static void setHandler(GroupChatActionSheet sheet, GroupChatActionListViewModel.AssistedFactory factory) {
        sheet.assistedFactory = factory;
    }
}
