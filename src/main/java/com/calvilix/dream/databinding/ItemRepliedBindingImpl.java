/*
 * Fills a single text view with the content of the bound Comment. setComment and invalidateAll set
 * dirty bits and request a rebind. executeBindings takes the bits under the lock and writes the
 * text when either bit is set. No objects are observed, so only those two calls cause updates.
 */
package com.calvilix.dream.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calvilix.dream.BR;

public class ItemRepliedBindingImpl extends ItemRepliedBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView contentView;
    // holder for activeFlags
    private long mDirtyFlags = -1L;

    public ItemRepliedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // The layout has one bound view, its root, at bindings[0], and no includes or id-only
        // views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ItemRepliedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, java.lang.Object[] bindings) {
        // Zero local fields are observed, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
        );
        this.contentView = (androidx.appcompat.widget.AppCompatTextView) bindings[0];
        this.contentView.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass writes the text even before a comment is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means full invalidation, while bit 0x1 is set by setComment.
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
        // BR.item is the only id accepted, and its value is cast to Comment; other ids return
        // false.
        if (BR.item == variableId) {
            setComment((com.calvilix.common.bean.Comment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setComment(@Nullable com.calvilix.common.bean.Comment Comment) {
        this.comment = Comment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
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
            // Reading and clearing under the lock lets a change made during this pass schedule a
            // fresh one.
            mDirtyFlags = 0;
        }
        com.calvilix.common.bean.Comment commentContent = this.comment;
        java.lang.String commentContent_commentContent = null;

        // 0x3 covers both bits; a null comment leaves the content null, and that null is written
        // to the view.
        if ((dirtyFlags & 0x3L) != 0) {

                if (commentContent != null) {
                    // read comment.content
                    commentContent_commentContent = commentContent.getContent();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentView, commentContent_commentContent);
        }
    }
}
