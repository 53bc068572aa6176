/*
 * Holds one non-final static tag string, so an assignment from any class changes what every reader
 * sees.
 */
package app.article3;

public abstract class ScreenTags {
    public static String screenTag = "Z7.r";
}
