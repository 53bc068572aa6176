package Z6;

import app.account.api.RemoteConfigManager;
import app.common.res.AppLifecycleObserver;
import app.core.LanguagePreferences;
import com.dalvorix.skiyaki.bitfanUser.application.MApplication;

/** Hilt's members injector of MApplication: static setters of its injected fields. */
public final class l_2 {
    private l_2() {}

    public static void a(MApplication application, AppLifecycleObserver observer) {
        application.appLifecycleObserver = observer;
    }

    public static void b(MApplication application, LanguagePreferences languagePreferences) {
        application.languageUtil = languagePreferences;
    }

    public static void c(MApplication application, RemoteConfigManager repository) {
        application.remoteConfigRepository = repository;
    }
}
