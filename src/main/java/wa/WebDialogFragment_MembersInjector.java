/*
 * Writes dependencies straight into a WebDialogFragment's fields, with one static method per
 * field. The fragment's appCookie and languageUtil then hold whatever was last passed here, so
 * these calls must come before the fragment reads them.
 */
package wa;

import app.core.LanguagePreferences;
import app.currency.WebSessionCookies;
import app.dialogs.WebDialogFragment;

/** Hilt's members injector of WebDialogFragment: injectAppCookie sets appCookie, injectLanguageUtil languageUtil. */
public final class WebDialogFragment_MembersInjector {
    private WebDialogFragment_MembersInjector() {}

    public static void injectAppCookie(WebDialogFragment instance, WebSessionCookies appCookie) {
        instance.appCookie = appCookie;
    }

    public static void injectLanguageUtil(WebDialogFragment instance, LanguagePreferences languageUtil) {
        instance.languageUtil = languageUtil;
    }
}
