/*
 * Gives the app's detail_item layout id as a constant; the private constructor stops
 * instantiation.
 */
package videofilter.ui;

/**
 * Layout and view ids that the bindings name, pointing at the app's resources.
 */
public final class ItemLayouts {
    private ItemLayouts() {
    }

    public static final int detailItem = com.dalvorix.skiyaki.bitfanUser.R.layout.detail_item;
}
