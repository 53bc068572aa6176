/*
 * Declares one callback that receives the sheet; IdentificationWebFragment calls it from its
 * inject step, passing itself.
 */
package app.groupchat;

import app.groupchat3.GroupChatOwnerListSheet;

/**
 * Callback that receives the owner's chat list sheet once it is attached (the graph's Z6.g_2.m).
 */
public interface GroupChatOwnerListSheetListener {
    void onOwnerListSheetReady(GroupChatOwnerListSheet sheet);
}
