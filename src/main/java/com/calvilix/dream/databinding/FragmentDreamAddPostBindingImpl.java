/*
 * Concrete binding for fragment_dream_add_post. mapBindings fills a 3-slot array: the root, an
 * included star-header binding and the post TextView. setDream stores the value, sets bit 0x1,
 * notifies observers and asks for a rebind. executeBindings then passes the dream into the header
 * on bit 0x1 or 0x2, and sets the header's liked flag to true only on 0x2, the full-invalidate
 * bit.
 */
package com.calvilix.dream.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calvilix.dream.BR;
import com.calvilix.dream.R;

public class FragmentDreamAddPostBindingImpl extends FragmentDreamAddPostBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, 1 the included header binding and 2 the post view.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // The header include sits directly under the root in slot 0 and is bound into slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"activity_dream_star_header"},
            new int[] {1},
            new int[] {R.layout.activity_dream_star_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.post, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final ActivityDreamStarHeaderBinding mboundView1;

    public FragmentDreamAddPostBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentDreamAddPostBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means the Dream's own properties are not observed; only another
        // setDream call triggers a rebind with new content.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.calvilix.dream.databinding.ActivityDreamStarHeaderBinding) bindings[1];
        // Makes this binding the container of the header binding, so the header's rebind requests
        // go through this binding.
        setContainedBinding(this.mboundView1);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces any pending 0x1 with 0x2; executeBindings treats 0x2
                // as covering the dream update too.
                mDirtyFlags = 0x2L;
        }
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than BR.dream returns false, telling generic callers this layout has no
        // such variable.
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
        // The value is stored before the flag is set, so the rebind triggered below reads the new
        // dream.
        this.mDream = Dream;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Lets observers of this binding, as an Observable, learn that BR.dream changed.
        notifyPropertyChanged(BR.dream);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock, so a setDream during the pass sets 0x1 again for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.calvilix.common.db.Dream dream = mDream;
        // Mask 0x3 is either bit. After construction the flags are 0x2, so the dream (possibly
        // null) is passed and hasLiked is set; a later setDream sets only 0x1, which updates the
        // dream and leaves hasLiked alone.
        if ((dirtyFlags & 0x3L) != 0) {
                this.mboundView1.setDream(dream);
        }
        if ((dirtyFlags & 0x2L) != 0) {
                this.mboundView1.setHasLiked(true);
        }
        // Runs the header binding's pending work in this same pass.
        executeBindingsOn(mboundView1);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dream
        flag 1 (0x2L): hasLiked
    flag mapping end*/
}
