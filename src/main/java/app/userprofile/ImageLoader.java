/*
 * Holds a single drawable id as a constant; the private constructor leaves no way to create an
 * instance.
 */
package app.userprofile;

import com.dalvorix.skiyaki.bitfanUser.R;

/** Images of the profile editor. */
public final class ImageLoader {
    private ImageLoader() {
    }

    /** The edit mark over the profile icon. */
    public static final int placeholder = R.drawable.userprofile_edit_icon;
}
