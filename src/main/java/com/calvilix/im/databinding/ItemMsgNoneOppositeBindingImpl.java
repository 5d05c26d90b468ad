/*
 * Binds one Msg to a layout whose root is a single TextView, which shows the text returned by the
 * message content's getCompatibleText. Each setter records a bit in mDirtyFlags and asks the
 * library to rebind. executeBindings later takes and clears those bits under the object's lock,
 * derives the string from msg and its content, and writes it to the view. The constructor maps the
 * root and calls invalidateAll, so the first pass writes the text. setVariable is the untyped
 * entry point and routes BR.msg to setMsg.
 */
package com.calvilix.im.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calvilix.im.BR;

public class ItemMsgNoneOppositeBindingImpl extends ItemMsgNoneOppositeBinding  {

    /**
     * With no included layouts and no id-mapped views, mapBindings fills only slot 0, which holds
     * the root.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.TextView mboundView0;

    public ItemMsgNoneOppositeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemMsgNoneOppositeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observed local fields, so Msg changes reach the view only through setMsg.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.TextView) bindings[0];
        // The root's tag is cleared, and setRootTag then ties this binding to root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flag value with 0x2, which falls inside the 0x3 mask, so
        // the first pass reads msg.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so any pending 0x1 bit is dropped. The 0x2 bit
                // alone still makes executeBindings recompute the text.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than BR.msg is not handled here, and the method reports it by returning
        // false.
        if (BR.msg == variableId) {
            // The cast throws ClassCastException if a non-Msg value arrives under BR.msg.
            setMsg((com.calvilix.common.bean.im.Msg) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMsg(@Nullable com.calvilix.common.bean.im.Msg Msg) {
        // A null Msg is accepted and later yields null text.
        this.mMsg = Msg;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners of BR.msg are notified first. requestRebind then schedules executeBindings
        // rather than running it here.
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
            // The snapshot and the reset happen under one lock, so a setMsg that lands during this
            // pass sets a fresh bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.calvilix.common.bean.im.Msg msg = mMsg;
        java.lang.String msgContentCompatibleText = null;
        com.calvilix.common.bean.im.MsgContent msgContent = null;

        // 0x3 is the msg bit (0x1) plus the invalidate bit (0x2). Example: after only setMsg,
        // dirtyFlags is 0x1, and 0x1 & 0x3 = 0x1, so content is read.
        if ((dirtyFlags & 0x3L) != 0) {



                if (msg != null) {
                    // read msg.content
                    msgContent = msg.getContent();
                }


                // If msg or its content is null, the text stays null and null is what gets
                // written.
                if (msgContent != null) {
                    // read msg.content.compatibleText
                    msgContentCompatibleText = msgContent.getCompatibleText();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // TextViewBindingAdapter.setText leaves the view alone when the new text equals the
            // current one.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, msgContentCompatibleText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): msg
        flag 1 (0x2L): null
    flag mapping end*/
}
