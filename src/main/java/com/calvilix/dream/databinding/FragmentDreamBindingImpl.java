/*
 * Concrete binding for fragment_dream, which has no includes. Four views are found by id into
 * slots 1–4 of a five-slot array, with the root RelativeLayout in slot 0. The single variable,
 * loading, is accepted by setVariable and stored by setLoading. executeBindings does not read it
 * and only clears the dirty mask under the lock. invalidateAll and hasPendingBindings both work on
 * that same mask.
 */
package com.calvilix.dream.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvilix.dream.BR;
import com.calvilix.dream.R;

public class FragmentDreamBindingImpl extends FragmentDreamBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // empty goes to slot 1 as emptyImage, refreshLayout to slot 2, recycler_view to slot 3,
        // and button to slot 4 as actionButton.
        sViewsWithIds.put(R.id.empty, 1);
        sViewsWithIds.put(R.id.refreshLayout, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
        sViewsWithIds.put(R.id.button, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public FragmentDreamBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentDreamBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no listener slots, which matches onFieldChange always
        // returning false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (com.calvilix.lib.view.CommonRecyclerView) bindings[3]
            , (com.calvilix.lib.view.CommonRefreshLayout) bindings[2]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 makes hasPendingBindings report true until the next executeBindings
                // clears the mask.
                mDirtyFlags = 0x2L;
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
        // The value is cast to Boolean, so a non-Boolean object throws ClassCastException. Any
        // other id leaves state unchanged and returns false.
        if (BR.loading == variableId) {
            setLoading((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoading(@Nullable Boolean Loading) {
        // Only the field is updated here. No dirty bit is set and no rebind is requested.
        this.loading = Loading;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is applied to views; the pass just resets the mask to 0 under the same lock
            // the readers use.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
