/*
 * Holds one string resource ID as a compile-time constant.
 */
package res.ids;

public abstract class StringIds {

    public static final int stringMain = 0x7f100002;
}
