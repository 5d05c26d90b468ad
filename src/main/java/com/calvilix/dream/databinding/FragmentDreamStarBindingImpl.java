/*
 * Concrete binding for the dream star fragment layout: the constructor maps the inflated tree into
 * a five-slot array, hands the views to the abstract parent and schedules a first full rebind. Its
 * dirty bits track two events, a change in the included title binding and invalidate-all.
 * executeBindings applies the title's background colour and back-button flag only on
 * invalidate-all, then always lets the title binding run its own pending work. The Dream variable
 * is stored, but no view here reads it.
 */
package com.calvilix.dream.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.calvilix.common.R;
import com.calvilix.dream.BR;

public class FragmentDreamStarBindingImpl extends FragmentDreamStarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 1 holds the layout that includes common_title, whose binding goes into slot 2; the
        // five slots match the count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, new String[] {"common_title"}, new int[] {2}, new int[] {R.layout.common_title});
        // Views found by id land at fixed slots: recycler_view at 3 and more at 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.calvilix.dream.R.id.recycler_view, 3);
        sViewsWithIds.put(com.calvilix.dream.R.id.more, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentDreamStarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentDreamStarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; onFieldChange sees the included title
        // binding as local field 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[4]
            , (com.calvilix.lib.view.CommonRecyclerView) bindings[3]
            , (android.widget.FrameLayout) bindings[0]
            , (com.calvilix.common.databinding.CommonTitleBinding) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[1];
        // Clears the binding tags these views carried from the layout, then setRootTag records
        // this binding on the root.
        this.mboundView0.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning rather than OR-ing drops earlier bits; 0x4 alone is enough because
            // executeBindings tests only 0x4 for its own work.
            mDirtyFlags = 0x4L;
        }
        commonTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A clean parent still reports pending work when the included title binding has unapplied
        // changes.
        if (commonTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        commonTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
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
        // Only stores the value; no dirty bit is set and no rebind is requested.
        this.mDream = Dream;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBinding((com.calvilix.common.databinding.CommonTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBinding(com.calvilix.common.databinding.CommonTitleBinding TitleBinding, int fieldId) {
        // Only a whole-object change (BR._all) of the title sets bit 0x1; any other field id
        // returns false and causes no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Bits are copied and cleared under the lock, so setters running during this pass add
            // bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x4L) != 0) {

                commonTitle.setBackgroundColor(androidx.databinding.ViewDataBinding.getColorFromResource(getRoot(), com.calvilix.dream.R.color.trans));
                commonTitle.setShowBack(true);
        }
        // Runs outside the 0x4 check so title changes flagged by 0x1 still reach the included
        // binding.
        executeBindingsOn(commonTitle);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): commonTitle
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
