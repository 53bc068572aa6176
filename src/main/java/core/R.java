package core;

/**
 * The app's resources under the names some screens use (`core.R`); each field is the app's R field.
 */
public final class R {
    private R() {
    }

    public static final class string {
        private string() {
        }

        public static final int title = com.dalvorix.skiyaki.bitfanUser.R.string.owner_lorderio_web_title;
    }
}
