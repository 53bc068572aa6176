/*
 * Holds one non-final static string, so an assignment from any class changes what every reader
 * sees.
 */
package app.article3;

public abstract class ScreenNames {
    public static String screenName = "Z7.w1";
}
