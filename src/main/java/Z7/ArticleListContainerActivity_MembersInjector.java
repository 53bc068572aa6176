/*
 * Two static setters that write dependencies straight into the activity's fields. Each touches
 * only its own field, so they can run in either order, and a repeat call simply overwrites the
 * earlier value.
 */
package Z7;

import app.account.api.OwnerLorderioState;
import app.article3.LorderioActivityLauncher;
import com.dalvorix.skiyaki.bitfanUser.feature.ownerfanclub.ArticleListContainerActivity;

/**
 * Hilt's members injector of ArticleListContainerActivity: injectAddArticleBottomSheet(activity, launcher) sets its injected
 * addArticleBottomSheet, injectUserAppModel(activity, state) its userAppModel.
 */
public final class ArticleListContainerActivity_MembersInjector {
    private ArticleListContainerActivity_MembersInjector() {}

    /**
     * The activity sits in another package, so the field written here has to stay public there.
     */
    public static void injectAddArticleBottomSheet(ArticleListContainerActivity activity, LorderioActivityLauncher addArticleBottomSheet) {
        activity.addArticleBottomSheet = addArticleBottomSheet;
    }

    public static void injectUserAppModel(ArticleListContainerActivity activity, OwnerLorderioState userAppModel) {
        activity.userAppModel = userAppModel;
    }
}
