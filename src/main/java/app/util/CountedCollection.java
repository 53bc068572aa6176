/*
 * Abstract collection base: subclasses implement count() and iterator(), and the final size()
 * always returns count(), so size cannot be overridden on its own.
 */
package app.util;

import java.util.AbstractCollection;
import java.util.Collection;

public abstract class CountedCollection extends AbstractCollection implements Collection, mb.b_2 {
    public abstract int count();

    protected CountedCollection() {
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final int size() {
        return count();
    }
}
