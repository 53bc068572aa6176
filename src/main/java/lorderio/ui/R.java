package lorderio.ui;

/**
 * The app's resources under the names the lorderio screens use; each field is the app's R field.
 */
public final class R {
    private R() {
    }

    public static final class string {
        private string() {
        }

        public static final int register_member_close_text = com.dalvorix.skiyaki.bitfanUser.R.string.register_member_close_text;
        public static final int register_member_course_title = com.dalvorix.skiyaki.bitfanUser.R.string.register_member_course_title;
        public static final int register_member_price = com.dalvorix.skiyaki.bitfanUser.R.string.register_member_price;
        public static final int register_member_register = com.dalvorix.skiyaki.bitfanUser.R.string.register_member_register;
        public static final int register_member_no_description = com.dalvorix.skiyaki.bitfanUser.R.string.register_member_no_description;
        public static final int group_chat_next = com.dalvorix.skiyaki.bitfanUser.R.string.group_chat_next;
        public static final int member_info_next = com.dalvorix.skiyaki.bitfanUser.R.string.member_info_next;
        public static final int price_month_v2 = com.dalvorix.skiyaki.bitfanUser.R.string.price_month_v2;
        public static final int subscription_summary_join = com.dalvorix.skiyaki.bitfanUser.R.string.subscription_summary_join;
        public static final int unsubscribe_button_google = com.dalvorix.skiyaki.bitfanUser.R.string.unsubscribe_button_google;
        public static final int unsubscribe_button_other_payment = com.dalvorix.skiyaki.bitfanUser.R.string.unsubscribe_button_other_payment;
        public static final int unsubscribe_caution = com.dalvorix.skiyaki.bitfanUser.R.string.unsubscribe_caution;
        public static final int unsubscribe_description_apple = com.dalvorix.skiyaki.bitfanUser.R.string.unsubscribe_description_apple;
        public static final int unsubscribe_description_google = com.dalvorix.skiyaki.bitfanUser.R.string.unsubscribe_description_google;
        public static final int unsubscribe_description_other_payment = com.dalvorix.skiyaki.bitfanUser.R.string.unsubscribe_description_other_payment;
        public static final int unsubscribe_title_in_app = com.dalvorix.skiyaki.bitfanUser.R.string.unsubscribe_title_in_app;
        public static final int unsubscribe_title_other_payment = com.dalvorix.skiyaki.bitfanUser.R.string.unsubscribe_title_other_payment;
    }
}
