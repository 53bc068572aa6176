/*
 * Static-only holder whose row type ids are the layout resource ids themselves.
 */
package divider;

import com.dalvorix.skiyaki.bitfanUser.R;

/**
 * View types (their layouts) of the divider and spacer rows.
 */
public final class ItemTypes {
    private ItemTypes() {
    }

    public static final int DIVIDER = R.layout.space_free;
    public static final int FIXED_SPACE = R.layout.space;
}
