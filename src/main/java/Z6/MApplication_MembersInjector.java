/*
 * Three static setters write an observer, language preferences and remote config into
 * MApplication's fields, each a plain assignment with no check and no required order; the names
 * shift between parameter and field, as languagePreferences goes into languageUtil and a
 * RemoteConfigManager into remoteConfigRepository.
 */
package Z6;

import app.account.api.RemoteConfigManager;
import app.common.res.AppLifecycleObserver;
import app.core.LanguagePreferences;
import com.dalvorix.skiyaki.bitfanUser.application.MApplication;

/** Hilt's members injector of MApplication: static setters of its injected fields. */
public final class MApplication_MembersInjector {
    private MApplication_MembersInjector() {}

    public static void injectAppLifecycleObserver(MApplication application, AppLifecycleObserver observer) {
        application.appLifecycleObserver = observer;
    }

    public static void injectLanguageUtil(MApplication application, LanguagePreferences languagePreferences) {
        application.languageUtil = languagePreferences;
    }

    public static void injectRemoteConfigRepository(MApplication application, RemoteConfigManager repository) {
        application.remoteConfigRepository = repository;
    }
}
