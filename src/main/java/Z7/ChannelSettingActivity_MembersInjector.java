/*
 * A single static setter stores the given state object in the activity's field, with no copy and
 * no check; a null argument is stored as null.
 */
package Z7;

import app.account.api.OwnerLorderioState;
import com.dalvorix.skiyaki.bitfanUser.feature.ownerfanclub.ChannelSettingActivity;

/** Hilt's members injector of ChannelSettingActivity: injectUserAppModel(activity, state) sets its injected userAppModel. */
public final class ChannelSettingActivity_MembersInjector {
    private ChannelSettingActivity_MembersInjector() {}

    public static void injectUserAppModel(ChannelSettingActivity activity, OwnerLorderioState userAppModel) {
        activity.userAppModel = userAppModel;
    }
}
