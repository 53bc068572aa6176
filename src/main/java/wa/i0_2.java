package wa;

import app.core.LanguagePreferences;
import app.currency.WebSessionCookies;
import app.dialogs.WebDialogFragment;

/** Hilt's members injector of WebDialogFragment under the coded name the graph calls: a sets appCookie, b languageUtil. */
public final class i0_2 {
    private i0_2() {}

    public static void a(WebDialogFragment instance, WebSessionCookies appCookie) {
        instance.appCookie = appCookie;
    }

    public static void b(WebDialogFragment instance, LanguagePreferences languageUtil) {
        instance.languageUtil = languageUtil;
    }
}
