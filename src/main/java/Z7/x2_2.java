package Z7;

import app.intents.UserIntents;
import com.dalvorix.skiyaki.bitfanUser.feature.ownerfanclub.IdentificationWebFragment;

/** Hilt's members injector of IdentificationWebFragment: a(fragment, directions) sets its injected settingDirections. */
public final class x2_2 {
    private x2_2() {}

    public static void a(IdentificationWebFragment fragment, UserIntents settingDirections) {
        fragment.settingDirections = settingDirections;
    }
}
