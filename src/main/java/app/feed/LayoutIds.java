/*
 * Re-exports five article and user row layouts from the app's R class as constants of a class that
 * cannot be instantiated.
 */
package app.feed;

/**
 * Layout and view ids that the bindings name, pointing at the app's resources.
 */
public final class LayoutIds {
    private LayoutIds() {
    }

    public static final int article = com.dalvorix.skiyaki.bitfanUser.R.layout.article;
    public static final int articleComments = com.dalvorix.skiyaki.bitfanUser.R.layout.article_comments;
    /**
     * The only constant here whose resource name differs from its own: it points at
     * ui_binding_article_header.
     */
    public static final int articleHeader = com.dalvorix.skiyaki.bitfanUser.R.layout.ui_binding_article_header;
    public static final int articleRelated = com.dalvorix.skiyaki.bitfanUser.R.layout.article_related;
    public static final int userItem = com.dalvorix.skiyaki.bitfanUser.R.layout.user_item;
}
