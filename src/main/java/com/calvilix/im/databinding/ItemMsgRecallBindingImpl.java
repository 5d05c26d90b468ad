/*
 * Shows a recall notice in one AppCompatTextView, built from the bound Msg and ChatDo. setChatDo
 * sets bit 0x1 and setMsg sets bit 0x2, while invalidateAll sets bit 0x4. Each then requests a
 * rebind. executeBindings takes and clears the bits, checks msg.isSelf(), and adds a local branch
 * bit: 0x10 for self, 0x8 otherwise. That bit decides whether the text comes from recall_self with
 * the content text, or from recall_other with the ChatDo user's nickname and the content text.
 * Only the chosen string is formatted and written to the view.
 */
package com.calvilix.im.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calvilix.im.BR;
import com.calvilix.im.R;

public class ItemMsgRecallBindingImpl extends ItemMsgRecallBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView0;

    public ItemMsgRecallBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One binding slot, filled with the root text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemMsgRecallBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (androidx.appcompat.widget.AppCompatTextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial value with 0x4 so the first pass builds the text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 drops pending 0x1 or 0x2 bits, but 0x4 is inside the 0x7 mask, so
                // the whole text is still rebuilt.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only bits 0x1, 0x2 and 0x4 ever reach the field; 0x8 and 0x10 live in the local
            // copy.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // ChatDo is checked first and Msg second; for any other id the method returns false.
        if (BR.chatDo == variableId) {
            setChatDo((com.calvilix.common.bean.im.ChatDo) variable);
        }
        else if (BR.msg == variableId) {
            setMsg((com.calvilix.common.bean.im.Msg) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setChatDo(@Nullable com.calvilix.common.bean.im.ChatDo ChatDo) {
        this.mChatDo = ChatDo;
        synchronized(this) {
            // Changing only chatDo still sends the pass through the 0x7 block, so isSelf is
            // re-read and the text rebuilt.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.chatDo);
        super.requestRebind();
    }
    @Override
    public void setMsg(@Nullable com.calvilix.common.bean.im.Msg Msg) {
        this.mMsg = Msg;
        synchronized(this) {
            // A null msg later reads as not self, which selects the recall_other text.
            mDirtyFlags |= 0x2L;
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
            dirtyFlags = mDirtyFlags;
            // The flags are copied and zeroed under the lock, so a setter call during this pass
            // queues another.
            mDirtyFlags = 0;
        }
        com.calvilix.common.bean.im.ChatDo chatDo = mChatDo;
        com.calvilix.common.bean.im.Msg msg = mMsg;
        java.lang.String recallText = null;
        boolean msgIsSelf = false;
        java.lang.String recallSelfText = null;
        java.lang.String recallOtherText = null;
        java.lang.String msgContentText = null;
        com.calvilix.common.bean.im.MsgContent msgContent = null;
        com.calvilix.common.bean.User chatDoUser = null;
        com.calvilix.common.bean.UserBase chatDoUserUserBase = null;
        java.lang.String chatDoUserUserBaseNickName = null;

        // 0x7 covers chatDo, msg and invalidate, so any input change re-evaluates which variant
        // applies.
        if ((dirtyFlags & 0x7L) != 0) {



                if (msg != null) {
                    // read msg.self
                    msgIsSelf = msg.isSelf();
                }
            // The branch bits are added to the local copy only, so they steer this pass and are
            // never kept in mDirtyFlags.
            if((dirtyFlags & 0x7L) != 0) {
                if(msgIsSelf) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

        }
        // Both variants use the content text, so it is read when either branch bit is set.
        // Example: 0x2 plus self gives 0x12, and 0x12 & 0x18 = 0x10.
        if ((dirtyFlags & 0x18L) != 0) {
            if (msg != null) {
                // read msg.content
                msgContent = msg.getContent();
            }
            if (msgContent != null) {
                // read msg.content.text
                msgContentText = msgContent.getText();
            }
            if ((dirtyFlags & 0x10L) != 0) {
                // Example: when the message is the user's own, only this format runs, and the
                // nickname chain below is skipped.
                recallSelfText = java.lang.String.format(mboundView0.getResources().getString(R.string.recall_self), msgContentText);
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // A null chatDo, user or userBase leaves the nickname null.
            if (chatDo != null) {
                // read chatDo.user
                chatDoUser = chatDo.getUser();
            }
            if (chatDoUser != null) {
                // read chatDo.user.userBase
                chatDoUserUserBase = chatDoUser.getUserBase();
            }
            if (chatDoUserUserBase != null) {
                // read chatDo.user.userBase.nickName
                chatDoUserUserBaseNickName = chatDoUserUserBase.getNickName();
            }
            // The nickname and content text may both be null when passed to String.format.
            recallOtherText = java.lang.String.format(mboundView0.getResources().getString(R.string.recall_other), chatDoUserUserBaseNickName, msgContentText);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Picks the string whose branch bit was set; the other stays null.
            recallText = msgIsSelf ? recallSelfText : recallOtherText;
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, recallText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): chatDo
        flag 1 (0x2L): msg
        flag 2 (0x4L): null
        flag 3 (0x8L): msg.self is false, text from @string/recall_other
        flag 4 (0x10L): msg.self is true, text from @string/recall_self
    flag mapping end*/
}
