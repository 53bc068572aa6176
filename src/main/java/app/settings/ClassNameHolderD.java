/*
 * Holds the class name string app.settings.SettingsViewModel in a mutable static field.
 */
package app.settings;

public abstract class ClassNameHolderD {

   public static String className = "app.settings.SettingsViewModel";
}
