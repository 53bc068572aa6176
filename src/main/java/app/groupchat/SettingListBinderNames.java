package app.groupchat;

public abstract class SettingListBinderNames {
    /**
     * Mutable static holding the same string as settingListClassName.
     */
    public static String settingListBinderName = "D7.B1";
}
