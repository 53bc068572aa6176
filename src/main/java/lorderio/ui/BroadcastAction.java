/*
 * Collects the string ids that the member-info rows and sections read, so they point at this class
 * rather than at the app's R. Despite its name it holds only ids. Each screen still formats its
 * string itself, so a string's placeholders and the arguments its row passes must change together.
 */
package lorderio.ui;

import com.dalvorix.skiyaki.bitfanUser.R;

/**
 * The strings that the member-info list's rows (MemberInfoCourseItem, TargetCourseInfoItem) and sections read;
 * each field is the app's R field.
 */
public final class BroadcastAction {
    /**
     * Never instantiated; only the static ids are used.
     */
    private BroadcastAction() {
    }

    /** A course's monthly price. */
    public static final int priceFormat = R.string.member_info_price_format;
    /** The register button of a course when the user already has one. */
    public static final int changePlanLabel = R.string.member_info_change_plan_label;
    /** The owner's name over the course list. */
    public static final int ownerNameFormat = R.string.member_info_owner_name_format;
    /** The titles of the official-site, cancel-membership and services sections. */
    public static final int officialSiteTitle = R.string.member_info_official_site_title;
    public static final int deregistrationTitle = R.string.member_info_deregistration_title;
    public static final int pointServicesTitle = R.string.member_info_point_services_title;
    /** The member info screen's stock page title, the closing course card and the license's registration date. */
    public static final int stockPageTitle = R.string.member_info_stock_page_title;
    public static final int courseCloseFormat = R.string.member_info_course_close_format;
    public static final int registeredDateFormat = R.string.member_info_registered_date_format;
}
