package editor;

/**
 * The app's resources under the names the article editor's web screen uses; each field is the app's R field.
 */
public final class R {
    private R() {
    }

    public static final class string {
        private string() {
        }

        public static final int title_terms_of_use = com.dalvorix.skiyaki.bitfanUser.R.string.common_terms_of_use;
        public static final int title_new_article = com.dalvorix.skiyaki.bitfanUser.R.string.owner_title_new_article;
        public static final int title_edit_article = com.dalvorix.skiyaki.bitfanUser.R.string.owner_title_edit_article;
    }
}
