package androidx.appcompat.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;

/**
 * AppCompat's resource manager under the coded name the code calls: g() is its shared instance,
 * i(context, id) loads a drawable (vector and tinted ones too), handing on to AppCompatResources.
 */
public final class M_2 {
    private static final M_2 INSTANCE = new M_2();

    private M_2() {
    }

    public static M_2 g() {
        return INSTANCE;
    }

    public Drawable i(Context context, int resId) {
        return AppCompatResources.getDrawable(context, resId);
    }
}
