/*
 * Holds one theme attribute resource ID as a compile-time constant.
 */
package app.resource.ids;

public abstract class AttrIds {

    public static final int themeAttr = 0x7f04040b;
}
