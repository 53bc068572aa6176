/*
 * Builds settings data bindings from a layout id and the tag that data binding writes on each root
 * view. getDataBinder chooses the binding class, getLayoutId maps a tag back to its layout, and
 * the remaining methods report no multi-root layouts, no property names and no dependent mappers.
 */
package app.settings.databinding;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.Collections;
import java.util.List;

import app.settings.BindingTags;

/**
 * Data binder mapper of the settings bindings, as the data binding compiler writes one a module:
 * it builds the binding of a layout from the tag its root carries.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Data binding tags a layout's root as layout/<name>_0. These strings must match the tags in
     * the XML.
     */
    private static final String CHECKABLE_ITEM_TAG = "layout/checkable_item_0";
    private static final String IDENTIFICATION_FORM_TAG = "layout/setting_identification_form_0";
    private static final String ITEM_SETTING_TAG = "layout/item_setting_0";

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // A layout id match with a different tag falls through, so null is returned for the form
        // and the setting item.
        if (layoutId == BindingTags.identificationForm && IDENTIFICATION_FORM_TAG.equals(view.getTag())) {
            return new FormBindingImpl(component, view);
        }
        if (layoutId == BindingTags.settingLayout && ITEM_SETTING_TAG.equals(view.getTag())) {
            return new ItemSettingBinding(component, view);
        }
        // For checkable_item, a missing tag throws RuntimeException and any other tag throws
        // IllegalArgumentException. Only the exact tag builds the binding.
        if (layoutId == BindingTags.t_checkable_item) {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            if (CHECKABLE_ITEM_TAG.equals(tag)) {
                return new CheckableItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for checkable_item is invalid. Received: " + tag);
        }
        // Layouts not handled here return null.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // No settings layout here has several root views, so array requests always return null.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (IDENTIFICATION_FORM_TAG.equals(tag)) {
            return BindingTags.identificationForm;
        }
        if (ITEM_SETTING_TAG.equals(tag)) {
            return BindingTags.settingLayout;
        }
        // Unknown tags give 0, the layout id that matches no layout.
        return CHECKABLE_ITEM_TAG.equals(tag) ? BindingTags.t_checkable_item : 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Property ids are not converted to names here; null is always returned.
        return null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
