package m7;

import app.account.api.OwnerLorderioState;
import app.account2.ChatNavigator;
import app.account2.NavigationHelper;
import app.contract.BitfanHostProvider;
import app.currency.WebSessionCookies;
import app.intents.OwnerIntents;
import com.dalvorix.skiyaki.bitfanUser.feature.article.ArticleActivity;

/**
 * Hilt's members injector of ArticleActivity: each static setter sets one injected field (a appCookie,
 * b bitfanHostProvider, c lorderioDirections, d launchActivityViewModelManager, e pushMessageReceiverManagerFactory,
 * f userAppModel).
 */
public final class J_2 {
    private J_2() {}

    public static void a(ArticleActivity activity, WebSessionCookies appCookie) {
        activity.appCookie = appCookie;
    }

    public static void b(ArticleActivity activity, BitfanHostProvider bitfanHostProvider) {
        activity.bitfanHostProvider = bitfanHostProvider;
    }

    public static void c(ArticleActivity activity, OwnerIntents lorderioDirections) {
        activity.lorderioDirections = lorderioDirections;
    }

    public static void d(ArticleActivity activity, ChatNavigator launchActivityViewModelManager) {
        activity.launchActivityViewModelManager = launchActivityViewModelManager;
    }

    public static void e(ArticleActivity activity, NavigationHelper pushMessageReceiverManagerFactory) {
        activity.pushMessageReceiverManagerFactory = pushMessageReceiverManagerFactory;
    }

    public static void f(ArticleActivity activity, OwnerLorderioState userAppModel) {
        activity.userAppModel = userAppModel;
    }
}
