/*
 * Holds one constant int, styleResId, assigned once in a static initializer.
 */
package app.notice;

public abstract class ThemeAttrIds {
    public static final int styleResId;

    static {
        styleResId = 2130772014;
    }
}
