package Aa;

import app.intents.ChatIntents;
import com.dalvorix.skiyaki.bitfanUser.ui.other.TopActivity;

/** Hilt's members injector of TopActivity: a(activity, directions) sets its login directions. */
public final class e_2 {
    private e_2() {}

    public static void a(TopActivity activity, ChatIntents loginDirections) {
        activity.loginDirections = loginDirections;
    }
}
