/*
 * Gives fixed ids to the bindable properties the settings layouts notify. The values must stay
 * distinct, because a binding uses them to tell which property changed.
 */
package app.settings;

/**
 * The bindable property ids of the settings data bindings (what data binding generates as BR),
 * under the names the bindings notify them by.
 */
public final class BindingFlags {
    private BindingFlags() {}

    /**
     * Id 0 is data binding's id for all properties, so a change notified with it refreshes every
     * binding expression.
     */
    public static final int _all = 0;
    public static final int count = 1;
    public static final int enabled = 2;
    public static final int title = 3;
    public static final int clickListener = 4;
    public static final int spinnerListener = 5;
    public static final int changeListener = 6;
}
