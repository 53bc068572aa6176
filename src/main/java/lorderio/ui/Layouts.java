/*
 * Holds only layout ids, one constant per screen, card or member-info row.
 */
package lorderio.ui;

/**
 * Layout and view ids that the bindings name, pointing at the app's resources.
 */
public final class Layouts {
    private Layouts() {
    }

    public static final int detailScreen = com.dalvorix.skiyaki.bitfanUser.R.layout.detail_screen;
    public static final int itemCard = com.dalvorix.skiyaki.bitfanUser.R.layout.app_ui_binding2_item_card;
    public static final int profileScreen = com.dalvorix.skiyaki.bitfanUser.R.layout.profile_screen;
    /**
     * From here the fields take member-info names while the layout files keep others (title,
     * avatar, empty, header, stats). Find a layout by its field here, and if a layout file is
     * renamed, change only the right side.
     */
    public static final int memberInfoTitle = com.dalvorix.skiyaki.bitfanUser.R.layout.title;
    public static final int memberInfoLink = com.dalvorix.skiyaki.bitfanUser.R.layout.avatar;
    public static final int memberInfoSetting = com.dalvorix.skiyaki.bitfanUser.R.layout.empty;
    public static final int courseItem = com.dalvorix.skiyaki.bitfanUser.R.layout.course_item;
    public static final int targetCourseInfoItem = com.dalvorix.skiyaki.bitfanUser.R.layout.target_course_info_item;
    public static final int imageItem = com.dalvorix.skiyaki.bitfanUser.R.layout.image;
    public static final int memberInfoFollowBox = com.dalvorix.skiyaki.bitfanUser.R.layout.app_ui_binding2_profile_card;
    public static final int memberInfoLicense = com.dalvorix.skiyaki.bitfanUser.R.layout.header;
    public static final int memberInfoPoint = com.dalvorix.skiyaki.bitfanUser.R.layout.stats;
}
