/*
 * Concrete binding for the popup: the constructor maps three views, passes delete and recall to
 * the base class and requests a first pass. setMsg sets bit 0x1 and requests a rebind;
 * executeBindings clears the flags under the lock, asks the message whether it can be recalled and
 * sets recall's visibility. The delete view is bound to no expression.
 */
package com.calvilix.im.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calvilix.im.BR;
import com.calvilix.im.R;

/**
 * The recall entry shows only while msg.isRecallable(); delete is always there.
 */
public class MsgTipsBindingImpl extends MsgTipsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only delete is found by id, in slot 2; the root in slot 0 and recall in slot 1 are found
        // by their binding tags.
        sViewsWithIds.put(R.id.delete, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public MsgTipsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root, recall and delete.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private MsgTipsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is delete and slot 1 is recall, matching the base constructor's parameter order.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The root and recall held binding tags for mapBindings; clearing them frees the tag for
        // other use.
        this.recall.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with the full-refresh bit, so the next pass recomputes
                // recall's visibility even when no message is set.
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
        if (BR.msg == variableId) {
            // Only BR.msg is accepted; a value that is not a MsgDo fails this cast.
            setMsg((com.calvilix.common.bean.im.MsgDo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMsg(@Nullable com.calvilix.common.bean.im.MsgDo Msg) {
        this.mMsg = Msg;
        synchronized(this) {
            // Set under the same lock that executeBindings uses to read and clear the flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.msg);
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
            // Copy-and-clear under the lock keeps a bit set by a concurrent setMsg for the
            // following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.calvilix.common.bean.im.MsgDo msg = mMsg;
        boolean msgIsRecallable = false;
        int msgIsRecallableViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // With no message, msgIsRecallable keeps its default false, so recall is hidden
                // and nothing is dereferenced.
                if (msg != null) {
                    // read msg.isRecallable()
                    msgIsRecallable = msg.isRecallable();
                }
            if((dirtyFlags & 0x3L) != 0) {
                // Example: a message whose isRecallable() returns true yields View.VISIBLE; false,
                // or a null msg, yields View.GONE, which also removes the view from layout.
                if(msgIsRecallable) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read msg.isRecallable() ? View.VISIBLE : View.GONE
                msgIsRecallableViewVISIBLEViewGONE = ((msgIsRecallable) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            this.recall.setVisibility(msgIsRecallableViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): msg
        flag 1 (0x2L): null
        flag 2 (0x4L): msg.isRecallable() ? View.VISIBLE : View.GONE
        flag 3 (0x8L): msg.isRecallable() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
