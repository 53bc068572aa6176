/*
 * Three independent static setters write the two auth view models and the user model into the
 * activity's public fields. Each touches only its own field, so their call order does not matter.
 */
package Z7;

import app.account.api.OwnerLorderioState;
import app.account2.InstagramAuthViewModel;
import app.account2.YoutubeAuthViewModel;
import com.dalvorix.skiyaki.bitfanUser.feature.ownerfanclub.SnsLinkActivity;

/** Hilt's members injector of SnsLinkActivity: sets its injected instagram and youtube auth view models and user model. */
public final class SnsLinkActivity_MembersInjector {
    private SnsLinkActivity_MembersInjector() {}

    /**
     * Only the reference is stored, so the activity uses the very object the caller passed, not a
     * copy.
     */
    public static void injectInstagramAuthViewModel(SnsLinkActivity activity, InstagramAuthViewModel instagramAuthViewModel) {
        activity.instagramAuthViewModel = instagramAuthViewModel;
    }

    public static void injectUserAppModel(SnsLinkActivity activity, OwnerLorderioState userAppModel) {
        activity.userAppModel = userAppModel;
    }

    public static void injectYoutubeAuthViewModel(SnsLinkActivity activity, YoutubeAuthViewModel youtubeAuthViewModel) {
        activity.youtubeAuthViewModel = youtubeAuthViewModel;
    }
}
