/*
 * Maps this module's three layouts to their generated binding classes for the data binding
 * library. getDataBinder first turns a layout resource id into a small local constant through
 * tagToLayoutId. It then checks the root view's tag against the expected "layout/<name>_0" string
 * before building the matching binding. getLayoutId goes the other way, from that tag string back
 * to the resource id. Layouts not listed here yield null or 0, and collectDependencies names the
 * mappers of other modules that can serve them.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.mypage;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import mypagelayout.MypageLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {

    /**
     * Local constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can
     * only mean "layout not in this module".
     */
    private static final int LAYOUT_ITEMFOLLOWOWNER = 1;

    private static final int LAYOUT_ITEMSETTINGSWITCH = 2;

    private static final int LAYOUT_SETTINGPROFILEACTIVITY = 3;

    /**
     * Keyed by layout resource id and valued by the local constants; it is filled once in the
     * static block and only read afterwards.
     */
    private static final SparseIntArray tagToLayoutId = new SparseIntArray(3);
    static {
        tagToLayoutId.put(MypageLayout.item_follow_owner, LAYOUT_ITEMFOLLOWOWNER);
        tagToLayoutId.put(MypageLayout.item_setting_switch, LAYOUT_ITEMSETTINGSWITCH);
        tagToLayoutId.put(MypageLayout.setting_profile_activity, LAYOUT_SETTINGPROFILEACTIVITY);
    }

    @Override
    public List<androidx.databinding.DataBinderMapper> collectDependencies() {
        // These are the mappers of other modules and the library's base adapters, so ids this
        // class answers with null or 0 can still be resolved by them.
        ArrayList<androidx.databinding.DataBinderMapper> result = new ArrayList<androidx.databinding.DataBinderMapper>(3);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.dalvorix.skiyaki.bitfanUser.shared.upper.ui.DataBinderMapperImpl());
        result.add(new com.dalvorix.skiyaki.bitfanUser.shared.upper2.dialog.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent component, View view, int layoutId) {
        // An unmapped id gives 0, skips the switch and reaches the final return null.
        int localizedLayoutId = tagToLayoutId.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A mapped layout must have a tagged root; a tag-less view fails here with a
            // RuntimeException instead of returning null.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Example: for MypageLayout.item_setting_switch the lookup gives 2, and a view tagged
            // "layout/item_setting_switch_0" gets an ItemSettingSwitchBindingImpl, while any other
            // tag throws IllegalArgumentException with the received tag.
            switch(localizedLayoutId) {
                case  LAYOUT_ITEMFOLLOWOWNER: {
                    if("layout/item_follow_owner_0".equals(tag)) {
                        return new mypagebinding.ItemFollowOwnerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_follow_owner is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMSETTINGSWITCH: {
                    if("layout/item_setting_switch_0".equals(tag)) {
                        return new mypagebinding.ItemSettingSwitchBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_setting_switch is invalid. Received: " + tag);
                }
                case  LAYOUT_SETTINGPROFILEACTIVITY: {
                    if("layout/setting_profile_activity_0".equals(tag)) {
                        return new mypagebinding.SettingProfileActivityBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for setting_profile_activity is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array returns before any lookup, which guarantees views[0] exists below.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = tagToLayoutId.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the tag is checked; no multi-view layout is mapped here.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        // Even a mapped layout with a tagged first view ends here, so this overload never returns
        // a binding.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag is answered with 0 before the holder map is touched.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = MypageLayoutIds.layoutIds.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Holder class whose static block runs on the first access to layoutIds; only getLayoutId
     * makes that access, so the map is built on its first call.
     */
    private static abstract class MypageLayoutIds {

        static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(3);

        static {
            layoutIds.put("layout/item_follow_owner_0", MypageLayout.item_follow_owner);
            layoutIds.put("layout/item_setting_switch_0", MypageLayout.item_setting_switch);
            layoutIds.put("layout/setting_profile_activity_0", MypageLayout.setting_profile_activity);
        }
    }
}
