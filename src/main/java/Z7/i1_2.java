package Z7;

import app.account.api.OwnerLorderioState;
import com.dalvorix.skiyaki.bitfanUser.feature.ownerfanclub.ChannelSettingActivity;

/** Hilt's members injector of ChannelSettingActivity: a(activity, state) sets its injected userAppModel. */
public final class i1_2 {
    private i1_2() {}

    public static void a(ChannelSettingActivity activity, OwnerLorderioState userAppModel) {
        activity.userAppModel = userAppModel;
    }
}
