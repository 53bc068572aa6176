/*
 * Holds a fully qualified class name string in a public static field.
 */
package app.groupchat;

public abstract class SettingListClassNames {
    public static String settingListClassName = "com.dalvorix.skiyaki.bitfanUser.feature.groupchat.GroupChatSettingListViewModel";
}
