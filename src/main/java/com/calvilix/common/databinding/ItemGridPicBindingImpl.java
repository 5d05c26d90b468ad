/*
 * Keeps a grid picture cell's image in step with a MediaData item. setMedia sets bit 0x4 in
 * mDirtyFlags and requests a rebind. setLast and setIndex only store their values. executeBindings
 * takes and clears the flags, then passes the item's url and local path to ImageLoader2 for
 * imageView. Flags are read and written only under synchronized(this).
 */
package com.calvilix.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calvilix.common.BR;

public class ItemGridPicBindingImpl extends ItemGridPicBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * The private root ConstraintLayout, held only to clear its tag.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemGridPicBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count is 2: the root and the image view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemGridPicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot [1] is the image view and [0] is the root. No observable fields are tracked.
        super(bindingComponent, root, 0
                , (com.calvilix.lib.view.CommonImageView) bindings[1]
        );
        this.imageView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones starting flags with 0x8 and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Here 0x8 is the rebind-everything bit, because bits 0x1 and 0x2 belong to last
                // and index.
                mDirtyFlags = 0x8L;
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
        // Checks isLast, position, then item, as the list adapter sets them. Unknown ids return false.
        if (BR.isLast == variableId) {
            setLast((java.lang.Boolean) variable);
        }
        else if (BR.position == variableId) {
            setIndex((java.lang.Integer) variable);
        }
        else if (BR.item == variableId) {
            setMedia((com.calvilix.common.bean.MediaData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the value only. No dirty bit is set, no rebind is requested, and executeBindings
     * never reads mLast or mIndex.
     */
    @Override
    public void setLast(@Nullable java.lang.Boolean Last) {
        this.mLast = Last;
    }
    @Override
    public void setIndex(@Nullable java.lang.Integer Index) {
        this.mIndex = Index;
    }
    @Override
    public void setMedia(@Nullable com.calvilix.common.bean.MediaData Media) {
        this.mMedia = Media;
        synchronized(this) {
            // 0x4 is the media bit, as listed in the flag mapping below.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.media);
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
            // Taken and cleared in one locked step, so a setMedia during this pass keeps its bit
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.calvilix.common.bean.MediaData media = mMedia;
        java.lang.String url = null;
        java.lang.String mediaLocalPath = null;

        // 0xc is media 0x4 OR everything 0x8. After setMedia the flags are 0x4, and 0x4 & 0xc is
        // 4, so the image reloads. Bits 0x1 and 0x2 alone never pass this check.
        if ((dirtyFlags & 0xcL) != 0) {



                // A null item leaves both url and path null, and both are still passed to the
                // loader below.
                if (media != null) {
                    // read media.url
                    url = media.getUrl();
                    // read media.localPath
                    mediaLocalPath = media.getLocalPath();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Unlike the edit cells, this passes the url first and the local path second.
            com.calvilix.lib.image.ImageLoader2.load(this.imageView, url, mediaLocalPath, 0, 0f, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): last
        flag 1 (0x2L): index
        flag 2 (0x4L): media
        flag 3 (0x8L): null
    flag mapping end*/
}
