/*
 * Drives a like indicator from two inputs: hasLiked picks the image drawable and data is shown as
 * text. setHasLiked sets dirty bit 0x1, setData sets bit 0x2, and invalidateAll sets bit 0x4. Each
 * then requests a rebind, which later runs executeBindings. executeBindings snapshots and clears
 * the shared mDirtyFlags under a lock on this, then updates only the views whose inputs changed.
 * The image is updated when the flags touch mask 0x5, and the text when they touch mask 0x6. The
 * constructor finishes with invalidateAll, so the first pass sets both the image and the text.
 */
package com.calvilix.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calvilix.common.BR;
import com.calvilix.common.R;

public class SubviewDreamLikeBindingImpl extends SubviewDreamLikeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Both values are null, so mapBindings gets no included layouts and no id-to-index map;
        // the three views come back at indexes 0 to 2.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.ImageView ivLike;
    @NonNull
    private final android.widget.TextView tvCount;
    // status
    private long mDirtyFlags = -1L;

    public SubviewDreamLikeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The bindings array holds 3 views: the root layout, the like image and the count text, in
        // that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SubviewDreamLikeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.ivLike = (android.widget.ImageView) bindings[1];
        this.ivLike.setTag(null);
        this.tvCount = (android.widget.TextView) bindings[2];
        this.tvCount.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is in both the 0x5 and the 0x6 masks, so a full invalidate redraws the image and
            // the text.
            mDirtyFlags = 0x4L;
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
        // hasLiked and data are checked in turn, and any other id returns false. Each branch casts
        // the value, so a value of the wrong type fails at the cast.
        if (BR.hasLiked == variableId) {
            setHasLiked((Boolean) variable);
        }
        else if (BR.data == variableId) {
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
            // Only the data bit is set, so the next pass passes the 0x6 test but not the 0x5 test,
            // and the image is left alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }
    @Override
    public void setHasLiked(@Nullable Boolean HasLiked) {
        this.hasLiked = HasLiked;
        synchronized(this) {
            // Only the hasLiked bit is set. 0x1 & 0x5 is nonzero, so the drawable is reloaded,
            // while 0x1 & 0x6 is zero, so the text is untouched.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.hasLiked);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (0 local fields), so this always reports no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and zeroed in one locked step, so a setter that runs during
            // this pass marks a new bit and is handled by a later pass.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // hasLiked
        Boolean hasLiked = this.hasLiked;
        // data
        Integer data = this.data;
        android.graphics.drawable.Drawable ivLikeAndroidDrawableDreamLikeSelIvLikeAndroidDrawableDreamLikeNor = null;
        boolean hasLikedBoolean = false;
        String dataToString = null;

        if ((dirtyFlags & 0x5L) != 0) {

            // A null hasLiked unboxes to false, so an unset flag shows the dream_like_nor
            // drawable.
            hasLikedBoolean = androidx.databinding.ViewDataBinding.safeUnbox(hasLiked);
            if((dirtyFlags & 0x5L) != 0) {
                if(hasLikedBoolean) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

            // For example, setHasLiked(true) gives flags 0x1, so dream_like_sel is loaded through
            // the image view's context.
            ivLikeAndroidDrawableDreamLikeSelIvLikeAndroidDrawableDreamLikeNor = androidx.appcompat.content.res.AppCompatResources.getDrawable(ivLike.getContext(), hasLikedBoolean ? R.drawable.dream_like_sel : R.drawable.dream_like_nor);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // A null data value is unboxed to 0, so an unset count shows "0".
            dataToString = String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(data));
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivLike, ivLikeAndroidDrawableDreamLikeSelIvLikeAndroidDrawableDreamLikeNor);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCount, dataToString);
        }
    }
    /* flag mapping
        flag 0 (0x1L): hasLiked
        flag 1 (0x2L): data
        flag 2 (0x4L): invalidate all
        flag 3 (0x8L): hasLiked is false
        flag 4 (0x10L): hasLiked is true
    flag mapping end*/
}
