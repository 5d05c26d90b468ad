/*
 * Concrete binding for the black-list screen. It maps the inflated tree into a four-slot array and
 * drives the included common title through dirty-flag bits. Bit 0x2, set by invalidateAll, makes
 * executeBindings set the title text and show the back button. Bit 0x1 is set when the observed
 * title binding reports a whole-object change. Each pass snapshots and clears the flags under the
 * lock, applies them, then runs the title binding's own pending bindings.
 */
package com.calvilix.profile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.calvilix.common.R;
import com.calvilix.common.databinding.CommonTitleBinding;
import com.calvilix.lib.view.CommonRecyclerView;
import com.calvilix.lib.view.CommonRefreshLayout;
import com.calvilix.profile.BR;

public class ActivityBlackListBindingImpl extends ActivityBlackListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // The four slots are: 0 the root LinearLayout, 1 the included title, 2 the refresh layout, 3
    // the recycler view.
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    sIncludes.setIncludes(0, 
            new String[] {"common_title"},
            new int[] {1},
            new int[] {R.layout.common_title});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.calvilix.profile.R.id.refreshLayout, 2);
    sViewsWithIds.put(com.calvilix.profile.R.id.recycler_view, 3);
  }
  // views
  @NonNull
  private final LinearLayout rootLayout;

  public ActivityBlackListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ActivityBlackListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1 makes the title binding local field 0, which is the case
    // onFieldChange handles.
    super(bindingComponent, root, 1
        , (CommonRecyclerView) bindings[3]
        , (CommonRefreshLayout) bindings[2]
        , (CommonTitleBinding) bindings[1]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setContainedBinding(this.titleBinding);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This assigns rather than ORs, so any pending 0x1 bit is dropped and only the title setup
        // bit remains.
        mDirtyFlags = 0x2L;
    }
    titleBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (titleBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // The layout declares no variables, so every id is reported as set and the value is ignored.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    titleBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeTitleBinding((CommonTitleBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeTitleBinding(CommonTitleBinding TitleBinding, int fieldId) {
    // Only a BR._all notification marks the title dirty; any other field id returns false and
    // schedules nothing.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Clearing inside the lock means a flag raised during this pass is kept for the next
        // rebind.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // After invalidateAll the flags are 0x2, so the title gets the profile_black string and a back
    // button. When only 0x1 is set, this block is skipped.
    if ((dirtyFlags & 0x2L) != 0) {
            titleBinding.setTitle(getRoot().getResources().getString(com.calvilix.profile.R.string.profile_black));
            titleBinding.setShowBack(true);
    }
    executeBindingsOn(titleBinding);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
