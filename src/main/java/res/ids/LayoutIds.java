/*
 * Layout resource ID constants, accessed statically; the class is abstract.
 */
package res.ids;

public abstract class LayoutIds {

    public static final int layoutMain = 0x7f0b0002;

    public static final int layoutAlt = 0x7f0b0037;
}
