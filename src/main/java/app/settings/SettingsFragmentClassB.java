/*
 * Holds a fully qualified SettingsViewModel class name in a mutable static field.
 */
package app.settings;

public abstract class SettingsFragmentClassB {

   public static String className = "com.dalvorix.skiyaki.bitfanUser.feature.setting.SettingsViewModel";
}
