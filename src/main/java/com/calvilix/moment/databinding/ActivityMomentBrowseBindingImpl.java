/*
 * Binds the moment browse screen: a root LinearLayout holding an included common title bar and a
 * FrameLayout container found by id. The constructor maps three slots, registers the title bar as
 * a child at local id 0 and marks the screen dirty. On a full invalidation, executeBindings only
 * turns on the title bar's back button. The container's content is not bound here and is left to
 * code that uses the momentBrowse field.
 */
package com.calvilix.moment.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.calvilix.common.databinding.CommonTitleBinding;
import com.calvilix.moment.BR;

public class ActivityMomentBrowseBindingImpl extends ActivityMomentBrowseBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Three slots: 0 is the root, 1 the included title bar, and 2 the container registered in
    // sViewsWithIds.
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    sIncludes.setIncludes(0,
        new String[] {"common_title"},
        new int[] {1},
        new int[] {com.calvilix.common.R.layout.common_title});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.calvilix.moment.R.id.moment_browse, 2);
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;

  public ActivityMomentBrowseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ActivityMomentBrowseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the number of observed local fields, which is the title binding alone.
    super(bindingComponent, root, 1
        , (FrameLayout) bindings[2]
        , (CommonTitleBinding) bindings[1]
        );
    setContainedBinding(this.titleBinding);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the full-invalidation bit, the only one that executeBindings tests.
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
    // Pending work in the child counts as pending for the whole screen, so a caller that waits for
    // a settled view also waits for the title bar.
    if (titleBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The lifecycle owner is passed on so that the included bar can observe lifecycle-aware data
    // the same way the parent does.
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
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x2L) != 0) {
        // Unlike the add screen, no title text or right button is set here; only the back button
        // is turned on.
        this.titleBinding.setShowBack(true);
    }
    executeBindingsOn(titleBinding);
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): titleBinding
      flag 1 (0x2L): null
  flag mapping end*/
}
