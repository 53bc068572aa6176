/*
 * Re-exports the list_screen layout id as a constant of a class that cannot be instantiated.
 */
package app.followers;

/**
 * Layout and view ids that the bindings name, pointing at the app's resources.
 */
public final class LayoutIds {
    private LayoutIds() {
    }

    public static final int listScreen = com.dalvorix.skiyaki.bitfanUser.R.layout.list_screen;
}
