package app.article3;

/**
 * Layout and view ids that the bindings name, pointing at the app's resources.
 */
public final class LayoutIds {
    private LayoutIds() {
    }

    public static final int articleStatus = com.dalvorix.skiyaki.bitfanUser.R.layout.article_status;
    public static final int articleWebView = com.dalvorix.skiyaki.bitfanUser.R.layout.article_web_view;
    public static final int chip = com.dalvorix.skiyaki.bitfanUser.R.layout.chip;
    public static final int editForm = com.dalvorix.skiyaki.bitfanUser.R.layout.edit_form;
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
}
