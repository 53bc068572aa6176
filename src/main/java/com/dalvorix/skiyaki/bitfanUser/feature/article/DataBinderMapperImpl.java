package com.dalvorix.skiyaki.bitfanUser.feature.article;

import android.util.SparseIntArray;
import android.view.View;

import articlebinding.ItemTipCommentBinding;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import articleids.ArticleViewIds;

/**
 * Maps layouts of this module to their generated bindings; layouts it does not know yield null so
 * other mappers can be tried.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  // Layout resource id -> case index used by getDataBinder
  private static final SparseIntArray viewIdToLayoutId;

  static {
    viewIdToLayoutId = new SparseIntArray(1);
    viewIdToLayoutId.put(ArticleViewIds.item_tip_comment, 1);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList result = new ArrayList(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.dalvorix.skiyaki.bitfanUser.shared.feature.purchase.DataBinderMapperImpl());
    result.add(new com.dalvorix.skiyaki.bitfanUser.shared.upper.ui.DataBinderMapperImpl());
    result.add(new com.dalvorix.skiyaki.bitfanUser.shared.upper2.dialog.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an unknown id, so any value above 0 means the layout
    // belongs to this module.
    int localizedLayoutId = viewIdToLayoutId.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      } else {
        switch(localizedLayoutId) {
          case  1: {
            // Only version "_0" of the tag is accepted; a view inflated from another layout with
            // the same id fails loudly instead of being bound wrongly.
            if ("layout/item_tip_comment_0".equals(tag)) {
              return new ItemTipCommentBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for item_tip_comment is invalid. Received: " + tag);
          }
        }
      }
    }
    // Null here means "not mine", not failure: unknown ids and unmatched cases both end here.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // Multi-root layouts are never registered here, so after the tag check this overload always
    // returns null.
    if(views == null || views.length == 0) {
      return null;
    }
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
    if (tag == null) {
      return 0;
    }
    // Unknown tags map to 0, the same "not found" value SparseIntArray uses above.
    Integer tmpVal = LayoutTagLookup.layoutIdByTag.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  private abstract static class LayoutTagLookup {
    static final HashMap<String, Integer> layoutIdByTag;

    static {
      // Each tag here must equal the string checked in getDataBinder, or a layout resolves by tag
      // but then fails the tag check.
      layoutIdByTag = new HashMap(1);
      layoutIdByTag.put("layout/item_tip_comment_0", ArticleViewIds.item_tip_comment);
    }
  }
}
