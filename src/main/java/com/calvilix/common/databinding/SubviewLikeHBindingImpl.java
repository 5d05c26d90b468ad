/*
 * Binds the horizontal like row: hasLiked picks the selected or unselected drawable for the icon,
 * and likeCount appears as text. setLikeCount and setHasLiked record the value, OR in bit 0x2 or
 * 0x1, and request a rebind; executeBindings then takes the accumulated bits and touches only the
 * affected views. The constructor ends in invalidateAll, so the first pass fills both views.
 */
package com.calvilix.common.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.calvilix.common.R;
import com.calvilix.common.BR;

public class SubviewLikeHBindingImpl extends SubviewLikeHBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final ImageView likeIcon;
    @NonNull
    private final TextView countText;
    /**
     * Shared between the setters and the bind pass; every access except the constructor's first
     * assignment holds the instance lock.
     */
    private long mDirtyFlags;

    public SubviewLikeHBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // mapBindings collects the layout's 3 views into an array that the private constructor
        // unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taking and zeroing the bits together means changes made while the views update are kept
        // for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean sHasLiked = this.hasLiked;
        Drawable androidxAppcompatContentResResourcesGetDrawableLikeIconContextR0 = null;
        Integer sLikeCount = this.likeCount;
        String javaLangStringValueOfSLikeCount = null;

        // bit 0x1: hasLiked changed, bit 0x2: likeCount changed, bit 0x4: full rebind
        long dirtyFlagsAndShl2 = dirtyFlags & 0x5L;
        if (dirtyFlagsAndShl2 != 0) {
            // A null hasLiked unboxes to false, giving the unselected drawable.
            final boolean androidxDatabindingViewDataBindingSafeUnboxHasLiked = ViewDataBinding.safeUnbox(sHasLiked);
            if (dirtyFlagsAndShl2 != 0) {
                if (androidxDatabindingViewDataBindingSafeUnboxHasLiked) {
                    dirtyFlags |= 0x10L;
                }
                else {
                    dirtyFlags |= 0x8L;
                }
            }

            androidxAppcompatContentResResourcesGetDrawableLikeIconContextR0 = ((androidxDatabindingViewDataBindingSafeUnboxHasLiked) ? (AppCompatResources.getDrawable(likeIcon.getContext(), R.drawable.like_select)) : (AppCompatResources.getDrawable(likeIcon.getContext(), R.drawable.like_unselect)));
        }
        // Example: setLikeCount alone leaves 0x2, so 0x6 matches and only the text is rewritten,
        // while 0x5 fails and the icon is left alone.
        long dirtyFlagsAndShl21 = dirtyFlags & 0x6L;
        if (dirtyFlagsAndShl21 != 0) {
            // A null likeCount unboxes to 0, so the count reads "0".
            javaLangStringValueOfSLikeCount = String.valueOf(ViewDataBinding.safeUnbox(sLikeCount));
        }
        if ((dirtyFlags & 0x5L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.likeIcon, androidxAppcompatContentResResourcesGetDrawableLikeIconContextR0);
        }
        if (dirtyFlagsAndShl21 != 0) {
            TextViewBindingAdapter.setText(this.countText, javaLangStringValueOfSLikeCount);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings, because invalidateAll leaves
            // 0x4 set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any bits already pending; 0x4 covers both views, so no update is
                // skipped.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public void setLikeCount(@Nullable final Integer likeCount) {
        this.likeCount = likeCount;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // The change is announced under the BR.data id, the same id that setVariable maps to this
        // setter.
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    public void setHasLiked(@Nullable final Boolean hasLiked) {
        this.hasLiked = hasLiked;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.hasLiked);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        // Id BR.hasLiked goes to setHasLiked and id BR.data to setLikeCount; any other id returns
        // false to say the variable is not part of this layout.
        if (BR.hasLiked == variableId) {
            setHasLiked((Boolean) variable);
        }
        else if (BR.data == variableId) {
            setLikeCount((Integer) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    private SubviewLikeHBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Local field count 0: no observable objects are tracked, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            );
            this.mDirtyFlags = -1L;
        this.rootLayout = (LinearLayout) bindings[0];
            // Tags from the inflated layout are cleared after the views are mapped.
            this.rootLayout.setTag(null);
        this.likeIcon = (ImageView) bindings[1];
            this.likeIcon.setTag(null);
        this.countText = (TextView) bindings[2];
            this.countText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        // The layout has no included layouts and no id-only views.
        sIncludes = null;
        sViewsWithIds = null;
    }
}
