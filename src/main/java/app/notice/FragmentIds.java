/*
 * Holds the id of the container view that notice fragments go into, and the class has no
 * instances.
 */
package app.notice;

import com.dalvorix.skiyaki.bitfanUser.R;

/**
 * View ids that hold the notice fragments.
 */
public final class FragmentIds {
    private FragmentIds() {
    }

    public static final int container = R.id.notice_container;
}
