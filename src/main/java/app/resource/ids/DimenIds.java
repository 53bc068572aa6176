/*
 * Dimension resource ID constants, read statically from this abstract class.
 */
package app.resource.ids;

public abstract class DimenIds {

    public static final int marginStart = 0x7f0700c8;

    public static final int marginEnd = 0x7f0700c9;

    public static final int marginTop = 0x7f0700ca;
}
