/*
 * Shows a count in one TextView. The text is the number, and the view is visible only when the
 * number is above zero. setCount stores the value, sets dirty bit 0x1 and requests a rebind, while
 * invalidateAll sets 0x2 instead. executeBindings reads and clears the flags under the lock and,
 * if either bit is set, recomputes text and visibility together.
 */
package com.calvilix.common.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.calvilix.common.BR;

public class CommonRemindBindingImpl extends CommonRemindBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * Bit 0x1 marks a changed count and bit 0x2 a full rebind. The starting value of -1 keeps
   * everything pending until the constructor calls invalidateAll.
   */
  private long mDirtyFlags = -1L;
  public CommonRemindBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  /**
   * Slot 0 is the ConstraintLayout root and slot 1 is remindText. After their tags are cleared,
   * invalidateAll makes the first pass apply the current count.
   */
  private CommonRemindBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.remindText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  /**
   * Only the count id is accepted, and a value that is not an Integer throws ClassCastException.
   * Any other id returns false.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.count == variableId) {
      setCount((Integer) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setCount(@Nullable Integer Num) {
    this.mCount = Num;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.count);
    super.requestRebind();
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
      mDirtyFlags = 0;
    }
    java.lang.Integer count = mCount;
    java.lang.String count1 = null;
    boolean countGT0 = false;
    int countGT0ViewVISIBLEViewGONE = 0;

    // safeUnbox turns null into 0, so a missing count hides the view. Examples: 5 gives text "5"
    // and VISIBLE; 0 gives "0" and GONE; -2 gives "-2" and GONE.
    if ((dirtyFlags & 0x3L) != 0) {


          // read safeUnbox(count)
          int countInt = ViewDataBinding.safeUnbox(count);
          // read safeUnbox(count) > 0
          countGT0 = countInt > 0;
          // read String.valueOf(safeUnbox(count))
          count1 = java.lang.String.valueOf(countInt);
        if((dirtyFlags & 0x3L) != 0) {
          if(countGT0) {
                  dirtyFlags |= 0x8L;
          }
          else {
                  dirtyFlags |= 0x4L;
          }
        }
          // read safeUnbox(count) > 0 ? View.VISIBLE : View.GONE
          countGT0ViewVISIBLEViewGONE = ((countGT0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    // Text and visibility are written in the same pass, so the number shown always matches the
    // visibility decision.
    if ((dirtyFlags & 0x3L) != 0) {

      this.remindText.setVisibility(countGT0ViewVISIBLEViewGONE);
      TextViewBindingAdapter.setText(this.remindText, count1);
    }
  }
}
