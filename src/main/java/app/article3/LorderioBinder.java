/*
 * Writes an InstagramAuthViewModel into the LorderioFragment's instagramAuthViewModel field,
 * replacing any earlier value; bindOwner returns nothing and does no other work.
 */
package app.article3;

import app.account2.InstagramAuthViewModel;
import com.dalvorix.skiyaki.bitfanUser.feature.ownerfanclub.LorderioFragment;

public abstract class LorderioBinder {
    /** Injects the view model into the fragment. */
    public static void bindOwner(LorderioFragment lorderioFragment, InstagramAuthViewModel authViewModel) {
        lorderioFragment.instagramAuthViewModel = authViewModel;
    }
}
