/*
 * Binds the moment detail screen: a root LinearLayout with two included layouts, the common title
 * bar and an item_moment card, plus one variable, the Moment shown. setMoment stores the value,
 * sets flag 0x4 and requests a pass. executeBindings then passes the moment to the card, sets the
 * title on a full invalidation, and runs both child bindings. Changes in the children arrive
 * through onFieldChange at local ids 0 and 1.
 */
package com.calvilix.moment.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.calvilix.common.bean.Moment;
import com.calvilix.common.databinding.CommonTitleBinding;
import com.calvilix.moment.BR;

public class ActivityMomentDetailBindingImpl extends ActivityMomentDetailBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // The includes fill slots 1 and 2 under the root; no view is bound by id, so sViewsWithIds is
    // null.
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    sIncludes.setIncludes(0,
        new String[] {"common_title", "item_moment"},
        new int[] {1, 2},
        new int[] {com.calvilix.common.R.layout.common_title, com.calvilix.moment.R.layout.item_moment});
    sViewsWithIds = null;
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;

  public ActivityMomentDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ActivityMomentDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // There are two observed fields, the title bar at local id 0 and the card at 1, matching the
    // cases in onFieldChange.
    super(bindingComponent, root, 2
        , (ItemMomentBinding) bindings[2]
        , (CommonTitleBinding) bindings[1]
        );
    setContainedBinding(this.titleBinding);
    setContainedBinding(this.itemMoment);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 alone is enough, because it is part of both masks tested in executeBindings (0xc and
        // 0x8): a full invalidation pushes both the moment and the title.
        mDirtyFlags = 0x8L;
    }
    titleBinding.invalidateAll();
    itemMoment.invalidateAll();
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
    if (itemMoment.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // An unknown id returns false, so the caller can tell that the variable was not accepted.
    if (BR.moment == variableId) {
        setMoment((Moment) variable);
    }
    else {
        variableSet = false;
    }
    return variableSet;
  }

  public void setMoment(@Nullable Moment Moment) {
    this.mMoment = Moment;
    synchronized(this) {
        // A null moment is stored and passed to the card like any other value. There is no
        // equality check, so setting the same moment twice still causes a rebind.
        mDirtyFlags |= 0x4L;
    }
    // notifyPropertyChanged lets anything observing this binding's moment property see the new
    // value.
    notifyPropertyChanged(BR.moment);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    titleBinding.setLifecycleOwner(lifecycleOwner);
    itemMoment.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeTitleBinding((CommonTitleBinding) object, fieldId);
        case 1 :
            return onChangeItemMoment((ItemMomentBinding) object, fieldId);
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

  private boolean onChangeItemMoment(ItemMomentBinding ItemMoment, int fieldId) {
    if (fieldId == BR._all) {
        synchronized(this) {
                mDirtyFlags |= 0x2L;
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
    // The field is read after the flag snapshot, so the pass uses the latest stored moment.
    Moment moment = mMoment;

    // 0xc is 0x4 | 0x8. Example: after setMoment the flags are 0x4; 0x4 & 0xc = 0x4, so the card
    // gets the moment, and 0x4 & 0x8 = 0, so the title block is skipped.
    if ((dirtyFlags & 0xcL) != 0) {
        this.itemMoment.setMoment(moment);
    }
    if ((dirtyFlags & 0x8L) != 0) {
        this.titleBinding.setTitle(getRoot().getResources().getString(com.calvilix.dream.R.string.moment_detail_title));
        this.titleBinding.setShowBack(true);
    }
    // Both children are run now, after their setters above; the title bar goes first, then the
    // card.
    executeBindingsOn(titleBinding);
    executeBindingsOn(itemMoment);
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): titleBinding
      flag 1 (0x2L): itemMoment
      flag 2 (0x4L): moment
      flag 3 (0x8L): null
  flag mapping end*/
}
