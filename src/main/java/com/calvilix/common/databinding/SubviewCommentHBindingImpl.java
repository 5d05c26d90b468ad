/*
 * Shows an Integer value as text in the subview_comment_h layout. setData, or setVariable with the
 * data id, stores the value and sets dirty bit 0x1, while invalidateAll sets bit 0x2. Each path
 * then requests a rebind, which later runs executeBindings. All access to the shared mDirtyFlags
 * happens while synchronized on this. executeBindings takes a snapshot of the flags, and if either
 * bit is set it writes the value into the text view. The constructor calls invalidateAll last, so
 * a freshly built binding always has one pass pending.
 */
package com.calvilix.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calvilix.common.BR;
import com.calvilix.common.R;

public class SubviewCommentHBindingImpl extends SubviewCommentHBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The image view is the only view mapped by id, and it goes to slot 2, which the private
        // constructor passes to the superclass as ivComment.
        sViewsWithIds.put(R.id.iv_comment, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView tvComment;
    // status
    private long mDirtyFlags = -1L;

    public SubviewCommentHBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings finds 3 views under root; slot 0 is the root layout and slot 1 is the text
        // view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SubviewCommentHBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The tag has served mapBindings and is cleared here.
        this.rootLayout.setTag(null);
        this.tvComment = (android.widget.TextView) bindings[1];
        this.tvComment.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning instead of ORing replaces the -1 start value with just the invalidate bit,
            // and 0x2 & 0x3 is nonzero, so the text is refreshed.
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
        // Only the data id is accepted; any other id leaves state unchanged and returns false, and
        // a wrong value type fails at the Integer cast.
        if (BR.data == variableId) {
            setData((Integer) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setData(@Nullable Integer Data) {
        this.data = Data;
        synchronized(this) {
            // The bit is set under the same lock that executeBindings uses to read and clear the
            // flags, so it cannot be lost between the two.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable local fields exist (the count given to super is 0), so nothing is tracked.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags inside the lock lets a setData call made during this pass
            // schedule its own rebind.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // data
        Integer data = this.data;
        String dataToString = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null data value is unboxed to 0 and shown as "0". For example, setData(12) gives
            // flags 0x1, which passes the 0x3 test, and the text becomes "12".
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
