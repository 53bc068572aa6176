/*
 * Declares a data-bound row with a divider view, an icon and three bindable values (title, count,
 * enabled). The setters are abstract, and both static bind methods return the instance that
 * ViewDataBinding.bind builds for the layout id BindingTags.t_checkable_item.
 */
package app.settings.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.settings.BindingTags;

public abstract class CheckableItemBinding
    extends ViewDataBinding {
  public final View dividerView;

  public final ImageView iconView;

  @Bindable
  protected String mTitle;

  /**
   * Boxed and nullable; the implementation reads a null count as 0 and a null enabled value as
   * false.
   */
  @Bindable
  protected Integer mCount;

  @Bindable
  protected Boolean mEnabled;

  protected CheckableItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View dividerView, ImageView iconView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerView = dividerView;
    this.iconView = iconView;
  }

  public abstract void setTitle(String title);

  public abstract void setCount(Integer count);

  public abstract void setEnabled(Boolean enabled);

  @NonNull
  public static CheckableItemBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    // Hands off to the two-argument overload with a null binding component.
    return bind(view, null);
  }

  @NonNull
  public static CheckableItemBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The layout id tells the library which binding to build for the view, and the result is cast
    // to this abstract type.
    return (CheckableItemBinding)ViewDataBinding.bind(bindingComponent, view, BindingTags.t_checkable_item);
  }
}
