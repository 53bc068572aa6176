package Z7;

import app.currency.WebSessionCookies;
import com.dalvorix.skiyaki.bitfanUser.feature.ownerfanclub.ArticleDetailActivity;

/** Hilt's members injector of ArticleDetailActivity: a(activity, cookies) sets its injected appCookie. */
public final class J_2 {
    private J_2() {}

    public static void a(ArticleDetailActivity activity, WebSessionCookies appCookie) {
        activity.appCookie = appCookie;
    }
}
