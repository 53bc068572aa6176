/*
 * Re-exports one string id, the article tip summary, from the app's R class; the class cannot be
 * instantiated.
 */
package app.feed;

/**
 * String ids that the article screen's rows name, pointing at the app's resources.
 */
public final class FeedStringRes {
    private FeedStringRes() {
    }

    /** A tip row's summary: the hearts sent (%1$d) and how long ago (%2$s). */
    public static final int tipSummary = com.dalvorix.skiyaki.bitfanUser.R.string.article_tip_summary;
}
