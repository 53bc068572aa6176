/*
 * Static int constants that rename two string resource ids; the private constructor keeps the
 * class from being instantiated.
 */
package article;

import com.dalvorix.skiyaki.bitfanUser.R;

/**
 * The owner screens' strings under the names they use; each field is the app's R field.
 */
public final class ArticleStrings {
    private ArticleStrings() {
    }

    public static final int identification_title = R.string.owner_identification_label;
    public static final int youtube_title = R.string.owner_youtube_title;
}
