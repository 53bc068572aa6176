/*
 * Resolves thirteen layouts of this module to their generated binding classes and back. In the
 * single-view getDataBinder, a layout resource id is translated to a local constant, the root
 * view's tag is checked against that layout's "layout/<name>_0" string, and the matching binding
 * class is constructed. getLayoutId turns the same tag strings back into resource ids through a
 * lazily built holder map. The multi-view overload only checks the first view's tag and never
 * returns a binding. Ids outside this module give null or 0, and six dependency mappers from
 * collectDependencies can cover them.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.ownerfanclub;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import ownerfanclublayout.OwnerLorderioLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {

    /**
     * Constants 1 to 13 follow the alphabetical order of the layout names and must stay above 0,
     * since 0 marks an id missing from tagToLayoutId.
     */
    private static final int LAYOUT_ITEMSNSARTICLEIMAGE = 1;

    private static final int LAYOUT_ITEMTIPRANKINGUSER = 2;

    private static final int LAYOUT_OWNERFOLLOWERLISTBOTTOMSHEET = 3;

    private static final int LAYOUT_OWNERTOPCELL = 4;

    private static final int LAYOUT_OWNERTOPFRAGMENT = 5;

    private static final int LAYOUT_OWNERTOPSECTION = 6;

    private static final int LAYOUT_RECOMMENDTAGCHIP = 7;

    private static final int LAYOUT_SITESETTINGACTIVITY = 8;

    private static final int LAYOUT_SNSARTICLELISTFRAGMENT = 9;

    private static final int LAYOUT_SNSLINKACTIVITY = 10;

    private static final int LAYOUT_TAGSETTINGFRAGMENT = 11;

    private static final int LAYOUT_TIPHISTORYACTIVITY = 12;

    private static final int LAYOUT_TIPUSERHISTORYACTIVITY = 13;

    /**
     * Keyed by the OwnerLorderioLayout resource ids and valued by the constants above; every key
     * here needs a matching case in the switch, or getDataBinder returns null for it.
     */
    private static final SparseIntArray tagToLayoutId = new SparseIntArray(13);
    static {
        tagToLayoutId.put(OwnerLorderioLayout.item_sns_article_image, LAYOUT_ITEMSNSARTICLEIMAGE);
        tagToLayoutId.put(OwnerLorderioLayout.item_tip_ranking_user, LAYOUT_ITEMTIPRANKINGUSER);
        tagToLayoutId.put(OwnerLorderioLayout.owner_follower_list_bottom_sheet, LAYOUT_OWNERFOLLOWERLISTBOTTOMSHEET);
        tagToLayoutId.put(OwnerLorderioLayout.owner_top_cell, LAYOUT_OWNERTOPCELL);
        tagToLayoutId.put(OwnerLorderioLayout.owner_top_fragment, LAYOUT_OWNERTOPFRAGMENT);
        tagToLayoutId.put(OwnerLorderioLayout.owner_top_section, LAYOUT_OWNERTOPSECTION);
        tagToLayoutId.put(OwnerLorderioLayout.recommend_tag_chip, LAYOUT_RECOMMENDTAGCHIP);
        tagToLayoutId.put(OwnerLorderioLayout.site_setting_activity, LAYOUT_SITESETTINGACTIVITY);
        tagToLayoutId.put(OwnerLorderioLayout.sns_article_list_fragment, LAYOUT_SNSARTICLELISTFRAGMENT);
        tagToLayoutId.put(OwnerLorderioLayout.sns_link_activity, LAYOUT_SNSLINKACTIVITY);
        tagToLayoutId.put(OwnerLorderioLayout.tag_setting_fragment, LAYOUT_TAGSETTINGFRAGMENT);
        tagToLayoutId.put(OwnerLorderioLayout.tip_history_activity, LAYOUT_TIPHISTORYACTIVITY);
        tagToLayoutId.put(OwnerLorderioLayout.tip_user_history_activity, LAYOUT_TIPUSERHISTORYACTIVITY);
    }

    @Override
    public List<androidx.databinding.DataBinderMapper> collectDependencies() {
        // Capacity 6 matches the six mappers added, which include the shared fanclublist,
        // setting.language and groupie modules besides the common ones.
        ArrayList<androidx.databinding.DataBinderMapper> result = new ArrayList<androidx.databinding.DataBinderMapper>(6);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.dalvorix.skiyaki.bitfanUser.shared.feature.fanclublist.DataBinderMapperImpl());
        result.add(new com.dalvorix.skiyaki.bitfanUser.shared.feature.setting.language.DataBinderMapperImpl());
        result.add(new com.dalvorix.skiyaki.bitfanUser.shared.groupie.DataBinderMapperImpl());
        result.add(new com.dalvorix.skiyaki.bitfanUser.shared.upper.ui.DataBinderMapperImpl());
        result.add(new com.dalvorix.skiyaki.bitfanUser.shared.upper2.dialog.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent component, View view, int layoutId) {
        // An id from another module reads as 0 from the SparseIntArray and goes straight to return
        // null.
        int localizedLayoutId = tagToLayoutId.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag is read only after the id is known to be mapped, so unmapped views are never
            // required to carry one.
            final Object tag = view.getTag();
            // A mapped layout without a tag fails fast with a RuntimeException rather than falling
            // through to null.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // The tag must equal the string for the resolved layout exactly; a string that differs
            // in any character throws.
            switch(localizedLayoutId) {
                // Example: OwnerLorderioLayout.item_sns_article_image maps to 1, and a view tagged
                // "layout/item_sns_article_image_0" yields an ItemSnsArticleImageBindingImpl.
                case  LAYOUT_ITEMSNSARTICLEIMAGE: {
                    if("layout/item_sns_article_image_0".equals(tag)) {
                        return new ownerfanclubbinding.ItemSnsArticleImageBindingImpl(component, view);
                    }
                    // The message carries the received tag, which helps when a view inflated from
                    // one layout is passed with another layout's id.
                    throw new IllegalArgumentException("The tag for item_sns_article_image is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMTIPRANKINGUSER: {
                    if("layout/item_tip_ranking_user_0".equals(tag)) {
                        return new ownerfanclubbinding.ItemTipRankingUserBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_tip_ranking_user is invalid. Received: " + tag);
                }
                case  LAYOUT_OWNERFOLLOWERLISTBOTTOMSHEET: {
                    if("layout/owner_follower_list_bottom_sheet_0".equals(tag)) {
                        return new ownerfanclubbinding.OwnerFollowerListBottomSheetBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for owner_follower_list_bottom_sheet is invalid. Received: " + tag);
                }
                case  LAYOUT_OWNERTOPCELL: {
                    if("layout/owner_top_cell_0".equals(tag)) {
                        return new ownerfanclubbinding.OwnerTopCellBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for owner_top_cell is invalid. Received: " + tag);
                }
                case  LAYOUT_OWNERTOPFRAGMENT: {
                    if("layout/owner_top_fragment_0".equals(tag)) {
                        return new ownerfanclubbinding.OwnerTopFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for owner_top_fragment is invalid. Received: " + tag);
                }
                case  LAYOUT_OWNERTOPSECTION: {
                    if("layout/owner_top_section_0".equals(tag)) {
                        return new ownerfanclubbinding.OwnerTopSectionBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for owner_top_section is invalid. Received: " + tag);
                }
                case  LAYOUT_RECOMMENDTAGCHIP: {
                    if("layout/recommend_tag_chip_0".equals(tag)) {
                        return new ownerfanclubbinding.RecommendTagChipBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for recommend_tag_chip is invalid. Received: " + tag);
                }
                // Example: site_setting_activity resolves to 8, and a view tagged
                // "layout/site_setting_activity_0" gets a SiteSettingActivityBindingImpl; a view
                // tagged "layout/sns_link_activity_0" throws here even though that tag is valid
                // for case 10.
                case  LAYOUT_SITESETTINGACTIVITY: {
                    if("layout/site_setting_activity_0".equals(tag)) {
                        return new ownerfanclubbinding.SiteSettingActivityBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for site_setting_activity is invalid. Received: " + tag);
                }
                case  LAYOUT_SNSARTICLELISTFRAGMENT: {
                    if("layout/sns_article_list_fragment_0".equals(tag)) {
                        return new ownerfanclubbinding.SnsArticleListFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for sns_article_list_fragment is invalid. Received: " + tag);
                }
                case  LAYOUT_SNSLINKACTIVITY: {
                    if("layout/sns_link_activity_0".equals(tag)) {
                        return new ownerfanclubbinding.SnsLinkActivityBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for sns_link_activity is invalid. Received: " + tag);
                }
                case  LAYOUT_TAGSETTINGFRAGMENT: {
                    if("layout/tag_setting_fragment_0".equals(tag)) {
                        return new ownerfanclubbinding.TagSettingFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for tag_setting_fragment is invalid. Received: " + tag);
                }
                case  LAYOUT_TIPHISTORYACTIVITY: {
                    if("layout/tip_history_activity_0".equals(tag)) {
                        return new ownerfanclubbinding.TipHistoryActivityBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for tip_history_activity is invalid. Received: " + tag);
                }
                // Last constant, 13; a layout added after it needs a new constant, a tagToLayoutId
                // entry, a case here and a layoutIds entry.
                case  LAYOUT_TIPUSERHISTORYACTIVITY: {
                    if("layout/tip_user_history_activity_0".equals(tag)) {
                        return new ownerfanclubbinding.TipUserHistoryActivityBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for tip_user_history_activity is invalid. Received: " + tag);
                }
            }
        }
        // Reached when the id is unmapped or its constant has no case in the switch.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array is answered with null first, so views[0] is always present below.
        if(views == null || views.length == 0) {
            return null;
        }
        // The lookup serves only to decide whether the first view must carry a tag.
        int localizedLayoutId = tagToLayoutId.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the tag is checked; no multi-view layout is mapped here.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        // Every path that does not throw ends here, so this overload returns null for all layouts
        // in this module.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag gives 0 before the holder map is read.
        if (tag == null) {
            return 0;
        }
        // A missing tag gives a null Integer, which becomes 0; unboxing happens only for a real
        // entry.
        Integer tmpVal = OwnerLorderioLayoutIds.layoutIds.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Holder class whose static block runs on the first read of layoutIds, which only getLayoutId
     * makes, so building the thirteen entries is deferred until that call.
     */
    private static abstract class OwnerLorderioLayoutIds {

        /**
         * Capacity 13 matches the entries below; the map is filled once and only read afterwards.
         */
        static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(13);

        static {
            layoutIds.put("layout/item_sns_article_image_0", OwnerLorderioLayout.item_sns_article_image);
            layoutIds.put("layout/item_tip_ranking_user_0", OwnerLorderioLayout.item_tip_ranking_user);
            layoutIds.put("layout/owner_follower_list_bottom_sheet_0", OwnerLorderioLayout.owner_follower_list_bottom_sheet);
            layoutIds.put("layout/owner_top_cell_0", OwnerLorderioLayout.owner_top_cell);
            layoutIds.put("layout/owner_top_fragment_0", OwnerLorderioLayout.owner_top_fragment);
            layoutIds.put("layout/owner_top_section_0", OwnerLorderioLayout.owner_top_section);
            layoutIds.put("layout/recommend_tag_chip_0", OwnerLorderioLayout.recommend_tag_chip);
            layoutIds.put("layout/site_setting_activity_0", OwnerLorderioLayout.site_setting_activity);
            layoutIds.put("layout/sns_article_list_fragment_0", OwnerLorderioLayout.sns_article_list_fragment);
            layoutIds.put("layout/sns_link_activity_0", OwnerLorderioLayout.sns_link_activity);
            layoutIds.put("layout/tag_setting_fragment_0", OwnerLorderioLayout.tag_setting_fragment);
            layoutIds.put("layout/tip_history_activity_0", OwnerLorderioLayout.tip_history_activity);
            // Keys must match the strings compared in getDataBinder, since each layout's tag is
            // checked there and mapped back here.
            layoutIds.put("layout/tip_user_history_activity_0", OwnerLorderioLayout.tip_user_history_activity);
        }
    }
}
