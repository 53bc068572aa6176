/*
 * Gathers, in one class, the string ids of the settings screens and the shared confirm dialogs.
 * Each constant copies an app R.string value. Upper-case names come in TITLE and MESSAGE pairs
 * where a dialog has both; the lower-case names are the settings entries and states.
 */
package app.settings;

import com.dalvorix.skiyaki.bitfanUser.R;

/**
 * String resources of the settings screens and of the shared confirm dialogs.
 */
public final class MessageStrings {
    /**
     * The private constructor keeps the class to constants only.
     */
    private MessageStrings() {
    }

    /**
     * SAVE, LEAVE, OPTION, PAIR, PAIR_ALT, INFO_ONLY and PROGRESS each have a title and a message.
     * DELETE, NOTICE and NICKNAME have a message only.
     */
    public static final int SAVE_TITLE = R.string.settings_save_title;
    public static final int SAVE_MESSAGE = R.string.settings_save_message;
    public static final int DELETE_MESSAGE = R.string.settings_delete_message;
    public static final int LEAVE_TITLE = R.string.settings_leave_title;
    public static final int LEAVE_MESSAGE = R.string.settings_leave_message;
    public static final int NOTICE_MESSAGE = R.string.settings_notice_message;
    public static final int OPTION_TITLE = R.string.settings_option_title;
    public static final int OPTION_MESSAGE = R.string.settings_option_message;
    public static final int PAIR_TITLE = R.string.settings_pair_title;
    public static final int PAIR_MESSAGE = R.string.settings_pair_message;
    public static final int PAIR_ALT_TITLE = R.string.settings_pair_alt_title;
    public static final int PAIR_ALT_MESSAGE = R.string.settings_pair_alt_message;
    public static final int INFO_ONLY_TITLE = R.string.settings_info_only_title;
    public static final int INFO_ONLY_MESSAGE = R.string.settings_info_only_message;
    public static final int NICKNAME_MESSAGE = R.string.settings_nickname_message;
    public static final int PROGRESS_TITLE = R.string.settings_progress_title;
    public static final int PROGRESS_MESSAGE = R.string.settings_progress_message;
    /**
     * The lower-case ids share the settings_ prefix of their resources. A constant renamed here
     * has to keep pointing at the same R.string entry.
     */
    public static final int user_info = R.string.settings_user_info;
    public static final int language = R.string.settings_language;
    public static final int mute = R.string.settings_mute;
    public static final int notification = R.string.settings_notification;
    public static final int talk_test = R.string.settings_talk_test;
    public static final int other = R.string.settings_other;
    public static final int privacy_policy = R.string.settings_privacy_policy;
    public static final int sct = R.string.settings_sct;
    public static final int faq = R.string.settings_faq;
    public static final int contact = R.string.settings_contact;
    public static final int multi_account = R.string.settings_multi_account;
    public static final int delete_account = R.string.settings_delete_account;
    public static final int app_version = R.string.settings_app_version;
    public static final int create_site_title = R.string.settings_create_site_title;
    public static final int create_site = R.string.settings_create_site;
    /**
     * These ids are states and messages rather than menu labels, named in camel case where the
     * resource uses underscores.
     */
    public static final int confirming = R.string.settings_confirming;
    public static final int confirmed = R.string.settings_confirmed;
    public static final int noMutedUsers = R.string.settings_no_muted_users;
    public static final int bitfanSettingError = R.string.settings_bitfan_setting_error;
    public static final int deviceSettingError = R.string.settings_device_setting_error;
    public static final int testAgain = R.string.settings_test_again;
    public static final int testRunning = R.string.settings_test_running;
    public static final int helpTitle = R.string.settings_help_title;
    public static final int webDialogTitle = R.string.settings_web_dialog_title;
    public static final int footnoteMessage = R.string.settings_footnote_message;
}
