/*
 * Concrete binding for the list dialog that only locates its views and has no variables to bind.
 * The constructor fills a three-slot array with the root in slot 0, casts slots 1 and 2 to the
 * list and the cancel button for DialogListBinding, and marks itself dirty. executeBindings then
 * just clears mDirtyFlags, so hasPendingBindings turns false after the first rebind.
 */
package com.calvilix.lib.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvilix.lib.BR;
import com.calvilix.lib.R;

/**
 * No variables: only the views found by id (slots 1-2) are handed to the base.
 */
public class DialogListBindingImpl extends DialogListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The values are array slots; with the root in slot 0, the largest index 2 is why
        // mapBindings gets a size of 3.
        sViewsWithIds.put(R.id.list, 1);
        sViewsWithIds.put(R.id.cancel, 2);
    }
    // views
    @NonNull
    private final android.view.View mboundView0;

    private long mDirtyFlags = 0xffffffffffffffffL;

    public DialogListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DialogListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.calvilix.lib.view.CommonRecyclerView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.view.View) bindings[0];
        // Removes the layout tag the mapper checked, after the views are mapped; setRootTag then
        // ties this binding to the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // Returns false for every id and stores nothing.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
