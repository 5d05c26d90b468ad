/*
 * Renders the subview_dream_like_h layout from two inputs: hasLiked selects between two drawables
 * for the image, and data appears as text. The dirty bits in mDirtyFlags are 0x1 for hasLiked, 0x2
 * for data and 0x4 for invalidate-all. The setters set these bits under a lock on this and then
 * request a rebind. executeBindings takes and clears the bits under the same lock. It reloads the
 * image when the snapshot meets mask 0x5 and rewrites the text when it meets mask 0x6.
 * invalidateAll at the end of the constructor makes the first pass fill in both views.
 */
package com.calvilix.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calvilix.common.BR;
import com.calvilix.common.R;

public class SubviewDreamLikeHBindingImpl extends SubviewDreamLikeHBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no included layouts and no id map, mapBindings returns just the three views at
        // fixed indexes.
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

    public SubviewDreamLikeHBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 3 slots, read by index in the private constructor: 0 is the root layout, 1
        // the image and 2 the text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SubviewDreamLikeHBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
            // The -1 start value is replaced by just 0x4, which meets both masks, so a full
            // invalidate redraws both views.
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
        // Each recognised id is routed to its setter, and anything else returns false; the casts
        // reject a value of the wrong type.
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
            // The data bit is inside mask 0x6 but not mask 0x5, so setData alone changes only the
            // text.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }
    @Override
    public void setHasLiked(@Nullable Boolean HasLiked) {
        this.hasLiked = HasLiked;
        synchronized(this) {
            // The hasLiked bit is inside mask 0x5 but not mask 0x6, so setHasLiked alone changes
            // only the image.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.hasLiked);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super constructor received 0 local fields, so there is never an observed field to
        // react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing the flags while holding the lock means a change made during this pass leaves
            // its own bit set for a later pass.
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

            // safeUnbox maps a null hasLiked to false, which selects dream_like_nor.
            hasLikedBoolean = androidx.databinding.ViewDataBinding.safeUnbox(hasLiked);
            if((dirtyFlags & 0x5L) != 0) {
                if(hasLikedBoolean) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

            // For example, setHasLiked(false) gives flags 0x1, which passes the 0x5 test, so
            // dream_like_nor is loaded from the image view's context.
            ivLikeAndroidDrawableDreamLikeSelIvLikeAndroidDrawableDreamLikeNor = androidx.appcompat.content.res.AppCompatResources.getDrawable(ivLike.getContext(), hasLikedBoolean ? R.drawable.dream_like_sel : R.drawable.dream_like_nor);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // For example, setData(null) gives flags 0x2, which passes the 0x6 test, and the text
            // becomes "0".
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
