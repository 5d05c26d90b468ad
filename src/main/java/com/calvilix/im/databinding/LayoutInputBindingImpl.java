/*
 * Concrete binding for the input bar: the constructor looks up seven views, hands six to the base
 * class and requests a first pass. setSendEnabled and invalidateAll set dirty bits and request a
 * rebind, and executeBindings later reads and clears those bits under the instance lock and
 * applies the value to msgSend. Only msgSend's enabled state is bound; the other views are just
 * exposed.
 */
package com.calvilix.im.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calvilix.im.BR;
import com.calvilix.im.R;

/**
 * Binds sendEnabled to the send button's enabled state; a null value disables it.
 */
public class LayoutInputBindingImpl extends LayoutInputBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout ids to slots in the bindings array; slot 0 is the root and slot 1 is
        // msgSend, both found by their binding tags, so only slots 2 to 6 are listed.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.switch_model, 2);
        sViewsWithIds.put(R.id.content, 3);
        sViewsWithIds.put(R.id.post_voice_record, 4);
        sViewsWithIds.put(R.id.emoji, 5);
        sViewsWithIds.put(R.id.more, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutInputBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the array size: the root, msgSend and the five ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LayoutInputBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local observable fields, since nothing is observed; the casts follow the base
        // constructor's parameter order rather than slot order, e.g. content is slot 3 and emoji
        // slot 5.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Only the root and msgSend carry binding tags, and clearing them frees each view's tag
        // for normal use.
        this.msgSend.setTag(null);
        setRootTag(root);
        // Runs last so that the first pass sees every field assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit; it replaces any earlier bits rather than adding to
                // them, and the 0x3 mask in executeBindings still picks it up.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the initial all-ones value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.sendEnabled == variableId) {
            // A value of another type fails this cast with ClassCastException; ids other than
            // sendEnabled make the method return false.
            setSendEnabled((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSendEnabled(@Nullable java.lang.Boolean SendEnabled) {
        this.mSendEnabled = SendEnabled;
        synchronized(this) {
            // Bit 0x1 is set before requestRebind so the next pass rewrites msgSend even if
            // invalidateAll never ran.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.sendEnabled);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and reset in one locked step, so a setter running during this pass sets
        // fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean sendEnabled = mSendEnabled;
        boolean androidxDatabindingViewDataBindingSafeUnboxSendEnabled = false;

        // Either bit passes the 0x3 mask; for example after setSendEnabled(true) the flags are
        // 0x1, safeUnbox gives true and msgSend becomes enabled.
        if ((dirtyFlags & 0x3L) != 0) {



                // read androidx.databinding.ViewDataBinding.safeUnbox(sendEnabled)
                androidxDatabindingViewDataBindingSafeUnboxSendEnabled = androidx.databinding.ViewDataBinding.safeUnbox(sendEnabled);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            this.msgSend.setEnabled(androidxDatabindingViewDataBindingSafeUnboxSendEnabled);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): sendEnabled
        flag 1 (0x2L): null
    flag mapping end*/
}
