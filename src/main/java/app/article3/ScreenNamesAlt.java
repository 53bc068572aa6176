/*
 * Holds one non-final static string whose starting value is the same as ScreenNames.screenName.
 */
package app.article3;

public abstract class ScreenNamesAlt {
    public static String screenNameAlt = "Z7.w1";
}
