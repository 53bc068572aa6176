/*
 * Gives the view ids that the reply bar and comment bindings use under a holder of their own, with
 * each constant copying the app's R.id value of the same name. The class keeps constants only.
 */
package app.purchase2;

import com.dalvorix.skiyaki.bitfanUser.R;

/** The view ids that the reply bar and comment bindings (binding2) look up, under the holder name they read. */
public final class BroadcastPlatform {
    /**
     * The private constructor means the class is never instantiated; callers only read its static
     * ids.
     */
    private BroadcastPlatform() {
    }

    /**
     * Each field equals the app's R.id entry of the same name, so a view found through the holder
     * is the view the layout declares under that id; a renamed layout id has to be renamed here as
     * well.
     */
    public static final int action_button = R.id.action_button;
    public static final int album_text = R.id.album_text;
    public static final int artist_text = R.id.artist_text;
    public static final int avatar = R.id.avatar;
    public static final int badge = R.id.badge;
    public static final int bar_image = R.id.bar_image;
    public static final int caption = R.id.caption;
    public static final int container = R.id.container;
    public static final int content_group = R.id.content_group;
    public static final int cover = R.id.cover;
    public static final int divider = R.id.divider;
    public static final int duration_text = R.id.duration_text;
    public static final int icon = R.id.icon;
    public static final int image = R.id.image;
    public static final int input = R.id.input;
    public static final int label = R.id.label;
    public static final int secondary_group = R.id.secondary_group;
    public static final int seek_bar = R.id.seek_bar;
    public static final int separator = R.id.separator;
    public static final int spacer = R.id.spacer;
    public static final int status_text = R.id.status_text;
    public static final int subtitle = R.id.subtitle;
    public static final int thumbnail = R.id.thumbnail;
    public static final int time_text = R.id.time_text;
    public static final int title = R.id.title;
    public static final int toggle = R.id.toggle;
}
