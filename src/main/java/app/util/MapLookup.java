/*
 * Package-private Map extension adding lookup(Object) and an asMap() method returning a Map.
 */
package app.util;

import java.util.Map;

import mb.a_2;

interface MapLookup extends Map, a_2 {
    Object lookup(Object obj);

    Map asMap();
}
