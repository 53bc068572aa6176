/*
 * Assigns one dependency straight into the activity's field through a single static setter; the
 * class keeps no state and cannot be instantiated.
 */
package Z7;

import app.account.api.OwnerLorderioState;
import com.dalvorix.skiyaki.bitfanUser.feature.ownerfanclub.ArticleEditorActivity;

/** Hilt's members injector of ArticleEditorActivity: injectUserAppModel(activity, state) sets its injected userAppModel. */
public final class ArticleEditorActivity_MembersInjector {
    private ArticleEditorActivity_MembersInjector() {}

    public static void injectUserAppModel(ArticleEditorActivity activity, OwnerLorderioState userAppModel) {
        activity.userAppModel = userAppModel;
    }
}
