package auth;

/** The strings the log-in screens read as auth.R, pointing at the app's R. */
public final class R {
    private R() {}

    public static final class string {
        private string() {}

        public static final int password_forget_title = com.dalvorix.skiyaki.bitfanUser.R.string.auth_password_forget_title;
        public static final int password_forget_message = com.dalvorix.skiyaki.bitfanUser.R.string.auth_password_forget_message;
        public static final int email_activate_title = com.dalvorix.skiyaki.bitfanUser.R.string.auth_email_activate_title;
        public static final int receiveSettingTitle = com.dalvorix.skiyaki.bitfanUser.R.string.auth_receive_setting_title;
        public static final int email_activate_message = com.dalvorix.skiyaki.bitfanUser.R.string.auth_email_activate_message;
        public static final int signUpTerms = com.dalvorix.skiyaki.bitfanUser.R.string.auth_sign_up_terms;
        public static final int bitfanIdTitle = com.dalvorix.skiyaki.bitfanUser.R.string.auth_bitfan_id;
        public static final int bitfanIdMessage = com.dalvorix.skiyaki.bitfanUser.R.string.auth_bitfan_id_message;
    }
}
