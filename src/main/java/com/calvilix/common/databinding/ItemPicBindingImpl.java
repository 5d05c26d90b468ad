/*
 * Keeps a single picture view in step with one MediaData item. setMedia, or setVariable with
 * BR.item, stores the item, sets bit 0x1 and requests a rebind. executeBindings then takes and
 * clears the flags and passes the item's url and local path to ImageLoader2. mDirtyFlags is the
 * state shared by both sides and is guarded by synchronized(this).
 */
package com.calvilix.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calvilix.common.BR;

public class ItemPicBindingImpl extends ItemPicBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * The private root ConstraintLayout, kept only to clear its tag.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemPicBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root at [0] and the image view at [1].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemPicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.calvilix.lib.view.CommonImageView) bindings[1]
        );
        // Clears the tags that mapBindings used to locate the views.
        this.imageView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting flags with 0x2 and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is inside executeBindings' 0x3 mask, so a full invalidate reloads from the
                // current mMedia.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True whenever a bit is left, for example after setMedia but before the rebind.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.item (the list adapter's item) is accepted. Other ids return false.
        if (BR.item == variableId) {
            setMedia((com.calvilix.common.bean.MediaData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMedia(@Nullable com.calvilix.common.bean.MediaData Media) {
        this.mMedia = Media;
        synchronized(this) {
            // Sets the bit that lets executeBindings pass its 0x3 test when only the item changed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.media);
        // The rebind is deferred, so repeated calls settle on the last item.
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
            // Copying and zeroing together keeps a concurrent setMedia's bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.calvilix.common.bean.MediaData media = mMedia;
        java.lang.String url = null;
        java.lang.String mediaLocalPath = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // If there is no item, url and path both stay null and are still passed to the
                // loader.
                if (media != null) {
                    // read media.url
                    url = media.getUrl();
                    // read media.localPath
                    mediaLocalPath = media.getLocalPath();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: flags 0x1 give 0x1 & 0x3 = 1, so the image reloads with the item's url and
            // local path.
            com.calvilix.lib.image.ImageLoader2.load(this.imageView, url, mediaLocalPath, 0, 0f, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): media
        flag 1 (0x2L): null
    flag mapping end*/
}
