/*
 * A static member-injection helper: it stores the given ChatIntents in the bottom sheet's
 * loginDirections field, with no checks.
 */
package app.multiaccount.ui;

import app.intents.ChatIntents;

public abstract class HiltFragmentInjector {
    public static void injectDependency(MultiAccountBottomSheet multiAccountBottomSheet, ChatIntents chatIntents) {
        multiAccountBottomSheet.loginDirections = chatIntents;
    }
}
