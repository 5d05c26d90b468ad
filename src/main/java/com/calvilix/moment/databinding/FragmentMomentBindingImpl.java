/*
 * Binds the moment list fragment's layout: a FrameLayout root holding a refresh layout, two
 * recycler views and an empty-state text, all found by id. There are no variables, included
 * layouts or observed fields. The dirty flag only records that a first pass is pending, and
 * executeBindings just clears it.
 */
package com.calvilix.moment.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvilix.lib.view.CommonRecyclerView;
import com.calvilix.lib.view.CommonRefreshLayout;
import com.calvilix.moment.BR;

public class FragmentMomentBindingImpl extends FragmentMomentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // There are no included layouts, so the five mapBindings slots are the root plus the four ids
    // below.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.calvilix.moment.R.id.refreshLayout, 1);
    sViewsWithIds.put(com.calvilix.moment.R.id.norefresh_recycler_view, 2);
    sViewsWithIds.put(com.calvilix.moment.R.id.recycler_view, 3);
    sViewsWithIds.put(com.calvilix.moment.R.id.empty, 4);
  }

  // views
  @NonNull
  private final FrameLayout mboundView0;

  public FragmentMomentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private FragmentMomentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 means no observed fields, which is why onFieldChange has no case and always returns
    // false.
    super(bindingComponent, root, 0
        , (TextView) bindings[4]
        , (CommonRecyclerView) bindings[2]
        , (CommonRecyclerView) bindings[3]
        , (CommonRefreshLayout) bindings[1]
        );
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Setting 0x1 makes hasPendingBindings report true until the next pass clears it, even
        // though that pass writes nothing.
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
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        // Clearing the flags is the pass's only effect, since no view value is bound.
        mDirtyFlags = 0;
    }
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
  flag mapping end*/
}
