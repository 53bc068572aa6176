/*
 * Holds a fully qualified UserSettingViewModel class name in a mutable static field.
 */
package app.settings;

public abstract class SettingsFragmentClassC {

   public static String className = "com.dalvorix.skiyaki.bitfanUser.feature.setting.UserSettingViewModel";
}
