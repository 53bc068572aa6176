package Z7;

import app.account.api.OwnerLorderioState;
import app.article3.LorderioActivityLauncher;
import com.dalvorix.skiyaki.bitfanUser.feature.ownerfanclub.ArticleListContainerActivity;

/**
 * Hilt's members injector of ArticleListContainerActivity: a(activity, launcher) sets its injected
 * addArticleBottomSheet, b(activity, state) its userAppModel.
 */
public final class C0_2 {
    private C0_2() {}

    public static void a(ArticleListContainerActivity activity, LorderioActivityLauncher addArticleBottomSheet) {
        activity.addArticleBottomSheet = addArticleBottomSheet;
    }

    public static void b(ArticleListContainerActivity activity, OwnerLorderioState userAppModel) {
        activity.userAppModel = userAppModel;
    }
}
