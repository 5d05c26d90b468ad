/*
 * Fills a chat text row. The TextView shows msg.content.text, and its background depends on the
 * sex value at chatDo.user.userBase. setChatDo and setMsg store their value, set a dirty bit and
 * request a rebind; executeBindings later applies the change. Bit 0x1 marks chatDo, 0x2 marks msg
 * and 0x4 a full refresh, so the background code checks mask 0x5 and the text code checks mask
 * 0x6. Every read goes through null checks, so a missing link yields null text or the non-1
 * background.
 */
package com.calvilix.im.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calvilix.im.BR;
import com.calvilix.im.R;

public class ItemMsgTextOppositeBindingImpl extends ItemMsgTextOppositeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    /**
     * mapBindings collects the tagged views into a two-slot array: index 0 is the root
     * LinearLayout and index 1 is the TextView.
     */
    public ItemMsgTextOppositeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemMsgTextOppositeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is zero, so no observable is watched; edits inside a Msg or ChatDo
        // refresh nothing until a setter is called again.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The bits are assigned rather than ORed: 0x4 alone matches both masks, 0x5 and 0x6,
            // so the next pass redraws both text and background.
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
        // Dispatches on the BR id. An unknown id returns false and changes nothing.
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
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.calvilix.im.BR.chatDo);
        super.requestRebind();
    }
    @Override
    public void setMsg(@Nullable com.calvilix.common.bean.im.Msg Msg) {
        this.mMsg = Msg;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.calvilix.im.BR.msg);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and zeroed under the lock, so a setter that runs during this pass
        // sets fresh bits and triggers its own rebind rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.calvilix.common.bean.im.ChatDo chatDo = mChatDo;
        com.calvilix.common.bean.im.Msg msg = mMsg;
        com.calvilix.common.bean.User user = null;
        com.calvilix.common.bean.UserBase userBase = null;
        int userBaseSex = 0;
        boolean userBaseSexEquals1 = false;
        android.graphics.drawable.Drawable msgBackground = null;
        com.calvilix.common.bean.im.MsgContent msgContent = null;
        java.lang.String msgContentText = null;

        // Example: a sex of null unboxes to 0, and 0 == 1 is false, so msg_text_opposite_girl_bg
        // is chosen. A null chatDo, user or userBase gives the same result.
        if ((dirtyFlags & 0x5L) != 0) {



                // read chatDo.user
                user = ((chatDo != null) ? chatDo.getUser() : null);
                // read chatDo.user.userBase
                userBase = ((user != null) ? user.getUserBase() : null);
                // read androidx.databinding.ViewDataBinding.safeUnbox(chatDo.user.userBase.sex)
                userBaseSex = androidx.databinding.ViewDataBinding.safeUnbox(((userBase != null) ? userBase.getSex() : null));


                // read androidx.databinding.ViewDataBinding.safeUnbox(chatDo.user.userBase.sex) == 1
                userBaseSexEquals1 = (userBaseSex) == (1);
            if((dirtyFlags & 0x5L) != 0) {
                if(userBaseSexEquals1) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(chatDo.user.userBase.sex) == 1 ? @drawable/msg_text_opposite_boy_bg : @drawable/msg_text_opposite_girl_bg
                msgBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.mboundView1.getContext(), (userBaseSexEquals1) ? (R.drawable.msg_text_opposite_boy_bg) : (R.drawable.msg_text_opposite_girl_bg));
        }
        // Only a msg change or a full refresh rereads the text; a change to chatDo alone leaves
        // the text as it is.
        if ((dirtyFlags & 0x6L) != 0) {



                // read msg.content
                msgContent = ((msg != null) ? msg.getContent() : null);
                // read msg.content.text
                msgContentText = ((msgContent != null) ? msgContent.getText() : null);
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            // msgContentText is null when msg or its content is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, msgContentText);
        }
        // The background is set after the text and only when chatDo changed or a full refresh is
        // pending.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, msgBackground);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): chatDo
        flag 1 (0x2L): msg
        flag 2 (0x4L): null
        flag 3 (0x8L): chatDo.user.userBase.sex != 1
        flag 4 (0x10L): chatDo.user.userBase.sex == 1
    flag mapping end*/
}
