/*
 * Keeps an editable picture item in step with one MediaData. setMedia, or setVariable with
 * BR.item, stores the item, sets bit 0x1 and requests a rebind. executeBindings then takes and
 * clears the bits and shows either addButton or closeButton, depending on whether the local path
 * is empty. It also passes the path to ImageLoader2 for picView. mDirtyFlags is the only state
 * shared between setters and executeBindings and is always accessed under synchronized(this).
 */
package com.calvilix.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calvilix.common.BR;

public class ItemEditPicBindingImpl extends ItemEditPicBinding {

    /**
     * Null for both, so mapBindings gathers neither included layouts nor id-only views.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * The root ConstraintLayout is held privately so its tag can be cleared.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemEditPicBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 4 sizes the array that mapBindings fills: the root plus the three tagged
        // views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemEditPicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map to views by binding index: [3] addButton, [2] closeButton, [1] picView and [0]
        // the root. No observable fields are tracked.
        super(bindingComponent, root, 0
                , (com.calvilix.lib.view.CommonImageView) bindings[3]
                , (android.widget.ImageView) bindings[2]
                , (com.calvilix.lib.view.CommonImageView) bindings[1]
        );
        // Removes the binding tags now that the views have been located.
        this.addButton.setTag(null);
        this.closeButton.setTag(null);
        this.picView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // setRootTag must come before the first bind so the root can later be mapped back to this
        // binding. invalidateAll replaces the all-ones starting flags with 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 falls inside executeBindings' 0x3 mask, so a full invalidate redraws from
                // whatever mMedia holds, including null.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still owed, for example just after setMedia.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.item (the list adapter's item) is accepted. Other ids return false without side effects.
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
            // Marking bit 0x1 is what lets executeBindings pass its 0x3 check when only the item
            // changed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.media);
        // Only requests the rebind. executeBindings runs later, so calls made in a burst cost a
        // single pass with the newest item.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing in one locked step means a setMedia landing mid-pass leaves its
            // own bit set for the next pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int mediaVisibilityAddImageImplViewGONEImplViewVISIBLE = 0;
        int mediaLocalPathIsEmptyMediaVisibilityCloseButtonImplViewVISIBLEImplViewGONE = 0;
        com.calvilix.common.bean.MediaData media = mMedia;
        java.lang.String mediaLocalPath = null;
        boolean mediaLocalPathIsEmpty = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // With no item, the path stays null. TextUtils.isEmpty then reports it as empty.
                if (media != null) {
                    // read media.localPath
                    mediaLocalPath = media.getLocalPath();
                }


                // read TextUtils.isEmpty(media.localPath)
                mediaLocalPathIsEmpty = android.text.TextUtils.isEmpty(mediaLocalPath);
            if((dirtyFlags & 0x3L) != 0) {
                if(mediaLocalPathIsEmpty) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }


                // read TextUtils.isEmpty(media.localPath) ? View.GONE : View.VISIBLE
                mediaLocalPathIsEmptyMediaVisibilityCloseButtonImplViewVISIBLEImplViewGONE = ((mediaLocalPathIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // read TextUtils.isEmpty(media.localPath) ? View.VISIBLE : View.GONE
            mediaVisibilityAddImageImplViewGONEImplViewVISIBLE = ((mediaLocalPathIsEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Example: localPath "" gives isEmpty true, so addButton is VISIBLE and closeButton is
        // GONE. A path such as "/b.png" gives addButton GONE and closeButton VISIBLE.
        if ((dirtyFlags & 0x3L) != 0) {

            this.addButton.setVisibility(mediaVisibilityAddImageImplViewGONEImplViewVISIBLE);
            this.closeButton.setVisibility(mediaLocalPathIsEmptyMediaVisibilityCloseButtonImplViewVISIBLEImplViewGONE);
            // The loader is called even when the path is null or empty, so picView always gets the
            // current value on each pass.
            com.calvilix.lib.image.ImageLoader2.load(this.picView, mediaLocalPath, null, 0, 0f, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): media
        flag 1 (0x2L): null
        flag 2 (0x4L): TextUtils.isEmpty(media.localPath) is false
        flag 3 (0x8L): TextUtils.isEmpty(media.localPath) is true
        flag 4 (0x10L): TextUtils.isEmpty(media.localPath) is false
        flag 5 (0x20L): TextUtils.isEmpty(media.localPath) is true
    flag mapping end*/
}
