/*
 * Maps three setting layouts to their data-binding implementations. b() turns a layout id into a
 * local id from 1 to 3 through localIdByLayoutId, checks the root view's tag string, and
 * constructs the matching binding class. d() does the reverse lookup, from a tag string to a
 * layout id, and c() covers multi-view roots. a() returns three other DataBinderMapperImpl
 * instances from other packages. Both lookup tables are static and are filled once, when their
 * class is initialized.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.setting;

import android.util.SparseIntArray;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import bindings.ItemSettingBindingImpl;
import bindings.SettingIdentificationFragmentBindingImpl;
import bindings.SettingUserInfoFragmentBindingImpl;
import app.settings.BindingTags;

public class DataBinderMapperImpl extends androidx.databinding.d_2 {
    // Maps layout resource ids to the local ids 1..3 used below.
    private static final SparseIntArray localIdByLayoutId = new SparseIntArray(3);

    static {
        localIdByLayoutId.put(BindingTags.ITEM_SETTING, 1);
        localIdByLayoutId.put(BindingTags.SETTING_IDENTIFICATION_FRAGMENT, 2);
        localIdByLayoutId.put(BindingTags.SETTING_USER_INFO_FRAGMENT, 3);
    }

    private static abstract class LayoutTagHolder {
        /**
         * This map sits in a nested holder class, and the JVM initializes such a class on first
         * access, so the map is built only when d() first reads it.
         */
        static final HashMap tagToLayoutId = new HashMap(3);

        static {
            tagToLayoutId.put("layout/item_setting_0", Integer.valueOf(BindingTags.ITEM_SETTING));
            tagToLayoutId.put("layout/setting_identification_fragment_0", Integer.valueOf(BindingTags.SETTING_IDENTIFICATION_FRAGMENT));
            tagToLayoutId.put("layout/setting_user_info_fragment_0", Integer.valueOf(BindingTags.SETTING_USER_INFO_FRAGMENT));
        }
    }

    @Override
    public List a() {
        // A new list is built on every call, sized for exactly the three mappers added below.
        List result = new ArrayList(3);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.dalvorix.skiyaki.bitfanUser.shared.groupie.DataBinderMapperImpl());
        result.add(new com.dalvorix.skiyaki.bitfanUser.shared.upper.ui.DataBinderMapperImpl());
        return result;
    }

    @Override
    public androidx.databinding.n_2 b(androidx.databinding.e_2 component, View view, int layoutId) {
        // SparseIntArray.get returns 0 for a missing key, so any layout id other than the three
        // registered skips the block and returns null.
        int localizedLayoutId = localIdByLayoutId.get(layoutId);
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            // A registered layout whose root view has no tag is treated as an error here, not as a
            // reason to return null.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // For example, BindingTags.SETTING_USER_INFO_FRAGMENT maps to 3, and only the tag
            // "layout/setting_user_info_fragment_0" then yields a
            // SettingUserInfoFragmentBindingImpl. Any other non-null tag throws
            // IllegalArgumentException.
            switch (localizedLayoutId) {
                case 1:
                    if ("layout/item_setting_0".equals(tag)) {
                        return new ItemSettingBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_setting is invalid. Received: " + tag);
                case 2:
                    if ("layout/setting_identification_fragment_0".equals(tag)) {
                        return new SettingIdentificationFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for setting_identification_fragment is invalid. Received: " + tag);
                case 3:
                    if ("layout/setting_user_info_fragment_0".equals(tag)) {
                        return new SettingUserInfoFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for setting_user_info_fragment is invalid. Received: " + tag);
            }
        }
        return null;
    }

    @Override
    public androidx.databinding.n_2 c(androidx.databinding.e_2 component, View[] views, int layoutId) {
        // Returns null for a null or empty array, for an unregistered layout, or when the first
        // view has a tag, so this method never builds a binding. It throws only for a registered
        // layout whose first view has no tag.
        if (views == null || views.length == 0 || localIdByLayoutId.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override
    public int d(String id) {
        if (id == null) {
            return 0;
        }
        // For example, "layout/item_setting_0" gives BindingTags.ITEM_SETTING. An unknown string
        // gives 0, the same result as a null id.
        Integer tmpVal = (Integer) LayoutTagHolder.tagToLayoutId.get(id);
        return tmpVal != null ? tmpVal.intValue() : 0;
    }
}
