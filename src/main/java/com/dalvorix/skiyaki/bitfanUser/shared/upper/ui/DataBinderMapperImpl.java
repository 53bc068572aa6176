/*
 * Data binding mapper with no layouts of its own. Its tag map and requiredTags are empty, so
 * getLayoutId returns 0 for every tag and both getDataBinder overloads return null.
 * collectDependencies lists the base adapters mapper and the groupie package mapper so the data
 * binding library can consult them as well.
 */
package com.dalvorix.skiyaki.bitfanUser.shared.upper.ui;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Empty, so requiredTags.get returns 0 for every layout id and the tag checks never throw.
   */
  private static final SparseIntArray requiredTags = new SparseIntArray(0);

  @Override
  public List collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Chained after the base adapters mapper; the groupie mapper in turn lists base adapters among
    // its own dependencies.
    result.add(new com.dalvorix.skiyaki.bitfanUser.shared.groupie.DataBinderMapperImpl());
    return result;
  }

  @Override
  public int getLayoutId(String tag) {
    Integer tmpVal = UiLayoutIdMap.layoutIdsByName.get(tag);
    // Any tag missing from the map, which is every tag here, maps to 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    if (requiredTags.get(layoutId) > 0) {
      if (view.getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Checked before views[0] is read, so an empty array returns null rather than throwing.
    if(views == null || views.length == 0) {
      return null;
    }
    if (requiredTags.get(layoutId) > 0) {
      if (views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  private abstract static class UiLayoutIdMap {
    static final HashMap<String, Integer> layoutIdsByName;

    static  {
      final HashMap<String, Integer> map = new HashMap<String, Integer>(0);
      layoutIdsByName = map;
    }
  }
}
