/*
 * Abstract list base: subclasses implement count(), get(int) and removeAtIndex(int), and the final
 * size() and remove(int) forward to them. Custom removal behavior belongs in removeAtIndex, since
 * remove(int) cannot be overridden.
 */
package app.util;

import java.util.AbstractList;
import java.util.List;

public abstract class IndexedList extends AbstractList implements List, mb.d_2 {
    public abstract int count();

    public abstract Object removeAtIndex(int i);

    protected IndexedList() {
    }

    @Override // java.util.AbstractList, java.util.List
    public final Object remove(int i) {
        return removeAtIndex(i);
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.List
    public final int size() {
        return count();
    }
}
