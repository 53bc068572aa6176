/*
 * Each constant is the R.string id of one label on the owner top page, named without the owner_
 * prefix. The values are ids, not text, so they must be resolved through a Context or a view's
 * setText. A renamed string resource breaks the build here.
 */
package app.article3;

import com.dalvorix.skiyaki.bitfanUser.R;

/**
 * Labels of the owner's top page (management and identification sections), as constants of R.
 */
public final class OwnerStrings {
    /**
     * Holds constants only; no instance is ever made.
     */
    private OwnerStrings() {
    }

    public static final int management_section_title = R.string.owner_management_section_title;
    public static final int article_list_label = R.string.owner_article_list_label;
    public static final int broadcast_label = R.string.owner_broadcast_label;
    public static final int personal_talk_label = R.string.owner_personal_talk_label;
    public static final int site_setting_label = R.string.owner_site_setting_label;
    public static final int course_setting_label = R.string.owner_course_setting_label;
    public static final int channel_setting_label = R.string.owner_channel_setting_label;
    public static final int sns_link_label = R.string.owner_sns_link_label;
    public static final int tip_history_label = R.string.owner_tip_history_label;
    public static final int identification_section_title = R.string.owner_identification_section_title;
    public static final int identification_label = R.string.owner_identification_label;
    public static final int broadcast_notice = R.string.owner_broadcast_notice;
}
