/*
 * Holds one non-final static string whose starting value is the same as ScreenTags.screenTag.
 */
package app.article3;

public abstract class ScreenTagsAlt {
    public static String screenTagAlt = "Z7.r";
}
