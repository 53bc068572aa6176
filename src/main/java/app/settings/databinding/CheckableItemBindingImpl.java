/*
 * Keeps the checkable row's views in step with its title, count and enabled values. Each setter
 * stores its value, sets one bit in mDirtyFlags and requests a rebind. executeBindings then
 * snapshots and clears the bits and updates only the views whose inputs changed. Bit 0x8 means a
 * full refresh and is part of every mask, so invalidateAll redraws everything.
 */
package app.settings.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.article.format.ImageViewExtKtKt;
import app.article.format.ViewExtensionsKtKt;
import app.settings.BindingFlags;

public class CheckableItemBindingImpl extends CheckableItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final ConstraintLayout mboundView0;

  @NonNull
  private final TextView mboundView1;

  /**
   * Bits: 0x1 title, 0x2 count, 0x4 enabled, 0x8 full refresh. Starting at -1 sets every bit, so
   * hasPendingBindings is true from construction.
   */
  private long mDirtyFlags = -1L;

  public CheckableItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills a 4-slot array that the private constructor reads as 0 root, 1 title text,
    // 2 icon, 3 divider.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private CheckableItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (View) bindings[3]
        , (ImageView) bindings[2]
        );
    this.dividerView.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.iconView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // The value 8 alone is enough, because each mask in executeBindings (0x9, 0xa, 0xc) contains
      // 0x8.
      mDirtyFlags = 8;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (BindingFlags.title == variableId) {
      setTitle((String) variable);
    } else if (BindingFlags.count == variableId) {
      setCount((Integer) variable);
    } else if (BindingFlags.enabled == variableId) {
      setEnabled((Boolean) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count passed up is 0, so there are no observable fields and a field change
    // never triggers a rebind.
    return false;
  }

  @Override
  public void setTitle(@Nullable String Title) {
    this.mTitle = Title;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BindingFlags.title);
    super.requestRebind();
  }

  @Override
  public void setCount(@Nullable Integer Count) {
    this.mCount = Count;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BindingFlags.count);
    super.requestRebind();
  }

  @Override
  public void setEnabled(@Nullable Boolean Enabled) {
    this.mEnabled = Enabled;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BindingFlags.enabled);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Flags are read and cleared under the lock, so a setter that runs during binding sets its bit
    // again and gets its own pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String title = mTitle;
    java.lang.Integer count = mCount;
    java.lang.Boolean enabled = mEnabled;
    int countIconResInt0 = 0;
    boolean enabledBoolean2 = false;

    // 0xa is count or full refresh. A null count unboxes to 0, and the count itself is the value
    // given to the icon; for example, setCount(null) passes 0 to setImageResourceSafe.
    if ((dirtyFlags & 0xaL) != 0) {

        // read unbox(count)
        countIconResInt0 = androidx.databinding.ViewDataBinding.safeUnbox(count);
    }
    // safeUnbox maps null to false, so the flag is true for enabled false or null and false only
    // for true. For example, setEnabled(null) passes true to setVisibleOrGone, while
    // setEnabled(true) passes false.
    if ((dirtyFlags & 0xcL) != 0) {

        // read enabled == false
        enabledBoolean2 = androidx.databinding.ViewDataBinding.safeUnbox(!androidx.databinding.ViewDataBinding.safeUnbox(enabled));
    }
    if ((dirtyFlags & 0xcL) != 0) {

        ViewExtensionsKtKt.setVisibleOrGone(this.dividerView, enabledBoolean2);
    }
    // 0x9 is title or full refresh; a null title is passed to setText unchanged.
    if ((dirtyFlags & 0x9L) != 0) {

        TextViewBindingAdapter.setText(this.mboundView1, title);
    }
    if ((dirtyFlags & 0xaL) != 0) {

        ImageViewExtKtKt.setImageResourceSafe(this.iconView, countIconResInt0);
    }
  }
}
