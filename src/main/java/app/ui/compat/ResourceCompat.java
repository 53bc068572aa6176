/*
 * Two static helpers resolve a resource id: getColor returns a ColorStateList through
 * ContextCompat, and getDrawable delegates to the shared ResourceManagerInternal instance from
 * AppCompat.
 */
package app.ui.compat;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.ResourceManagerInternal;
import androidx.core.content.ContextCompat;

public abstract class ResourceCompat {

    public static ColorStateList getColor(Context context, int color) {
        return ContextCompat.getColorStateList(context, color);
    }

    public static Drawable getDrawable(Context context, int drawable) {
        return ResourceManagerInternal.get().getDrawable(context, drawable);
    }
}
