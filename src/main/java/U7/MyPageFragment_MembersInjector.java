/*
 * Six static setters, each assigning its argument to the MyPageFragment field named after it, with
 * no checks and no dependence on call order. The field names don't always follow their types:
 * articleDirections takes IntentFactory, galvaTroDirections LiveIntents and settingDirections
 * UserIntents, so a caller must match the types each signature asks for rather than the names.
 */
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
public final class MyPageFragment_MembersInjector {
    private MyPageFragment_MembersInjector() {
    }

    public static void injectArticleDirections(MyPageFragment fragment, IntentFactory articleDirections) {
        fragment.articleDirections = articleDirections;
    }

    public static void injectLorderioDirections(MyPageFragment fragment, OwnerIntents lorderioDirections) {
        fragment.lorderioDirections = lorderioDirections;
    }

    /**
     * languageUtil takes the same LanguagePreferences type that MApplication's injector sets on
     * the application's own languageUtil field.
     */
    public static void injectLanguageUtil(MyPageFragment fragment, LanguagePreferences languageUtil) {
        fragment.languageUtil = languageUtil;
    }

    public static void injectGalvaTroDirections(MyPageFragment fragment, LiveIntents galvaTroDirections) {
        fragment.galvaTroDirections = galvaTroDirections;
    }

    public static void injectSettingDirections(MyPageFragment fragment, UserIntents settingDirections) {
        fragment.settingDirections = settingDirections;
    }

    public static void injectUserAppModel(MyPageFragment fragment, OwnerLorderioState userAppModel) {
        fragment.userAppModel = userAppModel;
    }
}
