/*
 * Holds one public static, reassignable class-name string read by any caller.
 */
package app.login;

public abstract class WidgetNamesA {
    public static String targetClassName = "ra.w";
}
