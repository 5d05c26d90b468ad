/*
 * Maps the two tab buttons of dialog_post into the binding and stores selectedIndex and
 * selectedType without binding them to any view. Both setters only write their field: they set no
 * dirty bit, send no notification and request no rebind. executeBindings therefore has nothing to
 * apply and only clears the flags set by invalidateAll. setVariable routes each variable id to the
 * matching setter.
 */
package com.calvilix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvilix.BR;
import com.calvilix.R;

public class DialogPostBindingImpl extends DialogPostBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.xingyuan, 1);
        // xingyuan fills slot 1 and shunjian slot 2; the superclass constructor takes shunjian
        // first, so it reads slot 2 before slot 1.
        sViewsWithIds.put(R.id.shunjian, 2);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    private long mDirtyFlags = -1L;

    public DialogPostBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root FrameLayout at 0 plus the two buttons.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DialogPostBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.calvilix.lib.view.TabRadioButton) bindings[2]
            , (com.calvilix.lib.view.TabRadioButton) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full invalidate sets 0x4, which only makes hasPendingBindings true until the
                // next pass clears it.
                mDirtyFlags = 0x4L;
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
        // An unknown id returns false; a value that is not an Integer for either known id throws
        // ClassCastException.
        if (BR.selectedType == variableId) {
            setSelectedType((java.lang.Integer) variable);
        }
        else if (BR.selectedIndex == variableId) {
            setSelectedIndex((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSelectedIndex(@Nullable java.lang.Integer SelectedIndex) {
        // No notifyPropertyChanged or rebind follows, so observers of BR.selectedIndex are not
        // told of the change.
        this.selectedIndex = SelectedIndex;
    }
    @Override
    public void setSelectedType(@Nullable java.lang.Integer SelectedType) {
        this.selectedType = SelectedType;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // After this first pass hasPendingBindings stays false, because neither setter sets a
            // bit again.
            mDirtyFlags = 0;
        }
    }
}
