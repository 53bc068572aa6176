package Z7;

import app.account.api.OwnerLorderioState;
import com.dalvorix.skiyaki.bitfanUser.feature.ownerfanclub.OwnerLordeRioFragment;

/**
 * Members injector of OwnerLordeRioFragment (what Hilt generates): sets its injected field. The graph calls it for
 * the fragment and for each of its subclasses.
 */
public final class j3_2 {
    private j3_2() {
    }

    public static void a(OwnerLordeRioFragment instance, OwnerLorderioState userAppModel) {
        instance.userAppModel = userAppModel;
    }
}
