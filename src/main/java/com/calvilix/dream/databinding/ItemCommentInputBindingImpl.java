/*
 * Binds a Comment to the comment-input row, which embeds an item_comment binding that shows the
 * comment and is hidden when no comment is set. setComment and invalidateAll set bits in
 * mDirtyFlags and request a rebind. executeBindings later reads and clears those bits under the
 * lock and pushes the comment into the included binding. It then flushes that binding with
 * executeBindingsOn in the same pass. The included binding also receives this binding's
 * invalidation and lifecycle owner, so both stay in step.
 */
package com.calvilix.dream.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.calvilix.common.bean.Comment;
import com.calvilix.dream.BR;
import com.calvilix.dream.R;
import com.github.ybq.android.spinkit.SpinKitView;

public class ItemCommentInputBindingImpl extends ItemCommentInputBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Nine binding slots. The layout at slot 1 includes item_comment into slot 2, which the
        // constructor reads as commentInclude.
        sIncludes = new IncludedLayouts(9);
        sIncludes.setIncludes(1, new String[]{"item_comment"}, new int[]{2}, new int[]{R.layout.item_comment});
        // Maps view ids to slots 3 to 8, so mapBindings places those views where the constructor
        // expects them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.input_mask, 3);
        sViewsWithIds.put(R.id.send_mask, 4);
        sViewsWithIds.put(R.id.ll_content, 5);
        sViewsWithIds.put(R.id.content, 6);
        sViewsWithIds.put(R.id.send, 7);
        sViewsWithIds.put(R.id.spin_kit, 8);
    }

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    /**
     * Bits: 0x1 means the included binding changed, 0x2 means a comment was set, and 0x4 means a
     * full refresh. The all-ones start value is replaced with 0x4 by the constructor's
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ItemCommentInputBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ItemCommentInputBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 gives the included binding slot 0, the only case onFieldChange
        // handles.
        super(bindingComponent, root, 1
                , (AppCompatEditText) bindings[6]
                , (View) bindings[3]
                , (LinearLayout) bindings[5]
                , (ItemCommentBinding) bindings[2]
                , (AppCompatTextView) bindings[7]
                , (View) bindings[4]
                , (SpinKitView) bindings[8]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Makes this binding the container of commentInclude, so the include is rebound through
        // this binding's passes.
        setContainedBinding(this.commentInclude);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only 0x4 is set. executeBindings treats it as a comment change and as the only time
            // to force the include expanded.
            mDirtyFlags = 4L;
        }
        this.commentInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts, because executeBindings flushes it.
        if (this.commentInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false, so callers can tell that the variable does not belong to
        // this layout.
        if (BR.comment == variableId) {
            setComment((Comment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setComment(@Nullable Comment comment) {
        this.mComment = comment;
        // The bit is set under the same lock executeBindings uses to read and clear. A comment set
        // while binding runs therefore stays dirty for the next pass.
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.comment);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included binding observes with the same lifecycle.
        this.commentInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onItemCommentChanged((ItemCommentBinding) object, fieldId);
        }
        return false;
    }

    private boolean onItemCommentChanged(ItemCommentBinding itemComment, int fieldId) {
        // Only a whole-object change marks 0x1. A specific field id returns false and triggers no
        // rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reads and clears in one locked step. Bits set after this point are left for a later
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Comment comment = mComment;
        int commentIncludeVisibility = 0;

        // 0x6 means the comment was set or everything was invalidated. A null comment hides the
        // include with GONE. Otherwise visibility stays 0, which is View.VISIBLE.
        if ((dirtyFlags & 0x6L) != 0) {
            boolean commentIsNull = comment == null;
            if ((dirtyFlags & 0x6L) != 0) {
                if (commentIsNull) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            if (commentIsNull) {
                commentIncludeVisibility = View.GONE;
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.commentInclude.setComment(comment);
            this.commentInclude.getRoot().setVisibility(commentIncludeVisibility);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Expanded is forced to TRUE only on a full invalidation, not on each setComment.
            this.commentInclude.setExpanded(Boolean.TRUE);
        }
        // Runs the include's pending bindings now, so it shows the new comment in this same pass.
        executeBindingsOn(commentInclude);
    }
}
