/*
 * Holds the notice fade-out animation id, and the class is never instantiated.
 */
package app.notice;

import com.dalvorix.skiyaki.bitfanUser.R;

/**
 * Animations of the notice rows.
 */
public final class AnimIds {
    private AnimIds() {
    }

    public static final int fadeout = R.anim.notice_fadeout;
}
