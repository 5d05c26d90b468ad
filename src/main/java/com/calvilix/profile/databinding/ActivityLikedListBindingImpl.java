/*
 * Ties the liked-list layout to its views and keeps the included title bar in step. The
 * constructor maps the tree into four slots (root, title include, indicator, pager), stores the
 * binding on the root and marks everything dirty. mDirtyFlags is read and written under the object
 * lock. Include changes set 0x1 through onFieldChange, and invalidateAll sets 0x2. executeBindings
 * clears the flags, writes the fixed title text and back button only when 0x2 was set, and always
 * runs the include's own pending bindings.
 */
package com.calvilix.profile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvilix.common.R;
import com.calvilix.common.databinding.CommonTitleBinding;
import com.calvilix.profile.BR;

public class ActivityLikedListBindingImpl extends ActivityLikedListBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Size 4 matches the slot count given to mapBindings; the include under the root (slot 0)
    // lands in slot 1 and uses the common module's title layout.
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    sIncludes.setIncludes(0, 
        new String[] {"common_title"},
        new int[] {1},
        new int[] {R.layout.common_title});
    // R is the common module's here, so the profile ids are fully qualified; the indicator fills
    // slot 2 and the pager slot 3.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.calvilix.profile.R.id.magic_indicator, 2);
    sViewsWithIds.put(com.calvilix.profile.R.id.view_pager, 3);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout rootLayout;

  public ActivityLikedListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings traverses root once and fills a 4-entry array in the slot order set in the
    // static block.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ActivityLikedListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots 2, 1 and 3 are passed in the parent constructor's order: indicator, title, pager.
    super(bindingComponent, root, 1
      , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[2]
      , (com.calvilix.common.databinding.CommonTitleBinding) bindings[1]
      , (androidx.viewpager.widget.ViewPager) bindings[3]
      );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    // Removes the marker tag that mapBindings used on the root view.
    this.rootLayout.setTag(null);
    // Makes the include local field 0, so its change events come back through onFieldChange.
    setContainedBinding(this.commonTitle);
    setRootTag(root);
    // Runs after field initializers, so it replaces the all-ones start value with 0x2 and
    // schedules the first bind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only flag 1 (0x2) is set; it is the flag that makes executeBindings write the title
        // again.
        mDirtyFlags = 0x2L;
    }
    // The include is invalidated too, so its own bindings also rerun.
    commonTitle.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Reports pending work while this binding has any flag set, or while the include still has
        // work of its own.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (commonTitle.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id and stores nothing, since no variable field exists here.
        return true;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passes the same owner to the include so both observe with one lifecycle.
    commonTitle.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Id 0 is the include registered in the constructor; other ids fall through to false.
    switch (localFieldId) {
        case 0 :
            return onCommonTitleChange((com.calvilix.common.databinding.CommonTitleBinding) object, fieldId);
    }
    return false;
  }
  private boolean onCommonTitleChange(CommonTitleBinding CommonTitle, int fieldId) {
    // Only BR._all marks flag 0x1; a change to one property is ignored and returns false.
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
        // Reading and zeroing under one lock lets an update that arrives during binding set a flag
        // again for the next pass.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
        // Example: the first pass sees 0x2, so the like_my string is set and the back button
        // shown; an include-only change yields 0x1, which skips this block.
        if ((dirtyFlags & 0x2L) != 0) {
            this.commonTitle.setTitle(getRoot().getResources().getString(R.string.like_my));
            this.commonTitle.setShowBack(true);
        }
        // Runs after the setters above, so the include draws the new title values in the same
        // pass.
        executeBindingsOn(commonTitle);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0 (0x1L): commonTitle
        flag 1 (0x2L): null
      flag mapping end*/
}
