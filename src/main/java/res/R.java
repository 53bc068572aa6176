package res;

/**
 * The app's resources under the names some screens use; each field is the app's R field.
 */
public final class R {
    private R() {
    }

    public static final class color {
        private color() {
        }

        public static final int published_state_not_published = com.dalvorix.skiyaki.bitfanUser.R.color.common_published_state_not_published;
        public static final int published_state_published = com.dalvorix.skiyaki.bitfanUser.R.color.common_published_state_published;
        public static final int published_state_reserved = com.dalvorix.skiyaki.bitfanUser.R.color.common_published_state_reserved;
    }

    public static final class drawable {
        private drawable() {
        }

        public static final int ic_follow_enabled = com.dalvorix.skiyaki.bitfanUser.R.drawable.common_ic_follow_enabled;
        public static final int ic_follower_disance = com.dalvorix.skiyaki.bitfanUser.R.drawable.common_ic_follower_disance;
        public static final int ic_highlighted_paid = com.dalvorix.skiyaki.bitfanUser.R.drawable.common_ic_highlighted_paid;
        public static final int ic_plan_circle = com.dalvorix.skiyaki.bitfanUser.R.drawable.common_ic_plan_circle;
        public static final int ic_ticket_enable = com.dalvorix.skiyaki.bitfanUser.R.drawable.common_ic_ticket_enable;
        public static final int round_help = com.dalvorix.skiyaki.bitfanUser.R.drawable.common_round_help;
    }

    public static final class id {
        private id() {
        }

        public static final int content = android.R.id.content;
    }

    public static final class layout {
        private layout() {
        }

        public static final int base_dialog = com.dalvorix.skiyaki.bitfanUser.R.layout.base_dialog;
    }

    public static final class string {
        private string() {
        }

        public static final int audience_all = com.dalvorix.skiyaki.bitfanUser.R.string.common_audience_all;
        public static final int audience_paid = com.dalvorix.skiyaki.bitfanUser.R.string.common_audience_paid;
        public static final int disclosure_dialog_follower = com.dalvorix.skiyaki.bitfanUser.R.string.common_disclosure_dialog_follower;
        public static final int disclosure_dialog_new_plan_exist = com.dalvorix.skiyaki.bitfanUser.R.string.common_disclosure_dialog_new_plan_exist;
        public static final int disclosure_dialog_new_plan_new = com.dalvorix.skiyaki.bitfanUser.R.string.common_disclosure_dialog_new_plan_new;
        public static final int feed_disclosure_all = com.dalvorix.skiyaki.bitfanUser.R.string.common_feed_disclosure_all;
        public static final int feed_disclosure_follower = com.dalvorix.skiyaki.bitfanUser.R.string.common_feed_disclosure_follower;
        public static final int feed_disclosure_following = com.dalvorix.skiyaki.bitfanUser.R.string.common_feed_disclosure_following;
        public static final int feed_disclosure_paid = com.dalvorix.skiyaki.bitfanUser.R.string.common_feed_disclosure_paid;
        public static final int feed_disclosure_pro_paid = com.dalvorix.skiyaki.bitfanUser.R.string.common_feed_disclosure_pro_paid;
        public static final int feed_disclosure_pro_with_name = com.dalvorix.skiyaki.bitfanUser.R.string.common_feed_disclosure_pro_with_name;
        public static final int feed_disclosure_venue = com.dalvorix.skiyaki.bitfanUser.R.string.common_feed_disclosure_venue;
        public static final int feed_disclosure_with_name = com.dalvorix.skiyaki.bitfanUser.R.string.common_feed_disclosure_with_name;
        public static final int free = com.dalvorix.skiyaki.bitfanUser.R.string.common_free;
        public static final int published_state_not_published = com.dalvorix.skiyaki.bitfanUser.R.string.common_published_state_not_published;
        public static final int published_state_reserved = com.dalvorix.skiyaki.bitfanUser.R.string.common_published_state_reserved;
    }

    public static final class style {
        private style() {
        }

        public static final int FullScreenDialog = com.dalvorix.skiyaki.bitfanUser.R.style.CommonFullScreenDialog;
    }
}
