/*
 * Aliases the talk feature's strings from the app's R class. Each constant drops the galvatro_
 * prefix and puts the rest in camel case: connectionGood is galvatro_connection_good, and
 * twoButtonTitle is galvatro_two_button_title.
 */
package app.galvatro;

import com.dalvorix.skiyaki.bitfanUser.R;

/**
 * 文字列リソースID.
 */
public abstract class StringIds {
    /**
     * The four connection constants are named good, bad, none and detecting; callers choose among
     * them, and this class maps nothing.
     */
    public static final int connectionGood = R.string.galvatro_connection_good;
    public static final int connectionBad = R.string.galvatro_connection_bad;
    public static final int connectionNone = R.string.galvatro_connection_none;
    public static final int connectionDetecting = R.string.galvatro_connection_detecting;
    /**
     * Like every constant here, this is an int resource id, not the text; resolve it with
     * getString, with format arguments where the string takes them.
     */
    public static final int banSucceeded = R.string.galvatro_ban_succeeded;
    public static final int cancelMessage = R.string.galvatro_cancel_message;
    public static final int confirmMessage = R.string.galvatro_confirm_message;
    public static final int dateFormat = R.string.galvatro_date_format;
    public static final int deleteMessage = R.string.galvatro_delete_message;
    public static final int dismissMessage = R.string.galvatro_dismiss_message;
    /**
     * The three enter strings and guestEnterTalk are separate ids, so changing one text leaves the
     * others as they are.
     */
    public static final int enterLocked = R.string.galvatro_enter_locked;
    public static final int enterNow = R.string.galvatro_enter_now;
    public static final int enterTalk = R.string.galvatro_enter_talk;
    public static final int eventClosed = R.string.galvatro_event_closed;
    public static final int guestEnterTalk = R.string.galvatro_guest_enter_talk;
    public static final int leaveMessage = R.string.galvatro_leave_message;
    public static final int noticeMessage = R.string.galvatro_notice_message;
    public static final int retryMessage = R.string.galvatro_retry_message;
    /**
     * The status constants are named active, open and preopen.
     */
    public static final int statusActive = R.string.galvatro_status_active;
    public static final int statusOpen = R.string.galvatro_status_open;
    public static final int statusPreopen = R.string.galvatro_status_preopen;
    public static final int talkSeconds = R.string.galvatro_talk_seconds;
    public static final int talkEntered = R.string.galvatro_talk_entered;
    /**
     * The title and the message of the two-button text are separate ids.
     */
    public static final int twoButtonMessage = R.string.galvatro_two_button_message;
    public static final int twoButtonTitle = R.string.galvatro_two_button_title;
    public static final int waitTimer = R.string.galvatro_wait_timer;
}
