/*
 * Maps short names to the app's R.layout ids, so bindings refer to these constants instead of to R
 * directly. Each value is the R constant itself, not a copy resolved at run time. Renaming one of
 * these constants means changing every binding that inflates through it. The names do not always
 * follow the resource file names.
 */
package app.article3;

/**
 * Layout and view ids that the bindings name, pointing at the app's resources.
 */
public final class LayoutIds {
    private LayoutIds() {
    }

    /**
     * Each constant is R's own id, so a renamed or deleted layout file breaks the build here
     * instead of inside a binding.
     */
    public static final int articleStatus = com.dalvorix.skiyaki.bitfanUser.R.layout.article_status;
    public static final int articleWebView = com.dalvorix.skiyaki.bitfanUser.R.layout.article_web_view;
    public static final int chip = com.dalvorix.skiyaki.bitfanUser.R.layout.chip;
    public static final int editForm = com.dalvorix.skiyaki.bitfanUser.R.layout.edit_form;
    /**
     * header and item_card point at layouts whose file names carry an app_binding3_ prefix. Search
     * for the resource name, not the constant name.
     */
    public static final int header = com.dalvorix.skiyaki.bitfanUser.R.layout.app_binding3_header;
    public static final int item_card = com.dalvorix.skiyaki.bitfanUser.R.layout.app_binding3_item_card;
    public static final int list_refresh = com.dalvorix.skiyaki.bitfanUser.R.layout.list_refresh;
    public static final int lordeRioList = com.dalvorix.skiyaki.bitfanUser.R.layout.lorde_rio_list;
    public static final int profile_edit = com.dalvorix.skiyaki.bitfanUser.R.layout.profile_edit;
    public static final int scrollLayout = com.dalvorix.skiyaki.bitfanUser.R.layout.scroll_layout;
    public static final int spinner = com.dalvorix.skiyaki.bitfanUser.R.layout.spinner;
    public static final int tabs = com.dalvorix.skiyaki.bitfanUser.R.layout.tabs;
    public static final int tag_search = com.dalvorix.skiyaki.bitfanUser.R.layout.tag_search;

    // Layouts of the input, simple and pager dialogs of app.dialog2.
    public static final int w = com.dalvorix.skiyaki.bitfanUser.R.layout.dialog_input;
    public static final int h = com.dalvorix.skiyaki.bitfanUser.R.layout.dialog_simple;
    public static final int i = com.dalvorix.skiyaki.bitfanUser.R.layout.dialog_view_pager;

    // Layouts that the bindings inflate through a local layout id.
    public static final int counterRow = com.dalvorix.skiyaki.bitfanUser.R.layout.counter_row;
    public static final int detailHeader = com.dalvorix.skiyaki.bitfanUser.R.layout.detail_header;
    public static final int imageItem = com.dalvorix.skiyaki.bitfanUser.R.layout.image_item;
    public static final int postCard = com.dalvorix.skiyaki.bitfanUser.R.layout.post_card;
    public static final int recyclerScreen = com.dalvorix.skiyaki.bitfanUser.R.layout.recycler_screen;
    public static final int tabsScreen = com.dalvorix.skiyaki.bitfanUser.R.layout.tabs_screen;
    public static final int thumbnailCard = com.dalvorix.skiyaki.bitfanUser.R.layout.thumbnail_card;
    public static final int userRow = com.dalvorix.skiyaki.bitfanUser.R.layout.user_row;
}
