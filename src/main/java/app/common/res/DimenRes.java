/*
 * Holds two literal int ids, inlined into callers as compile-time constants.
 */
package app.common.res;

public abstract class DimenRes {
    public static final int sizeSmall = 2130903045;

    public static final int sizeLarge = 2130903047;
}
