/*
 * Holds the class name string app.settings.SettingPasswordViewModel in a mutable static field.
 */
package app.settings;

public abstract class ClassNameHolderG {

   public static String className = "app.settings.SettingPasswordViewModel";
}
