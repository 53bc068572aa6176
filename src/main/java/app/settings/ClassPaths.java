/*
 * Holds a public, mutable class name, initially the user settings view model.
 */
package app.settings;

public abstract class ClassPaths {
    public static java.lang.String targetClassName = "app.settings.UserSettingsViewModel";
}
