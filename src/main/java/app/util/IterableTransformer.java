/*
 * Declares an iterator source and a single-object transform, both supplied by implementations.
 */
package app.util;

import java.util.Iterator;

public interface IterableTransformer {
    Iterator iterate();

    Object transform(Object obj);
}
