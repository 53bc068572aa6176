/*
 * Has a single call in which the implementing fragment component sets the target fragment's
 * injected members.
 */
package app.article3;

import com.dalvorix.skiyaki.bitfanUser.feature.ownerfanclub.OwnerLordeRioFragment;

/**
 * The fragment component's injector of OwnerLordeRioFragment (what its Hilt base OwnerLorderioFragmentBase casts the
 * component to).
 */
public interface OwnerLorderioSubFragmentInjector {
    void injectOwnerLorderioSubFragment(OwnerLordeRioFragment target);
}
