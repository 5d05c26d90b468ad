/*
 * Implements the tag item binding. setDreamTag stores the tag, sets bit 0x1 and requests a rebind,
 * and invalidateAll sets bit 0x2. executeBindings takes and clears these bits under the lock; if
 * either is set, it writes the tag's name into the text view and passes the tag to
 * DreamBindingsKt.setDreamTag. Nothing is observed, so field-change callbacks never mark anything
 * dirty.
 */
package com.calvilix.dream.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.calvilix.common.bean.DreamTag;
import com.calvilix.dream.BR;
import com.calvilix.dream.DreamBindingsKt;

public class ItemDreamTagBindingImpl extends ItemDreamTagBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    private final FrameLayout rootLayout;
    /**
     * Starts at -1, meaning everything is pending, until the constructor's invalidateAll replaces
     * it with 0x2.
     */
    private long mDirtyFlags = -1L;

    public ItemDreamTagBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots are mapped: index 0 is the root FrameLayout and index 1 is the name text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemDreamTagBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 matches onFieldChange, which always returns false.
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
        );
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText.setTag(null);

        // Stores this binding on the root so a later bind on the same view can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // BR.item is the only accepted id; the cast throws if the value is not a DreamTag.
        if (BR.item == variableId) {
            setDreamTag((DreamTag) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDreamTag(@Nullable DreamTag DreamTag) {
        this.mDreamTag = DreamTag;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a tag set during this pass schedules
        // another one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String dreamTagName = null;
        DreamTag dreamTag = mDreamTag;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null tag leaves the name null, which clears the text; DreamBindingsKt.setDreamTag
            // is still called with null.
            if (dreamTag != null) {
                dreamTagName = dreamTag.getName();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, dreamTagName);
            DreamBindingsKt.setDreamTag(this.nameText, dreamTag);
        }
    }
}
