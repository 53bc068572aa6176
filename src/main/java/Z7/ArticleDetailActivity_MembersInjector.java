/*
 * Assigns the given cookie holder straight to the activity's field with no null check. Whatever
 * the caller passes, null included, becomes appCookie.
 */
package Z7;

import app.currency.WebSessionCookies;
import com.dalvorix.skiyaki.bitfanUser.feature.ownerfanclub.ArticleDetailActivity;

/** Hilt's members injector of ArticleDetailActivity: injectAppCookie(activity, cookies) sets its injected appCookie. */
public final class ArticleDetailActivity_MembersInjector {
    private ArticleDetailActivity_MembersInjector() {}

    public static void injectAppCookie(ArticleDetailActivity activity, WebSessionCookies appCookie) {
        activity.appCookie = appCookie;
    }
}
