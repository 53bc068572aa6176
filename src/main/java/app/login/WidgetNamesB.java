/*
 * Holds the same class-name string as WidgetNamesA in its own reassignable static field.
 */
package app.login;

public abstract class WidgetNamesB {
    public static String targetClassName = "ra.w";
}
