/*
 * Maps activity_base to the app's R.layout value, under the name the comment binding reads.
 */
package app.purchase2;

import com.dalvorix.skiyaki.bitfanUser.R;

/** The layouts that the comment binding (binding2) inflates, under the holder name it reads. */
public final class Layouts {
    private Layouts() {
    }

    public static final int activity_base = R.layout.activity_base;
}
