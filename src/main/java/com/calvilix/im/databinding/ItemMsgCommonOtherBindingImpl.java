/*
 * Binds a message row made of a time label and a content container. Of the three variables, only
 * setShowTimeStr marks a dirty bit and requests a rebind. executeBindings reacts only to the
 * showTimeStr and full-rebind bits, and sets the label's text and its visibility.
 */
package com.calvilix.im.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calvilix.im.BR;
import com.calvilix.im.R;

public class ItemMsgCommonOtherBindingImpl extends ItemMsgCommonOtherBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The content container has no expressions but gets slot 2, so the base class can hand it
        // out as contentLayout.
        sViewsWithIds.put(R.id.content_layout, 2);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView showTimeText;

    public ItemMsgCommonOtherBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has three slots: 0 is the root layout, 1 the time text and 2 the content
        // container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemMsgCommonOtherBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.showTimeText = (android.widget.TextView) bindings[1];
        this.showTimeText.setTag(null);
        setRootTag(root);
        // Sets the 0x8 bit so the first pass sets the label's text and visibility even if
        // showTimeStr is never set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x8, which the 0xc mask in executeBindings
                // matches.
                mDirtyFlags = 0x8L;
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
            setMsg((com.calvilix.common.bean.im.MsgDo) variable);
        }
        else if (BR.chat == variableId) {
            setChat((com.calvilix.common.bean.im.ChatDo) variable);
        }
        else if (BR.showTimeStr == variableId) {
            setShowTimeStr((java.lang.String) variable);
        }
        else {
            // Returns false for ids this layout does not declare, so the caller can tell the
            // variable was not applied.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMsg(@Nullable com.calvilix.common.bean.im.MsgDo Msg) {
        this.msg = Msg;
    }
    @Override
    public void setChat(@Nullable com.calvilix.common.bean.im.ChatDo Chat) {
        this.chat = Chat;
    }
    @Override
    public void setShowTimeStr(@Nullable java.lang.String ShowTimeStr) {
        this.showTimeStr = ShowTimeStr;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.showTimeStr);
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
            dirtyFlags = mDirtyFlags;
            // The flags are read and cleared under the lock, so a setter that runs during this
            // pass leaves its bit for the next one.
            mDirtyFlags = 0;
        }
        java.lang.String showTimeStr = this.showTimeStr;
        boolean androidIsEmptyShowTimeStr = false;
        int textViewVISIBLEViewGONE = 0;

        // 0xc means showTimeStr changed or a full rebind is due. Both the first pass and every
        // later setShowTimeStr call therefore recompute the label.
        if ((dirtyFlags & 0xcL) != 0) {



                if (showTimeStr != null) {
                    // read showTimeStr.isEmpty()
                    androidIsEmptyShowTimeStr = showTimeStr.isEmpty();
                }
            if((dirtyFlags & 0xcL) != 0) {
                if(androidIsEmptyShowTimeStr) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
        }
        // on the not-empty branch a null text still hides the time label
        boolean showTimeStrNull = (dirtyFlags & 0x40L) != 0 && showTimeStr == null;
        if ((dirtyFlags & 0xcL) != 0) {
            boolean hideShowTime = androidIsEmptyShowTimeStr || showTimeStrNull;
            dirtyFlags |= hideShowTime ? 0x20L : 0x10L;
            // Worked values: "" makes isEmpty true, so the label is GONE. null leaves isEmpty
            // false and sets 0x40, which makes showTimeStrNull true and the label GONE. "5 min"
            // gives VISIBLE.
            textViewVISIBLEViewGONE = hideShowTime ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.showTimeText, showTimeStr);
            this.showTimeText.setVisibility(textViewVISIBLEViewGONE);
        }
    }
    // dirty bits: 0x1 msg, 0x2 chat, 0x4 showTimeStr, 0x8 rebind everything
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
