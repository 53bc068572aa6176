package com.dalvorix.skiyaki.bitfanUser.feature.login;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import loginbinding.InputPasswordActivityBinding;
import loginbinding.ResetPasswordActivityBinding;

import loginids.LoginViewIds;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Binds the two login layouts; all other ids return null here.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  // Layout resource id -> case index used by getDataBinder
  private static final SparseIntArray viewIdToLayoutId;

  static {
    // Index 1 is input_password_activity and 2 is reset_password_activity; these must match the
    // switch cases.
    viewIdToLayoutId = new SparseIntArray(2);
    viewIdToLayoutId.put(LoginViewIds.input_password_activity, 1);
    viewIdToLayoutId.put(LoginViewIds.reset_password_activity, 2);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Only these three mappers are exposed as dependencies, so layouts from other shared modules
    // are not resolved through this module.
    ArrayList result = new ArrayList(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.dalvorix.skiyaki.bitfanUser.shared.upper.ui.DataBinderMapperImpl());
    result.add(new com.dalvorix.skiyaki.bitfanUser.shared.upper2.dialog.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    int localizedLayoutId = viewIdToLayoutId.get(layoutId);
    // SparseIntArray yields 0 for an id it lacks, so only registered layouts enter this block.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      } else {
        switch(localizedLayoutId) {
          case  1: {
            // Only the "_0" tag is valid; anything else throws with the tag received.
            if ("layout/input_password_activity_0".equals(tag)) {
              return new InputPasswordActivityBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for input_password_activity is invalid. Received: " + tag);
          }
          case  2: {
            if ("layout/reset_password_activity_0".equals(tag)) {
              return new ResetPasswordActivityBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for reset_password_activity is invalid. Received: " + tag);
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
    int localizedLayoutId = viewIdToLayoutId.get(layoutId);
    // A registered id with an untagged first view throws; otherwise this overload always returns
    // null.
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
    Integer tmpVal = LayoutTagLookup.layoutIdByTag.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  private abstract static class LayoutTagLookup {
    static final HashMap<String, Integer> layoutIdByTag;

    static {
      // Tags here must equal those in getDataBinder, or getLayoutId and binding disagree.
      layoutIdByTag = new HashMap(2);
      layoutIdByTag.put("layout/input_password_activity_0", LoginViewIds.input_password_activity);
      layoutIdByTag.put("layout/reset_password_activity_0", LoginViewIds.reset_password_activity);
    }
  }
}
