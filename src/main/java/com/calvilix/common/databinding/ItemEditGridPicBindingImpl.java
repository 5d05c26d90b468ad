/*
 * Keeps an editable picture cell in step with one MediaData item. setMedia, or setVariable with
 * BR.item, stores the item, sets bit 0x1 in mDirtyFlags and asks for a rebind. executeBindings
 * later takes and clears the bits, then shows either the add-image view or the close button and
 * passes the item's local path to ImageLoader2 for the picture view. mDirtyFlags is shared between
 * the setters and executeBindings and is read or written only inside synchronized(this).
 */
package com.calvilix.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calvilix.common.BR;

public class ItemEditGridPicBindingImpl extends ItemEditGridPicBinding {

    /**
     * Both are null, so mapBindings collects no included layouts and no views that only have an
     * id.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * The root ConstraintLayout. It is kept only so its binding tag can be cleared and is not
     * exposed to callers.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemEditGridPicBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills a 4-slot array, one slot per bound
        // view, indexed by each view's binding tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemEditGridPicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order the views arrive in is [3] addImage, [2] closeButton, [1] picture and [0]
        // the root. A local field count of 0 means no observable fields are watched, which is why
        // onFieldChange returns false.
        super(bindingComponent, root, 0
                , (com.calvilix.lib.view.CommonImageView) bindings[3]
                , (android.widget.ImageView) bindings[2]
                , (com.calvilix.lib.view.CommonImageView) bindings[1]
        );
        // Clears the tags that mapBindings used to find these views, so the views keep no leftover
        // binding markers.
        this.addImage.setTag(null);
        this.closeButton.setTag(null);
        this.picture.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers this binding on root so a later bind on the same view finds it, then forces
        // the first full bind. invalidateAll also overwrites the all-ones starting value of
        // mDirtyFlags with 0x2.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x2 is the rebind-everything bit, and executeBindings
                // masks with 0x3, so a full rebind re-reads mMedia even if setMedia was never
                // called.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // No child bindings exist, so any remaining bit is the whole answer. For example, it
            // is true between setMedia and the scheduled executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than BR.item returns false, telling the caller this layout has no such
        // variable.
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
        // The field is written outside the lock. Only the dirty bit is guarded.
        this.mMedia = Media;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.media);
        // Schedules executeBindings instead of running it now. Several setMedia calls before it
        // runs collapse into one pass that uses the last item.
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
            // The flags are copied and cleared together under the lock, so a setMedia that arrives
            // during the rest of this method sets a fresh bit and gets its own rebind instead of
            // being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int mediaVisibilityAddImageImplViewGONEImplViewVISIBLE = 0;
        int mediaLocalPathIsEmptyMediaVisibilityCloseButtonImplViewVISIBLEImplViewGONE = 0;
        com.calvilix.common.bean.MediaData media = mMedia;
        java.lang.String mediaLocalPath = null;
        boolean mediaLocalPathIsEmpty = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves the path null. TextUtils.isEmpty counts both null and "" as
                // empty, so a null item shows the add view.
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
        // Worked example: with localPath "/a.jpg", isEmpty is false, so addImage is GONE and
        // closeButton is VISIBLE. With a null or "" path it is the reverse.
        if ((dirtyFlags & 0x3L) != 0) {

            this.addImage.setVisibility(mediaVisibilityAddImageImplViewGONEImplViewVISIBLE);
            this.closeButton.setVisibility(mediaLocalPathIsEmptyMediaVisibilityCloseButtonImplViewVISIBLEImplViewGONE);
            // This runs for empty paths too, so the picture view is handed a null or empty path
            // when nothing is chosen.
            com.calvilix.lib.image.ImageLoader2.load(this.picture, mediaLocalPath, null, 0, 0f, null);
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
