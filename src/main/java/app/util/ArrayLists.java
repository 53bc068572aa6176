/*
 * Package-private helper turning an object array into a fixed-size list backed by that array.
 */
package app.util;

import java.util.Arrays;
import java.util.List;

abstract class ArrayLists {
    ArrayLists() {
    }

    static List asList(Object[] objArr) {
        return Arrays.asList(objArr);
    }
}
