/*
 * Concrete binding for the chat screen. The included common title is kept privately as mboundView0
 * rather than exposed as a field. Because the local field count is 0, nothing is observed for
 * changes and onFieldChange always returns false. invalidateAll sets bit 0x1, and executeBindings
 * uses that bit to set the chat title and the back button. It then runs the title binding's
 * pending work.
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
import androidx.viewpager.widget.ViewPager;

import com.calvilix.common.R;
import com.calvilix.common.databinding.CommonTitleBinding;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ActivityChatBindingImpl extends ActivityChatBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // The slots are: 0 the root LinearLayout, 1 the included title, 2 the magic indicator, 3 the
    // view pager.
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    sIncludes.setIncludes(0, 
            new String[] {"common_title"},
            new int[] {1},
            new int[] {R.layout.common_title});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.calvilix.profile.R.id.magic_indicator, 2);
    sViewsWithIds.put(com.calvilix.profile.R.id.view_pager, 3);
  }
  // views
  @Nullable
  private final CommonTitleBinding mboundView0;
  @NonNull
  private final LinearLayout rootLayout;

  public ActivityChatBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ActivityChatBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields means no observable is registered and no change callbacks arrive.
    super(bindingComponent, root, 0
        , (MagicIndicator) bindings[2]
        , (ViewPager) bindings[3]
        );
    this.mboundView0 = (CommonTitleBinding) bindings[1];
    // Registering the title as a contained binding ties it to this binding's lifecycle.
    setContainedBinding(this.mboundView0);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replacing the flags with 0x1 guarantees that the next executeBindings reapplies the
        // title.
        mDirtyFlags = 0x1L;
    }
    mboundView0.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the included title also counts, so a caller waiting on this binding also
    // waits for the title.
    if (mboundView0.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // No variables exist, so every id is accepted and its value is ignored.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    mboundView0.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The switch has no cases, so every change notification is reported as not handled.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Reading and zeroing together under the lock keeps flags raised mid-pass for a later
        // rebind.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x1L) != 0) {
            // The title string comes from the common module's resources, as the imported R is
            // com.calvilix.common.R.
            mboundView0.setTitle(getRoot().getResources().getString(R.string.chat));
            mboundView0.setShowBack(true);
    }
    // This runs on every pass, including ones where bit 0x1 was clear, so the title's own changes
    // still get executed.
    executeBindingsOn(mboundView0);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
