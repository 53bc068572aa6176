/*
 * Static setters for public fields of NoticeInfoMessageDetailActivity: a stores lorderioDirections
 * and b stores userAppModel. Each is a plain assignment, so a second call overwrites the earlier
 * value.
 */
package app.notice;

import com.dalvorix.skiyaki.bitfanUser.feature.notice.NoticeInfoMessageDetailActivity;

import app.account.api.OwnerLorderioState;
import app.intents.OwnerIntents;

public abstract class NoticeDetailFieldSetters {
    public static void a(NoticeInfoMessageDetailActivity activity, OwnerIntents lorderioDirections) {
        activity.lorderioDirections = lorderioDirections;
    }

    public static void b(NoticeInfoMessageDetailActivity activity, OwnerLorderioState userAppModel) {
        activity.userAppModel = userAppModel;
    }
}
