/*
 * Binds one message row for the signed-in account: that account's portrait, an optional time
 * label, a progress bar while the message is sending and a resend button once it has failed. Each
 * setter stores its value, ORs a bit into mDirtyFlags and requests a rebind. executeBindings later
 * takes and clears those bits and updates only the views whose inputs changed. The bits are 0x1
 * chat, 0x2 msg, 0x4 showTimeStr, 0x8 viewModel and 0x10 full refresh. A tap on resend returns
 * through the OnClickCallback with source id 1 and asks the view model to send the message again.
 */
package com.calvilix.im.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calvilix.common.modules.AccountManager;
import com.calvilix.im.BR;
import com.calvilix.im.R;
import com.calvilix.im.generated.callback.OnClickCallback;
import com.calvilix.lib.image.ImageLoader2;

import status.SendStatus;

/**
 * Serves as the click listener for its own callback, so a tap on resend reaches
 * _internalCallbackOnClick, where the bound variables are available.
 */
public class ItemMsgCommonOwnBindingImpl extends ItemMsgCommonOwnBinding implements OnClickCallback.ClickListener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the content layout is mapped by id, into slot 5 of the bindings array; the
        // constructor reads it back from that slot as the first view it hands to the superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.content_layout, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    // all bits set until the first rebind
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemMsgCommonOwnBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 6 views from the root, and the private constructor relies
        // on each index holding the type it casts to.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemMsgCommonOwnBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives the content layout (slot 5), the head image (4), the progress
        // bar (2) and the resend button (3). It observes 0 fields, so onFieldChange never has
        // anything to react to.
        super(bindingComponent, root, 0
            , (com.calvilix.im.view.LongClickableLinearLayout) bindings[5]
            , (com.calvilix.lib.view.CommonImageView) bindings[4]
            , (android.widget.ProgressBar) bindings[2]
            , (android.widget.ImageButton) bindings[3]
            );
        // Each view's tag is cleared once the view is held in a field.
        this.headImage.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.progress.setTag(null);
        this.resend.setTag(null);
        // Stores this binding on the root view so it can be found from that view later.
        setRootTag(root);
        // listeners
        mCallback7 = new OnClickCallback(this, 1);
        // Requests the first full pass, which loads the portrait and attaches the resend listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x10 alone. Every mask tested in executeBindings
                // (0x10, 0x12, 0x14) includes that bit, so one pass updates every view. Chat (0x1)
                // and viewModel (0x8) appear in no mask because they are read only when resend is
                // tapped.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still owed, and the field starts out with every bit set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than chat, msg, showTimeStr or viewModel and leaves the
        // binding unchanged.
        boolean variableSet = true;
        if (BR.chat == variableId) {
            setChat((com.calvilix.common.bean.im.ChatDo) variable);
        }
        else if (BR.msg == variableId) {
            setMsg((com.calvilix.common.bean.im.MsgDo) variable);
        }
        else if (BR.showTimeStr == variableId) {
            setShowTimeStr((java.lang.String) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.calvilix.im.viewmodel.MsgViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setChat(@Nullable com.calvilix.common.bean.im.ChatDo Chat) {
        this.chat = Chat;
        synchronized(this) {
            // Chat is used only by the resend click, so bit 0x1 triggers no view work, although a
            // rebind is still scheduled.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.chat);
        super.requestRebind();
    }
    @Override
    public void setMsg(@Nullable com.calvilix.common.bean.im.MsgDo Msg) {
        this.msg = Msg;
        synchronized(this) {
            // Bit 0x2 drives the visibility of the progress bar and the resend button.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.msg);
        super.requestRebind();
    }
    @Override
    public void setShowTimeStr(@Nullable java.lang.String ShowTimeStr) {
        this.showTimeStr = ShowTimeStr;
        synchronized(this) {
            // Bit 0x4 drives the time label's text and visibility.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.showTimeStr);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.calvilix.im.viewmodel.MsgViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // The view model is read only when resend is tapped, so bit 0x8 changes no view.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered, so there is never a field change to act on.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the same lock the setters use means a setter that runs
            // during this pass sets fresh bits for the next pass instead of having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelSendStatusSending = 0;
        com.calvilix.common.bean.im.MsgDo msg = this.msg;
        int viewModelSendStatusFailed = 0;
        java.lang.String showTimeStr = this.showTimeStr;
        java.lang.String viewUserUserBasePortraitUrl = null;
        boolean showTimeStrEmpty = false;
        com.calvilix.common.bean.User viewUser = null;
        int showTimeStrEmptyViewGONEViewVISIBLE = 0;
        int viewSendStatusSendingViewVISIBLEViewGONE = 0;
        int msgSendStatus = 0;
        int viewModelSendStatusFailedViewVISIBLEViewGONE = 0;
        boolean msgSendStatusViewModelSendStatusFailed = false;
        com.calvilix.common.bean.UserBase viewUserUserBase = null;
        boolean msgSendStatusViewModelSendStatusSending = false;

        // The portrait URL is read only on a full refresh. The account's user is not observed
        // here, so a changed portrait appears only after invalidateAll. A missing user or user
        // base leaves the URL null, and null is still passed to the image loader.
        if ((dirtyFlags & 0x10L) != 0) {
                    // read AccountManager.INSTANCE.user
                    viewUser = AccountManager.INSTANCE.getUser();

                if (viewUser != null) {
                    // read AccountManager.INSTANCE.user.userBase
                    viewUserUserBase = viewUser.getUserBase();
                }

                if (viewUserUserBase != null) {
                    // read AccountManager.INSTANCE.user.userBase.portraitUrl
                    viewUserUserBasePortraitUrl = viewUserUserBase.getPortraitUrl();
                }
        }
        // Mask 0x12 means msg changed (0x2) or a full refresh is due (0x10). A null msg leaves
        // msgSendStatus at 0, so both visibilities then depend only on whether Sending or Failed
        // equals 0.
        if ((dirtyFlags & 0x12L) != 0) {
                if (msg != null) {
                    // read msg.sendStatus
                    msgSendStatus = msg.getSendStatus();
                }

                // read SendStatus.INSTANCE.Sending
                viewModelSendStatusSending = SendStatus.INSTANCE.getSending();

            // read msg.sendStatus == SendStatus.INSTANCE.Sending
            msgSendStatusViewModelSendStatusSending = (msgSendStatus) == (viewModelSendStatusSending);
            if ((dirtyFlags & 0x12L) != 0) {
                // The outcome is recorded in a high bit of the local copy (0x100 for sending, 0x80
                // otherwise); mDirtyFlags itself is not changed.
                if(msgSendStatusViewModelSendStatusSending) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }

                // read SendStatus.INSTANCE.Failed
                viewModelSendStatusFailed = SendStatus.INSTANCE.getFailed();

            // read msg.sendStatus == SendStatus.INSTANCE.Failed
            msgSendStatusViewModelSendStatusFailed = (msgSendStatus) == (viewModelSendStatusFailed);
            if ((dirtyFlags & 0x12L) != 0) {
                // The failed test is recorded the same way: 0x400 when failed, 0x200 otherwise.
                if(msgSendStatusViewModelSendStatusFailed) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // A null string skips isEmpty, which leaves showTimeStrEmpty false and therefore sets
            // 0x800 below.
            if (showTimeStr != null) {
                // read showTimeStr.empty()
                showTimeStrEmpty = showTimeStr.isEmpty();
            }
            if ((dirtyFlags & 0x14L) != 0) {
                if(showTimeStrEmpty) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
        }
            // a missing time string counts as empty
            if (((dirtyFlags & 0x800L) != 0) && (showTimeStr == null)) {
                    // Trace: with showTimeStr null and bit 0x4 set, showTimeStrEmpty starts false
                    // and 0x800 is set. This step then makes it true, so the label becomes GONE
                    // instead of showing with no text.
                    showTimeStrEmpty = true;
            }

        if ((dirtyFlags & 0x12L) != 0) {
            // The progress bar shows only while the status equals Sending; GONE removes it from
            // the layout otherwise.
            viewSendStatusSendingViewVISIBLEViewGONE = ((msgSendStatusViewModelSendStatusSending) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // The resend button shows only when the status equals Failed. As long as the two
            // status values differ, at most one of the two views is visible.
            viewModelSendStatusFailedViewVISIBLEViewGONE = ((msgSendStatusViewModelSendStatusFailed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x14L) != 0) {
            if(showTimeStrEmpty) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
            // Null or empty text hides the label with GONE; any non-empty text makes it VISIBLE.
            showTimeStrEmptyViewGONEViewVISIBLE = ((showTimeStrEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Both calls run only on a full refresh. The portrait depends on no bound variable and
            // mCallback7 never changes, so repeating them on each msg update would do nothing new.
            ImageLoader2.loadImage(this.headImage, viewUserUserBasePortraitUrl, null, 0, 0f, null);
            this.resend.setOnClickListener(mCallback7);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.mboundView1.setVisibility(showTimeStrEmptyViewGONEViewVISIBLE);
            // The text is applied even when the label is hidden.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, showTimeStr);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            this.progress.setVisibility(viewSendStatusSendingViewVISIBLEViewGONE);
            this.resend.setVisibility(viewModelSendStatusFailedViewVISIBLEViewGONE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // msg
        com.calvilix.common.bean.im.MsgDo msg = this.msg;
        // chat
        com.calvilix.common.bean.im.ChatDo chat = this.chat;
        // viewModel
        com.calvilix.im.viewmodel.MsgViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // msg != null
        boolean msgJavaLangObjectNull = false;

        // Resend runs only when both the view model and msg are set. Chat is not checked and can
        // reach reSendMsg as null.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            msgJavaLangObjectNull = (msg) != (null);
            if (msgJavaLangObjectNull) {

                // The value resent is the inner object from msg.getMsg(), not the MsgDo itself.
                viewModel.reSendMsg(chat, msg.getMsg());
            }
        }
    }

}
