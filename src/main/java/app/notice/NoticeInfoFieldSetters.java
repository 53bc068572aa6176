/*
 * Static setters that each write one dependency into a public field of
 * NoticeInfoMessageBrowserDetailActivity, with no checks and no return value. Calling a setter
 * again replaces the earlier value.
 */
package app.notice;

import com.dalvorix.skiyaki.bitfanUser.feature.notice.NoticeInfoMessageBrowserDetailActivity;

import app.account.api.OwnerLorderioState;
import app.account2.ChatNavigator;
import app.account2.NavigationHelper;
import app.currency.WebSessionCookies;

public abstract class NoticeInfoFieldSetters {
    public static void a(NoticeInfoMessageBrowserDetailActivity activity, WebSessionCookies appCookie) {
        activity.appCookie = appCookie;
    }

    /**
     * The letters do not follow field order: c sets launchActivityViewModelManager and b, below,
     * sets pushMessageReceiverManagerFactory, so match setters by parameter type.
     */
    public static void c(NoticeInfoMessageBrowserDetailActivity activity, ChatNavigator launchActivityViewModelManager) {
        activity.launchActivityViewModelManager = launchActivityViewModelManager;
    }

    public static void b(NoticeInfoMessageBrowserDetailActivity activity, NavigationHelper pushMessageReceiverManagerFactory) {
        activity.pushMessageReceiverManagerFactory = pushMessageReceiverManagerFactory;
    }

    /**
     * Fills the same field name, userAppModel, with the same type as NoticeDetailFieldSetters.b
     * does on the other activity.
     */
    public static void d(NoticeInfoMessageBrowserDetailActivity activity, OwnerLorderioState userAppModel) {
        activity.userAppModel = userAppModel;
    }
}
