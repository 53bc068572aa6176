package com.dalvorix.skiyaki.bitfanUser.feature.intro;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import introids.IntroViewIds;

import introbinding.CreateUserActivityBinding;
import introbinding.Intro03FragmentBinding;
import introbinding.LayoutUserInfoConfirmBinding;

/**
 * Binds the three intro layouts; unknown layout ids yield null so the dependency mappers can be
 * tried.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  // Layout resource id -> case index used by getDataBinder
  private static final SparseIntArray viewIdToLayoutId;

  static {
    // Indexes 1 to 3 must match the switch cases below; 0 is avoided because SparseIntArray
    // returns it for absent keys.
    viewIdToLayoutId = new SparseIntArray(3);
    viewIdToLayoutId.put(IntroViewIds.create_user_activity, 1);
    viewIdToLayoutId.put(IntroViewIds.intro_03_fragment, 2);
    viewIdToLayoutId.put(IntroViewIds.layout_user_info_confirm, 3);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList result = new ArrayList(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.dalvorix.skiyaki.bitfanUser.shared.groupie.DataBinderMapperImpl());
    result.add(new com.dalvorix.skiyaki.bitfanUser.shared.upper.ui.DataBinderMapperImpl());
    result.add(new com.dalvorix.skiyaki.bitfanUser.shared.upper2.dialog.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    int localizedLayoutId = viewIdToLayoutId.get(layoutId);
    // Zero means the id is not one of this module's layouts.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      } else {
        // A layout that is known here but carries a wrong tag throws instead of returning null, so
        // a mismatch surfaces at inflation time.
        switch(localizedLayoutId) {
          case  1: {
            if ("layout/create_user_activity_0".equals(tag)) {
              return new CreateUserActivityBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for create_user_activity is invalid. Received: " + tag);
          }
          case  2: {
            if ("layout/intro_03_fragment_0".equals(tag)) {
              return new Intro03FragmentBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for intro_03_fragment is invalid. Received: " + tag);
          }
          case  3: {
            if ("layout/layout_user_info_confirm_0".equals(tag)) {
              return new LayoutUserInfoConfirmBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for layout_user_info_confirm is invalid. Received: " + tag);
          }
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // An empty or null array returns null before views[0] is read, which avoids an index
    // exception.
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
    // Missing tags give 0, meaning "no layout".
    Integer tmpVal = LayoutTagLookup.layoutIdByTag.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  private abstract static class LayoutTagLookup {
    static final HashMap<String, Integer> layoutIdByTag;

    static {
      layoutIdByTag = new HashMap(3);
      layoutIdByTag.put("layout/create_user_activity_0", IntroViewIds.create_user_activity);
      layoutIdByTag.put("layout/intro_03_fragment_0", IntroViewIds.intro_03_fragment);
      layoutIdByTag.put("layout/layout_user_info_confirm_0", IntroViewIds.layout_user_info_confirm);
    }
  }
}
