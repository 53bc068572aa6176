/*
 * Holds the class name string app.settings.AccountViewModel in a mutable static field.
 */
package app.settings;

public abstract class ActivityClassNameB {

   public static String className = "app.settings.AccountViewModel";
}
