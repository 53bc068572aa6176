/*
 * Has a single call that fills the fragment's injected members; the fragment's base casts its
 * component to this type.
 */
package app.article3;

import com.dalvorix.skiyaki.bitfanUser.feature.ownerfanclub.IdentificationWebFragment;

/**
 * What the fragment component does for IdentificationWebFragment's Hilt base: injects the fragment.
 */
public interface OwnerLorderioInjector {
    void injectOwnerLorderio(IdentificationWebFragment fragment);
}
