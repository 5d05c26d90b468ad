/*
 * Shows a String in the single TextView that is the root of the emoji layout. setEmoji, or
 * setVariable with BR.item, stores the text and sets bit 0x1, and invalidateAll sets 0x2.
 * executeBindings clears both bits under the lock and writes the text when either was set.
 */
package com.calvilix.im.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.calvilix.im.BR;

public class ItemEmojiBindingImpl extends ItemEmojiBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final TextView mboundView0;

  /**
   * Starts at -1 until the constructor's invalidateAll replaces it with 0x2.
   */
  private long mDirtyFlags = -1L;

  public ItemEmojiBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // One slot, because the root TextView is the only bound view.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private ItemEmojiBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        );
    this.mboundView0 = (TextView) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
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
    // The variable id is item. The value must be a String, or the cast throws.
    if (com.calvilix.im.BR.item == variableId) {
      setEmoji((String) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setEmoji(@Nullable String Emoji) {
    this.mEmoji = Emoji;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed (field count 0), so no field change can request a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }

    String emoji = mEmoji;

    // Either bit leads to the write; a null emoji is passed on as it is.
    if ((dirtyFlags & 0x3L) != 0) {
        TextViewBindingAdapter.setText(this.mboundView0, emoji);
    }
  }
}
