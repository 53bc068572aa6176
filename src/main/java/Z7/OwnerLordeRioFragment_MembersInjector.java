/*
 * A single static setter writes the user model into the fragment's public field. Any subclass
 * instance is also an OwnerLordeRioFragment, so the same method can fill that field on it.
 */
package Z7;

import app.account.api.OwnerLorderioState;
import com.dalvorix.skiyaki.bitfanUser.feature.ownerfanclub.OwnerLordeRioFragment;

/**
 * Members injector of OwnerLordeRioFragment (what Hilt generates): sets its injected field. The graph calls it for
 * the fragment and for each of its subclasses.
 */
public final class OwnerLordeRioFragment_MembersInjector {
    private OwnerLordeRioFragment_MembersInjector() {
    }

    public static void injectUserAppModel(OwnerLordeRioFragment instance, OwnerLorderioState userAppModel) {
        instance.userAppModel = userAppModel;
    }
}
