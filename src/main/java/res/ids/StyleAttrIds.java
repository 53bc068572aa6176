/*
 * Four attribute resource ID constants, held as compile-time int fields of an abstract class.
 */
package res.ids;

public abstract class StyleAttrIds {

    public static final int attrOne = 0x7f01001f;

    public static final int attrTwo = 0x7f010020;

    public static final int attrThree = 0x7f010021;

    public static final int attrFour = 0x7f010022;
}
