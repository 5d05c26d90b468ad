/*
 * Binds the fragment_comment_list layout, whose only data-driven part is the included
 * item_comment_input row. The row's binding is watched as local field 0. When the row reports a
 * change to its comment property, this binding sets bit 0x1, and each pass hands the real work to
 * executeBindingsOn(commentInput). invalidateAll, hasPendingBindings and setLifecycleOwner all
 * forward to the nested binding, so parent and row stay in step.
 */
package com.calvilix.dream.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calvilix.dream.BR;
import com.calvilix.dream.R;

public class FragmentCommentListBindingImpl extends FragmentCommentListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots in total: the root in slot 0 holds one included item_comment_input layout,
        // and its binding goes to slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"item_comment_input"},
            new int[] {1},
            new int[] {R.layout.item_comment_input});
        sViewsWithIds = new android.util.SparseIntArray();
        // Views with ids fill slots 2 to 6: close button, count, refresh layout, list and mask.
        sViewsWithIds.put(R.id.btn_close, 2);
        sViewsWithIds.put(R.id.comment_num, 3);
        sViewsWithIds.put(R.id.refreshlayout, 4);
        sViewsWithIds.put(R.id.list, 5);
        sViewsWithIds.put(R.id.mask, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentCommentListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentCommentListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field id 0 for the included binding, the id
        // onFieldChange switches on.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (com.calvilix.dream.databinding.ItemCommentInputBinding) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (com.calvilix.lib.view.CommonRecyclerView) bindings[5]
            , (android.view.View) bindings[6]
            , (com.calvilix.lib.view.CommonRefreshLayout) bindings[4]
            );
        // Registers this binding as the container of the included one, which lets its changes
        // reach onFieldChange.
        setContainedBinding(this.commentInput);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The nested binding is invalidated too, so the first pass also refreshes the input row.
        commentInput.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the input row counts as pending here, even when this mask is zero.
        if (commentInput.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the same owner down gives the input row the parent's lifecycle for its
        // observers.
        commentInput.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only field 0 is watched; any other id returns false, and no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeCommentInput((com.calvilix.dream.databinding.ItemCommentInputBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCommentInput(com.calvilix.dream.databinding.ItemCommentInputBinding CommentInput, int fieldId) {
        // Only a change to comment sets bit 0x1 and returns true, so a rebind is scheduled; other
        // row properties return false here.
        if (fieldId == BR.comment) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is cleared without being tested, because nothing in this layout's pass reads
        // it; the row is then bound through executeBindingsOn.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // batch finished
        executeBindingsOn(commentInput);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): commentInput
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
