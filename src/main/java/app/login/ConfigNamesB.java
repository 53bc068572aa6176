/*
 * Holds the same class-name string as ConfigNamesA in its own reassignable static field.
 */
package app.login;

public abstract class ConfigNamesB {
    public static String targetClassName = "ra.j";
}
