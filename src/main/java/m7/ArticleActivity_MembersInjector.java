/*
 * Sets ArticleActivity's injected fields one at a time, each through a static method that the
 * graph calls with the matching dependency. The fields are written directly, so ArticleActivity,
 * which lives in another package, must keep them public and non-final. Field names do not follow
 * their types: lorderioDirections holds OwnerIntents, and pushMessageReceiverManagerFactory holds
 * a NavigationHelper. A renamed field needs its inject method renamed with it.
 */
package m7;

import app.account.api.OwnerLorderioState;
import app.account2.ChatNavigator;
import app.account2.NavigationHelper;
import app.contract.BitfanHostProvider;
import app.currency.WebSessionCookies;
import app.intents.OwnerIntents;
import com.dalvorix.skiyaki.bitfanUser.feature.article.ArticleActivity;

/**
 * Hilt's members injector of ArticleActivity: each static setter (inject + field name) sets one injected field (appCookie,
 * bitfanHostProvider, lorderioDirections, launchActivityViewModelManager, pushMessageReceiverManagerFactory,
 * userAppModel).
 */
public final class ArticleActivity_MembersInjector {
    /**
     * Only the static setters are used, so no instance exists.
     */
    private ArticleActivity_MembersInjector() {}

    public static void injectAppCookie(ArticleActivity activity, WebSessionCookies appCookie) {
        // Stored as given, with no null check.
        activity.appCookie = appCookie;
    }

    public static void injectBitfanHostProvider(ArticleActivity activity, BitfanHostProvider bitfanHostProvider) {
        activity.bitfanHostProvider = bitfanHostProvider;
    }

    public static void injectLorderioDirections(ArticleActivity activity, OwnerIntents lorderioDirections) {
        activity.lorderioDirections = lorderioDirections;
    }

    public static void injectLaunchActivityViewModelManager(ArticleActivity activity, ChatNavigator launchActivityViewModelManager) {
        activity.launchActivityViewModelManager = launchActivityViewModelManager;
    }

    public static void injectPushMessageReceiverManagerFactory(ArticleActivity activity, NavigationHelper pushMessageReceiverManagerFactory) {
        activity.pushMessageReceiverManagerFactory = pushMessageReceiverManagerFactory;
    }

    public static void injectUserAppModel(ArticleActivity activity, OwnerLorderioState userAppModel) {
        activity.userAppModel = userAppModel;
    }
}
