/*
 * Abstract set base: subclasses implement count() and iterator(), and the final size() always
 * forwards to count().
 */
package app.util;

import java.util.AbstractSet;
import java.util.Set;

public abstract class CountedSet extends AbstractSet implements Set, mb.f_2 {
    public abstract int count();

    protected CountedSet() {
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.Set
    public final int size() {
        return count();
    }
}
