/*
 * Builds a themed Context for a view from its XML attributes and default style. wrapThemeContext
 * first reads a style resource through readStyleResource. If one is found and the context is not
 * already a wrapper using that same resource, it wraps the context and then applies an optional
 * overlay found by readThemeOverlay.
 */
package app.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;

import res.ids.ThemeAttrIds;

public abstract class ThemeOverlays {
    private static final int[] themeAttrs = {16842752, ThemeAttrIds.themeOverlay};
    private static final int[] styleAttrs = {ThemeAttrIds.styleOverlay};

    // Prefers the first attribute and falls back to the second one when it is unset.
    private static int readThemeOverlay(Context context, AttributeSet attributeSet) {
        int resourceId;
        TypedArray attributes = context.obtainStyledAttributes(attributeSet, themeAttrs);
        int primaryResourceId = attributes.getResourceId(0, 0);
        // If index 0 is non-zero it is returned without reading index 1. Otherwise index 1 is
        // assigned and kept when non-zero. For example, 0 and 5 yields 5, and 0 and 0 yields 0.
        if (primaryResourceId != 0 || (resourceId = attributes.getResourceId(1, 0)) == 0) {
            resourceId = primaryResourceId;
        }
        // The TypedArray must be recycled after its values are read, and before returning.
        attributes.recycle();
        return resourceId;
    }

    private static int readStyleResource(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        TypedArray attributes = context.obtainStyledAttributes(attributeSet, styleAttrs, defStyleAttr, defStyleRes);
        int resourceId = attributes.getResourceId(0, 0);
        attributes.recycle();
        return resourceId;
    }

    public static Context wrapThemeContext(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        int styleResource = readStyleResource(context, attributeSet, defStyleAttr, defStyleRes);
        // Skips wrapping when the context already uses this exact style, so repeated calls do not
        // stack identical wrappers.
        boolean alreadyThemed = (context instanceof ContextThemeWrapper) && ((ContextThemeWrapper) context).getThemeResId() == styleResource;
        if (styleResource == 0 || alreadyThemed) {
            return context;
        }
        ContextThemeWrapper themedContext = new ContextThemeWrapper(context, styleResource);
        // The overlay is read from the original context and attributes, not from the new wrapper.
        int themeOverlay = readThemeOverlay(context, attributeSet);
        if (themeOverlay != 0) {
            // Passing force true lets overlay values replace attributes the style already set.
            themedContext.getTheme().applyStyle(themeOverlay, true);
        }
        return themedContext;
    }
}
