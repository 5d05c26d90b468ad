/*
 * Binds the star screen to a Dream. The constructor maps the root, two containers, three id-mapped
 * views and two included layouts (title bar and like counter), then invalidates everything. Each
 * setter or child change sets a bit in mDirtyFlags and requests a rebind. executeBindings takes
 * and clears the bits, copies the dream's like count and liked state into the like binding, styles
 * the title bar on a full invalidation, then runs both child bindings. Lifecycle owners and
 * pending checks are forwarded to both children.
 */
package com.calvilix.dream.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.calvilix.dream.R;
import com.calvilix.dream.BR;

public class ActivityDreamStarBindingImpl extends ActivityDreamStarBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight slots: the root at 0, containers at 1 and 2, the title include at 3, the like
        // include at 4, and the id-mapped views at 5 to 7.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, 
            new String[] {"common_title"},
            new int[] {3},
            new int[] {com.calvilix.common.R.layout.common_title});
        sIncludes.setIncludes(2, 
            new String[] {"subview_dream_like_h"},
            new int[] {4},
            new int[] {com.calvilix.common.R.layout.subview_dream_like_h});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.recycler_view, 5);
        sViewsWithIds.put(R.id.more, 6);
        sViewsWithIds.put(R.id.btn_share, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;

    public ActivityDreamStarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityDreamStarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable local fields are tracked, the title binding as 0 and the like binding as
        // 1. The root FrameLayout in slot 0 becomes rootItem.
        super(bindingComponent, root, 2
            , (com.calvilix.common.databinding.SubviewDreamLikeHBinding) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (com.calvilix.lib.view.CommonRecyclerView) bindings[5]
            , (android.widget.FrameLayout) bindings[0]
            , (com.calvilix.common.databinding.CommonTitleBinding) bindings[3]
            );
        setContainedBinding(this.likeBinding);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.rootItem.setTag(null);
        setContainedBinding(this.titleBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-invalidate bit; it lies inside mask 0xc, so the like values are
                // re-read too.
                mDirtyFlags = 0x8L;
        }
        titleBinding.invalidateAll();
        likeBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBinding.hasPendingBindings()) {
            return true;
        }
        if (likeBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.dream is accepted; any other id returns false and leaves the binding unchanged.
        if (BR.dream == variableId) {
            setDream((com.calvilix.common.db.Dream) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDream(@Nullable com.calvilix.common.db.Dream Dream) {
        this.mDream = Dream;
        synchronized(this) {
            // Bit 0x4 marks the dream as changed.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.dream);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBinding.setLifecycleOwner(lifecycleOwner);
        likeBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 sets bit 0x1 and field 1 sets bit 0x2, each only when the change is
        // reported for all fields.
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((com.calvilix.common.databinding.CommonTitleBinding) object, fieldId);
            case 1 :
                return onChangeLike((com.calvilix.common.databinding.SubviewDreamLikeHBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitle(com.calvilix.common.databinding.CommonTitleBinding Title, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLike(com.calvilix.common.databinding.SubviewDreamLikeHBinding Like, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taken and cleared under the lock, so a setter running during this pass leaves its
            // bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int likeLikeNum = 0;
        boolean likeHasLiked = false;
        com.calvilix.common.db.Dream dream = mDream;

        // Mask 0xc covers the dream bit (0x4) and full invalidation (0x8). Example: setDream alone
        // gives 0x4, so the like values are read and pushed, but the title styling under 0x8 is
        // skipped. A null dream leaves the defaults of 0 likes and not liked.
        if ((dirtyFlags & 0xcL) != 0) {

                if (dream != null) {
                    // read dream.likeNum
                    likeLikeNum = dream.getLikeNum();
                    // read dream.hasLiked
                    likeHasLiked = dream.getHasLiked();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.likeBinding.setData(likeLikeNum);
            this.likeBinding.setHasLiked(likeHasLiked);
        }
        // Only on a full invalidation, including the constructor's, does the title bar get a
        // transparent background and a back button.
        if ((dirtyFlags & 0x8L) != 0) {

            this.titleBinding.setBackgroundColor(getColorFromResource(getRoot(), com.calvilix.common.R.color.trans));
            this.titleBinding.setShowBack(true);
        }
        // Bits 0x1 and 0x2 have no branch above; changes in the children are applied by these
        // calls.
        executeBindingsOn(titleBinding);
        executeBindingsOn(likeBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
