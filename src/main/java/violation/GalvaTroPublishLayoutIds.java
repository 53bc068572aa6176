/*
 * Re-exports one layout resource id from the app's R class as a constant of this package.
 */
package violation;

/**
 * Layout and view ids that the bindings name, pointing at the app's resources.
 */
public final class GalvaTroPublishLayoutIds {
    private GalvaTroPublishLayoutIds() {
    }

    public static final int layout = com.dalvorix.skiyaki.bitfanUser.R.layout.layout;
}
