package app.common;

/**
 * The common module's R, as the code names it (the follower sheet's list divider): aliases of the app's ids.
 */
public final class R {
    private R() {
    }

    public static final class drawable {
        public static final int divider = com.dalvorix.skiyaki.bitfanUser.R.drawable.common_list_divider;
    }
}
