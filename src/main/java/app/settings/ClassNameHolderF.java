/*
 * Holds the class name string app.settings.PageListViewModel in a mutable static field.
 */
package app.settings;

public abstract class ClassNameHolderF {

   public static String className = "app.settings.PageListViewModel";
}
