package Z7;

import app.account.api.OwnerLorderioState;
import app.account2.InstagramAuthViewModel;
import app.account2.YoutubeAuthViewModel;
import com.dalvorix.skiyaki.bitfanUser.feature.ownerfanclub.SnsLinkActivity;

/** Hilt's members injector of SnsLinkActivity: sets its injected instagram and youtube auth view models and user model. */
public final class F3_2 {
    private F3_2() {}

    public static void a(SnsLinkActivity activity, InstagramAuthViewModel instagramAuthViewModel) {
        activity.instagramAuthViewModel = instagramAuthViewModel;
    }

    public static void b(SnsLinkActivity activity, OwnerLorderioState userAppModel) {
        activity.userAppModel = userAppModel;
    }

    public static void c(SnsLinkActivity activity, YoutubeAuthViewModel youtubeAuthViewModel) {
        activity.youtubeAuthViewModel = youtubeAuthViewModel;
    }
}
