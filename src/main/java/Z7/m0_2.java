package Z7;

import app.account.api.OwnerLorderioState;
import com.dalvorix.skiyaki.bitfanUser.feature.ownerfanclub.ArticleEditorActivity;

/** Hilt's members injector of ArticleEditorActivity: a(activity, state) sets its injected userAppModel. */
public final class m0_2 {
    private m0_2() {}

    public static void a(ArticleEditorActivity activity, OwnerLorderioState userAppModel) {
        activity.userAppModel = userAppModel;
    }
}
