/*
 * Ties the login layout to its single container view and binds no data. The constructor maps two
 * slots, the root LinearLayout and the FrameLayout, marks the binding dirty and schedules a bind.
 * That bind only clears the flag, because no expression or variable is present. mDirtyFlags is
 * guarded by the object lock and is the only state hasPendingBindings looks at.
 */
package com.calvilix.profile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvilix.profile.R;

public class ActivityLoginBindingImpl extends ActivityLoginBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // No include exists, so sIncludes stays null; the id map alone sends R.id.fragment to slot 1.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.fragment, 1);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout rootLayout;

  public ActivityLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Two slots: 0 is the root and 1 is the fragment container.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 0, since nothing observable is registered.
    super(bindingComponent, root, 0
      , (android.widget.FrameLayout) bindings[1]
      );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    // Clears the marker tag used during mapping.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Replaces the all-ones start value with 0x1 and schedules a bind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and value and stores nothing; no variable field exists.
        return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so nothing can ever report a change.
    return false;
  }

  @Override
  protected void executeBindings() {
    // Clearing the flag is the whole bind, since there are no values to push to views.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0 (0x1L): null
      flag mapping end*/
}
