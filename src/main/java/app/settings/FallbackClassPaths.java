package app.settings;

/**
 * Holds a mutable fallback class name that starts out equal to the ClassPaths target.
 */
public abstract class FallbackClassPaths {
    public static java.lang.String fallbackClassName = "app.settings.UserSettingsViewModel";
}
