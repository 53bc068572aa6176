/*
 * Static int constants that copy four layout ids from the app's R class under shorter names; the
 * private constructor keeps the class from being instantiated.
 */
package app.userprofile;

/**
 * Layout and view ids that the bindings name, pointing at the app's resources.
 */
public final class ResourceLayouts {
    private ResourceLayouts() {
    }

    public static final int editForm = com.dalvorix.skiyaki.bitfanUser.R.layout.app_binding2_edit_form;
    public static final int listItem = com.dalvorix.skiyaki.bitfanUser.R.layout.list_item;
    public static final int mainScreen = com.dalvorix.skiyaki.bitfanUser.R.layout.main_screen;
    public static final int tabScreen = com.dalvorix.skiyaki.bitfanUser.R.layout.tab_screen;
}
