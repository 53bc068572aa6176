package U7;

import app.account.api.OwnerLorderioState;
import app.core.LanguagePreferences;
import app.intents.IntentFactory;
import app.intents.LiveIntents;
import app.intents.OwnerIntents;
import app.intents.UserIntents;
import com.dalvorix.skiyaki.bitfanUser.feature.mypage.MyPageFragment;

/**
 * Members injector of MyPageFragment (what Hilt generates as its _MembersInjector): one static setter per
 * injected field.
 */
public final class D_2 {
    private D_2() {
    }

    public static void a(MyPageFragment fragment, IntentFactory articleDirections) {
        fragment.articleDirections = articleDirections;
    }

    public static void b(MyPageFragment fragment, OwnerIntents lorderioDirections) {
        fragment.lorderioDirections = lorderioDirections;
    }

    public static void c(MyPageFragment fragment, LanguagePreferences languageUtil) {
        fragment.languageUtil = languageUtil;
    }

    public static void d(MyPageFragment fragment, LiveIntents galvaTroDirections) {
        fragment.galvaTroDirections = galvaTroDirections;
    }

    public static void e(MyPageFragment fragment, UserIntents settingDirections) {
        fragment.settingDirections = settingDirections;
    }

    public static void f(MyPageFragment fragment, OwnerLorderioState userAppModel) {
        fragment.userAppModel = userAppModel;
    }
}
