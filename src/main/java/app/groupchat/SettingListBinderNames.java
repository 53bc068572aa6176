/*
 * Holds a fully qualified class name string in a public static field.
 */
package app.groupchat;

public abstract class SettingListBinderNames {
    public static String settingListBinderName = "com.dalvorix.skiyaki.bitfanUser.feature.groupchat.GroupChatSettingListViewModel";
}
