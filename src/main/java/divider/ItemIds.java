package divider;

/**
 * Layout and view ids that the bindings name, pointing at the app's resources.
 */
public final class ItemIds {
    private ItemIds() {
    }

    public static final int contentView = com.dalvorix.skiyaki.bitfanUser.R.id.contentView;
    public static final int spacer = com.dalvorix.skiyaki.bitfanUser.R.id.spacer;
}
