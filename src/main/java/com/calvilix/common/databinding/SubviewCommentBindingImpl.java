/*
 * Keeps a small comment layout in step with an Integer count, shown as text in a TextView.
 * setCount, or setVariable with the count id, stores the value, marks a dirty bit and asks for a
 * rebind, which leads to executeBindings writing the text. The setters and executeBindings share
 * one long, mDirtyFlags, and each reads or writes it while synchronized on this. Bit 0x1 means the
 * count changed and bit 0x2 means the whole view must be redrawn. The constructor ends by calling
 * invalidateAll, so the first binding pass fills the text even if no count was ever set.
 */
package com.calvilix.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calvilix.common.BR;
import com.calvilix.common.R;

public class SubviewCommentBindingImpl extends SubviewCommentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the image view is looked up by id, and it lands at index 2 of the bindings array;
        // the root and the text view fill indexes 0 and 1.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_comment, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView tvComment;
    // status
    private long mDirtyFlags = -1L;

    public SubviewCommentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 3 views from root into the array that the private constructor
        // unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SubviewCommentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // mapBindings has already read this tag, so it is cleared and the view no longer carries
        // it.
        this.rootLayout.setTag(null);
        this.tvComment = (android.widget.TextView) bindings[1];
        this.tvComment.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The flags are assigned, not ORed, which also drops the initial -1; 0x2 falls inside
            // the 0x3 mask, so the next pass rewrites the text.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false so the caller learns this binding has no such variable; a
        // value that is not an Integer fails at the cast.
        if (BR.count == variableId) {
            setCount((Integer) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCount(@Nullable Integer Count) {
        this.mCount = Count;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.count);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super constructor was given 0 local fields, so no observable field is registered and
        // there is never a change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags in one locked step means a setter called during this
            // pass sets a fresh bit and causes another pass, rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // data
        Integer data = this.mCount;
        String dataToString = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // safeUnbox turns a null count into 0, so the text reads "0". For example, setCount(7)
            // sets bit 0x1, 0x1 & 0x3 is nonzero, and the text becomes "7".
            dataToString = String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(data));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvComment, dataToString);
        }
    }
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
