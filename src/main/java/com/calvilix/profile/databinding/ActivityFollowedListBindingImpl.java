/*
 * Ties the followed-list layout to its views and keeps the included title bar in step.
 * Construction maps the view tree into four slots (root, title include, indicator, pager), stores
 * the binding on the root, and marks everything dirty. mDirtyFlags, guarded by the object lock,
 * records what must be redrawn. Changes to the included binding set flag 0x1 through
 * onFieldChange, and invalidateAll sets flag 0x2. executeBindings then drains the flags, sets the
 * fixed title text and back button only when 0x2 is set, and always lets the include run its own
 * pending bindings.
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

public class ActivityFollowedListBindingImpl extends ActivityFollowedListBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // The 4 must match the slot count passed to mapBindings; the include found under the root
    // (slot 0) goes into slot 1 and uses the common module's title layout.
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    sIncludes.setIncludes(0, 
        new String[] {"common_title"},
        new int[] {1},
        new int[] {R.layout.common_title});
    // R here is the common module's, so the profile ids are fully qualified; magic_indicator fills
    // slot 2 and view_pager fills slot 3.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.calvilix.profile.R.id.magic_indicator, 2);
    sViewsWithIds.put(com.calvilix.profile.R.id.view_pager, 3);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout rootLayout;

  public ActivityFollowedListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks root once and fills a 4-entry array in the slot order set up in the static
    // block.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ActivityFollowedListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The slot order here (2, 1, 3) must match the parameter order of the parent constructor:
    // indicator, title, pager.
    super(bindingComponent, root, 1
      , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[2]
      , (com.calvilix.common.databinding.CommonTitleBinding) bindings[1]
      , (androidx.viewpager.widget.ViewPager) bindings[3]
      );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    // Clears the marker tag that mapBindings read to find the root, so the tag is not left on the
    // view.
    this.rootLayout.setTag(null);
    // Registers the include as local field 0, which is how its changes later reach onFieldChange.
    setContainedBinding(this.commonTitle);
    setRootTag(root);
    // Runs after field initializers, so it replaces the all-ones start value of mDirtyFlags with
    // 0x2 and schedules the first bind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets only flag 1 (0x2), the one that drives the title block in executeBindings; flag 0
        // is left clear.
        mDirtyFlags = 0x2L;
    }
    // Invalidates the include as well, so its own bindings rerun too and not just the title values
    // pushed from here.
    commonTitle.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Pending work exists if this binding has any flag set, or if the include still has work
        // of its own.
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
        // Returns true for any id and stores nothing; this binding has no variable fields.
        return true;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwards the owner so the include observes with the same lifecycle as this binding.
    commonTitle.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is the include registered in the constructor; any other id is not handled and
    // returns false.
    switch (localFieldId) {
        case 0 :
            return onCommonTitleChange((com.calvilix.common.databinding.CommonTitleBinding) object, fieldId);
    }
    return false;
  }
  private boolean onCommonTitleChange(CommonTitleBinding CommonTitle, int fieldId) {
    // Only a change of everything (BR._all) marks flag 0x1; a single-property change returns false
    // and sets no flag.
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
        // Taking the flags and clearing them under one lock means a change that arrives during
        // binding sets a flag again for the next pass.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
        // Example: right after invalidateAll dirtyFlags is 0x2, so the title string is loaded and
        // the back button shown; a later include change gives 0x1 alone, so this block is skipped.
        if ((dirtyFlags & 0x2L) != 0) {
            this.commonTitle.setTitle(getRoot().getResources().getString(R.string.follow_my));
            this.commonTitle.setShowBack(true);
        }
        // Runs after the title setters so the include applies the new title and back-button values
        // in this same pass.
        executeBindingsOn(commonTitle);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0 (0x1L): commonTitle
        flag 1 (0x2L): null
      flag mapping end*/
}
