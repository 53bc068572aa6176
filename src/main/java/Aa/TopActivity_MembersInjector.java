/*
 * Holds one static setter that the activity graph's injection code can call to write a ChatIntents
 * value straight into TopActivity's loginDirections field.
 */
package Aa;

import app.intents.ChatIntents;
import com.dalvorix.skiyaki.bitfanUser.ui.other.TopActivity;

/** Hilt's members injector of TopActivity: injectLoginDirections(activity, directions) sets its login directions. */
public final class TopActivity_MembersInjector {
    private TopActivity_MembersInjector() {}

    public static void injectLoginDirections(TopActivity activity, ChatIntents loginDirections) {
        activity.loginDirections = loginDirections;
    }
}
