/*
 * Data binding mapper with no layouts of its own. Its tag map is empty, so getLayoutId returns 0
 * for every tag. requiredTags is also empty, so both getDataBinder overloads return null.
 * collectDependencies returns the base adapters mapper so the data binding library can consult it
 * as well.
 */
package com.dalvorix.skiyaki.bitfanUser.shared.groupie;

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
   * SparseIntArray.get gives 0 for a missing key, so the greater-than-zero tests below never pass
   * while this is empty.
   */
  private static final SparseIntArray requiredTags = new SparseIntArray(0);

  @Override
  public List collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public int getLayoutId(String tag) {
    Integer tmpVal = GroupieLayoutIdMap.layoutIdsByName.get(tag);
    // Guards the unboxing: a tag missing from the map yields 0 instead of a NullPointerException.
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
    // A null or empty array returns null before views[0] could be read.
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

  private abstract static class GroupieLayoutIdMap {
    static final HashMap<String, Integer> layoutIdsByName;

    static  {
      // Capacity 0 and nothing is added, so every lookup misses.
      final HashMap<String, Integer> map = new HashMap<String, Integer>(0);
      layoutIdsByName = map;
    }
  }
}
