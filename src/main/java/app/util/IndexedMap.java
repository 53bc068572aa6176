/*
 * Abstract map base whose final entrySet, keySet, values and size forward to the abstract
 * entryView, keyView, valueView and count. AbstractMap's inherited get and containsKey scan
 * entrySet, so unless overridden they read entryView, which must stay consistent with the key and
 * value views.
 */
package app.util;

import java.util.AbstractMap;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

import mb.e_2;

public abstract class IndexedMap extends AbstractMap implements Map, e_2 {
    public abstract Set entryView();

    public abstract Set keyView();

    public abstract int count();

    public abstract Collection valueView();

    protected IndexedMap() {
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final Set entrySet() {
        return entryView();
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final Set keySet() {
        return keyView();
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final int size() {
        return count();
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final Collection values() {
        return valueView();
    }
}
