/*
 * Binds the row for a message from the other side of a chat, which has a time label, the partner's
 * avatar and a content container. The chat and showTimeStr setters record a dirty bit and request
 * a rebind. executeBindings reads and clears the bits, loads the avatar from
 * chat.user.userBase.portraitUrl when chat changed, and sets the time label's text and visibility
 * when showTimeStr changed. A click on the avatar goes through an OnClickCallback back into
 * _internalCallbackOnClick, which reads chat at click time to open that user's profile.
 */
package com.calvilix.im.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calvilix.im.BR;
import com.calvilix.im.R;

public class ItemMsgCommonOppositeBindingImpl extends ItemMsgCommonOppositeBinding implements com.calvilix.im.generated.callback.OnClickCallback.ClickListener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // content_layout has no binding expression but still gets slot 3 of the bindings array, so
        // the base class can expose it as contentLayout.
        sViewsWithIds.put(R.id.content_layout, 3);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView showTimeText;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public ItemMsgCommonOppositeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has four slots: 0 is the root layout, 1 the time text, 2 the avatar and 3 the
        // content container, matching the casts in the constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemMsgCommonOppositeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.calvilix.im.view.LongClickableLinearLayout) bindings[3]
            , (com.calvilix.lib.view.CommonImageView) bindings[2]
            );
        this.headImage.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.showTimeText = (android.widget.TextView) bindings[1];
        this.showTimeText.setTag(null);
        setRootTag(root);
        // The callback is created before invalidateAll, so the first executeBindings, which sees
        // the 0x8 bit, has a listener to attach. Source id 1 is the value the callback hands back
        // to _internalCallbackOnClick.
        mCallback2 = new com.calvilix.im.generated.callback.OnClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.chat);
        super.requestRebind();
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
            // Taking and zeroing the flags under the lock means a setter that runs during this
            // pass leaves its bit for the next one.
            mDirtyFlags = 0;
        }
        com.calvilix.common.bean.im.ChatDo chat = this.chat;
        java.lang.String chatUserUserBasePortraitUrl = null;
        com.calvilix.common.bean.User chatUser = null;
        java.lang.String showTimeStr = this.showTimeStr;
        com.calvilix.common.bean.UserBase chatUserUserBase = null;
        boolean androidIsEmptyShowTimeStr = false;
        int textViewVISIBLEViewGONE = 0;

        // 0xa means chat changed or a full rebind is due. Each link of chat.user.userBase is
        // null-checked, so a missing link leaves the URL null, and that null is what
        // ImageLoader2.load receives.
        if ((dirtyFlags & 0xaL) != 0) {



                if (chat != null) {
                    // read chat.user
                    chatUser = chat.getUser();
                }


                if (chatUser != null) {
                    // read chat.user.userBase
                    chatUserUserBase = chatUser.getUserBase();
                }


                if (chatUserUserBase != null) {
                    // read chat.user.userBase.portraitUrl
                    chatUserUserBasePortraitUrl = chatUserUserBase.getPortraitUrl();
                }
        }
        // Traced cases: showTimeStr "" makes isEmpty true, so the label is GONE. null skips the
        // isEmpty call and leaves it false; that takes the 0x40 branch and hides the label through
        // showTimeStrNull. Any non-empty text such as "abc" makes the label VISIBLE.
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
            textViewVISIBLEViewGONE = hideShowTime ? View.GONE : View.VISIBLE;
        }
        // Only a full rebind (0x8) attaches the click listener; a change to chat or showTimeStr
        // alone leaves it as it is.
        if ((dirtyFlags & 0x8L) != 0) {

            this.headImage.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            com.calvilix.lib.image.ImageLoader2.load(this.headImage, chatUserUserBasePortraitUrl, null, 0, 0.0f, null);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.showTimeText, showTimeStr);
            this.showTimeText.setVisibility(textViewVISIBLEViewGONE);
        }
    }
    // opens the chat partner's profile when the avatar is clicked
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.calvilix.common.bean.im.ChatDo chat = this.chat;
        com.calvilix.common.router.ProfileRouter profileRouter = com.calvilix.common.router.ProfileRouter.INSTANCE;

        // chat is read when the click happens, not when the row was bound, so a later setChat
        // changes whose profile opens. With no chat, the click does nothing.
        if (profileRouter != null && chat != null) {
            profileRouter.openUserProfile(getRoot().getContext(), chat.getUId());
        }
    }
    // dirty bits: 0x1 msg, 0x2 chat, 0x4 showTimeStr, 0x8 rebind everything
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
