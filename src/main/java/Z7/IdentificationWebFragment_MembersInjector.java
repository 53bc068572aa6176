/*
 * One static setter stores the given directions object in the fragment's field, as is and without
 * checks. That field has to be public, because the fragment sits in another package.
 */
package Z7;

import app.intents.UserIntents;
import com.dalvorix.skiyaki.bitfanUser.feature.ownerfanclub.IdentificationWebFragment;

/** Hilt's members injector of IdentificationWebFragment: injectSettingDirections(fragment, directions) sets its injected settingDirections. */
public final class IdentificationWebFragment_MembersInjector {
    private IdentificationWebFragment_MembersInjector() {}

    public static void injectSettingDirections(IdentificationWebFragment fragment, UserIntents settingDirections) {
        fragment.settingDirections = settingDirections;
    }
}
