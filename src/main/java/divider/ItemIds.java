/*
 * Static-only holder with a private constructor, keeping two view ids copied from the app's R.
 */
package divider;

import com.dalvorix.skiyaki.bitfanUser.R;

/**
 * View ids of the divider and spacer rows.
 */
public final class ItemIds {
    private ItemIds() {
    }

    public static final int contentView = R.id.space_content_view;
    public static final int spacer = R.id.space_spacer;
}
