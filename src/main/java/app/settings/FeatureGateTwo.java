/*
 * Static gate whose isEnabled returns true on every call, with no conditions.
 */
package app.settings;

public abstract class FeatureGateTwo {

   public static boolean isEnabled() {
      return true;
   }
}
