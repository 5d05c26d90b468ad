/*
 * Binds a like indicator row: a hasLiked flag selects one of two drawables for the icon, and an
 * integer is shown as text beside it. Setters store the value, set a dirty bit and request a
 * rebind; executeBindings later takes and clears the bits and writes only the views whose inputs
 * changed. Bit 0x4, set by invalidateAll and so by the constructor, refreshes both views.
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

public class SubviewLikeBindingImpl extends SubviewLikeBinding {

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
     * Read and cleared under synchronized(this), so a setter running on another thread and the
     * bind pass do not lose each other's bits.
     */
    private long mDirtyFlags;

    public SubviewLikeBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // 3 is the number of views in the layout; mapBindings returns them in order root, icon,
        // count text, and the private constructor casts them by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // A setter that runs during this pass sets a fresh bit and schedules another pass, because
        // the bits were already copied out and zeroed.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean sHasLiked = this.hasLiked;
        Drawable androidxAppcompatContentResResourcesGetDrawableLikeIconContextR0 = null;
        Integer sData1 = this.data;
        String javaLangStringValueOfSData = null;

        // bit 0x1: hasLiked changed, bit 0x2: data changed, bit 0x4: full rebind
        long dirtyFlagsAndShl2 = dirtyFlags & 0x5L;
        if (dirtyFlagsAndShl2 != 0) {
            // safeUnbox turns a null hasLiked into false, so an unset flag shows the unselected
            // icon.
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
        // Mask 0x6 means a data change or a full rebind; after invalidateAll the bits are 0x4,
        // which matches both 0x5 and 0x6, so both views are written.
        long dirtyFlagsAndShl21 = dirtyFlags & 0x6L;
        if (dirtyFlagsAndShl21 != 0) {
            // A null data unboxes to 0, so the text shows "0", not "null".
            javaLangStringValueOfSData = String.valueOf(ViewDataBinding.safeUnbox(sData1));
        }
        if ((dirtyFlags & 0x5L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.likeIcon, androidxAppcompatContentResResourcesGetDrawableLikeIconContextR0);
        }
        if (dirtyFlagsAndShl21 != 0) {
            TextViewBindingAdapter.setText(this.countText, javaLangStringValueOfSData);
        }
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
        synchronized(this) {
                // Assigning instead of OR-ing drops any single-field bits, which does no harm
                // because 0x4 alone selects every view update.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // The base constructor gets a local field count of 0, so there are no observed fields to
        // react to.
        return false;
    }

    @Override
    public void setData(@Nullable final Integer data) {
        this.data = data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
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
        // Unknown ids return false so the caller knows the value was not taken; a value of the
        // wrong type throws on the cast.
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

    private SubviewLikeBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0
            );
            // All bits stay set only until invalidateAll below replaces them with 0x4.
            this.mDirtyFlags = -1L;
        this.rootLayout = (LinearLayout) bindings[0];
            this.rootLayout.setTag(null);
        this.likeIcon = (ImageView) bindings[1];
            this.likeIcon.setTag(null);
        this.countText = (TextView) bindings[2];
            this.countText.setTag(null);
        // Records this binding on the root view so a later bind on that view can find it.
        setRootTag(root);
        invalidateAll();
    }

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
}
