/*
 * Holds only the c_2 factory type and its adapter; the private constructor keeps the holder itself
 * from being made.
 */
package androidx.lifecycle;

import androidx.lifecycle.viewmodel.CreationExtras;

/** ViewModelProvider under the coded name the Hilt bases use: c_2 is its Factory. */
public final class a0_2 {
    private a0_2() {}

    public interface c_2 extends ViewModelProvider.Factory {
        /** The factory itself when it already is a c_2, else one that hands every call on to it. */
        static c_2 of(ViewModelProvider.Factory factory) {
            // A factory that already is a c_2 comes back as the same object, so adapting twice
            // adds no layer. Any other factory gets a wrapper that passes both create forms
            // straight on.
            if (factory instanceof c_2) {
                return (c_2) factory;
            }
            return new c_2() {
                @Override
                public <T extends ViewModel> T create(Class<T> modelClass) {
                    return factory.create(modelClass);
                }

                @Override
                public <T extends ViewModel> T create(Class<T> modelClass, CreationExtras extras) {
                    return factory.create(modelClass, extras);
                }
            };
        }
    }
}
