package com.dalvorix.skiyaki.bitfanUser.feature.lorderio;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import fanclubids.LorderioViewIds;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import fanclubbinding.ChannelHowToDialogBinding;
import fanclubbinding.ItemHowToCautionBinding;
import fanclubbinding.ItemHowToMethodBinding;
import fanclubbinding.ItemKeywordBinding;
import fanclubbinding.LayoutHowToConditionBinding;
import fanclubbinding.MemberInfoCourseItemBinding;
import fanclubbinding.MemberInfoLicenseItemBinding;
import fanclubbinding.RegisterMemberCompleteActivityBinding;

/**
 * Binds the eight layouts of this module; each case index in viewIdToLayoutId must match a case in
 * getDataBinder, or the view falls through to null.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  // Layout resource id -> case index used by getDataBinder
  private static final SparseIntArray viewIdToLayoutId;

  static {
    // Case indexes start at 1 because 0 is the value SparseIntArray returns for a missing key;
    // using 0 would make that layout look unknown.
    viewIdToLayoutId = new SparseIntArray(8);
    viewIdToLayoutId.put(LorderioViewIds.channel_how_to_dialog, 1);
    viewIdToLayoutId.put(LorderioViewIds.item_how_to_caution, 2);
    viewIdToLayoutId.put(LorderioViewIds.item_how_to_method, 3);
    viewIdToLayoutId.put(LorderioViewIds.item_keyword, 4);
    viewIdToLayoutId.put(LorderioViewIds.layout_how_to_condition, 5);
    viewIdToLayoutId.put(LorderioViewIds.member_info_course_item, 6);
    viewIdToLayoutId.put(LorderioViewIds.member_info_license_item, 7);
    viewIdToLayoutId.put(LorderioViewIds.register_member_complete_activity, 8);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Dependency mappers are handed back so layouts from shared modules can be resolved; a module
    // missing from this list leaves its layouts unbound.
    ArrayList result = new ArrayList(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.dalvorix.skiyaki.bitfanUser.shared.feature.fanclublist.DataBinderMapperImpl());
    result.add(new com.dalvorix.skiyaki.bitfanUser.shared.feature.purchase.DataBinderMapperImpl());
    result.add(new com.dalvorix.skiyaki.bitfanUser.shared.groupie.DataBinderMapperImpl());
    result.add(new com.dalvorix.skiyaki.bitfanUser.shared.upper.ui.DataBinderMapperImpl());
    result.add(new com.dalvorix.skiyaki.bitfanUser.shared.upper2.dialog.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    int localizedLayoutId = viewIdToLayoutId.get(layoutId);
    // A value above 0 means the layout belongs to this module; 0 means another mapper must handle
    // it.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A registered layout without a tag means the view did not come from a layout processed for
      // data binding, so this fails rather than returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      } else {
        // Every registered index has a case; an index with no case would fall out of the switch
        // and silently return null.
        switch(localizedLayoutId) {
          case  1: {
            // The tag must match exactly, for example "layout/item_keyword_0" for case 4; any
            // other value throws naming the layout and the tag received.
            if ("layout/channel_how_to_dialog_0".equals(tag)) {
              return new ChannelHowToDialogBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for channel_how_to_dialog is invalid. Received: " + tag);
          }
          case  2: {
            if ("layout/item_how_to_caution_0".equals(tag)) {
              return new ItemHowToCautionBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for item_how_to_caution is invalid. Received: " + tag);
          }
          case  3: {
            if ("layout/item_how_to_method_0".equals(tag)) {
              return new ItemHowToMethodBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for item_how_to_method is invalid. Received: " + tag);
          }
          case  4: {
            if ("layout/item_keyword_0".equals(tag)) {
              return new ItemKeywordBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for item_keyword is invalid. Received: " + tag);
          }
          case  5: {
            if ("layout/layout_how_to_condition_0".equals(tag)) {
              return new LayoutHowToConditionBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for layout_how_to_condition is invalid. Received: " + tag);
          }
          case  6: {
            if ("layout/member_info_course_item_0".equals(tag)) {
              return new MemberInfoCourseItemBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for member_info_course_item is invalid. Received: " + tag);
          }
          case  7: {
            if ("layout/member_info_license_item_0".equals(tag)) {
              return new MemberInfoLicenseItemBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for member_info_license_item is invalid. Received: " + tag);
          }
          case  8: {
            if ("layout/register_member_complete_activity_0".equals(tag)) {
              return new RegisterMemberCompleteActivityBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for register_member_complete_activity is invalid. Received: " + tag);
          }
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Only the first view's tag is checked; none of these layouts is bound from several roots, so
    // the result is still null.
    int localizedLayoutId = viewIdToLayoutId.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag is reported as 0, the same as an unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutTagLookup.layoutIdByTag.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  private abstract static class LayoutTagLookup {
    static final HashMap<String, Integer> layoutIdByTag;

    static {
      // Keys must stay in step with the tag strings in getDataBinder and the ids in
      // viewIdToLayoutId.
      layoutIdByTag = new HashMap(8);
      layoutIdByTag.put("layout/channel_how_to_dialog_0", LorderioViewIds.channel_how_to_dialog);
      layoutIdByTag.put("layout/item_how_to_caution_0", LorderioViewIds.item_how_to_caution);
      layoutIdByTag.put("layout/item_how_to_method_0", LorderioViewIds.item_how_to_method);
      layoutIdByTag.put("layout/item_keyword_0", LorderioViewIds.item_keyword);
      layoutIdByTag.put("layout/layout_how_to_condition_0", LorderioViewIds.layout_how_to_condition);
      layoutIdByTag.put("layout/member_info_course_item_0", LorderioViewIds.member_info_course_item);
      layoutIdByTag.put("layout/member_info_license_item_0", LorderioViewIds.member_info_license_item);
      layoutIdByTag.put("layout/register_member_complete_activity_0", LorderioViewIds.register_member_complete_activity);
    }
  }
}
