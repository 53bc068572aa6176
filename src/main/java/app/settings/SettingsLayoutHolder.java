/*
 * Exposes a constant layout resource ID, assigned once in a static initializer.
 */
package app.settings;

public abstract class SettingsLayoutHolder {

   public static final int layoutId;

   static {
      layoutId = 2130903046;
   }
}
