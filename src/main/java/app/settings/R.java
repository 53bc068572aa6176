package app.settings;

/**
 * The settings screens' R, as the code names it: aliases of the app's ids (one resource table).
 */
public final class R {
    private R() {
    }

    public static final class layout {
        public static final int setting_top_fragment = com.dalvorix.skiyaki.bitfanUser.R.layout.setting_top_fragment;
    }

    public static final class drawable {
        public static final int ic_checkbox = com.dalvorix.skiyaki.bitfanUser.R.drawable.settings_check;
    }

    public static final class string {
        public static final int help_title = com.dalvorix.skiyaki.bitfanUser.R.string.settings_help_title;
        public static final int privacy_title = com.dalvorix.skiyaki.bitfanUser.R.string.settings_privacy_policy;
        public static final int terms_title = com.dalvorix.skiyaki.bitfanUser.R.string.settings_terms_title;
        public static final int license_title = com.dalvorix.skiyaki.bitfanUser.R.string.settings_license_title;
        public static final int credits_title = com.dalvorix.skiyaki.bitfanUser.R.string.settings_credits_title;
    }
}
