/*
 * Binds one audio message row holding two views: a root LinearLayout and a MsgAudioView, which is
 * redrawn from the msg and chat variables. Each setter stores its value, sets a dirty bit and
 * requests a rebind. executeBindings later takes and clears the bits under the object's lock, then
 * picks the adapter calls from them, so only the parts touched by what changed are redrawn.
 */
package com.calvilix.im.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calvilix.im.BR;

public class ItemMsgAudioOwnBindingImpl extends ItemMsgAudioOwnBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final com.calvilix.im.voice.MsgAudioView audioView;

    public ItemMsgAudioOwnBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns a two-slot array: slot 0 is the root
        // layout and slot 1 the audio view. No view is picked up by id alone because sViewsWithIds
        // is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemMsgAudioOwnBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.audioView = (com.calvilix.im.voice.MsgAudioView) bindings[1];
        this.audioView.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills the audio view even if no
        // variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so any pending msg or chat bits are replaced
                // by 0x4. Both masks in executeBindings (0x7 and 0x5) include 0x4.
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
        if (BR.msg == variableId) {
            setMsg((com.calvilix.common.bean.im.MsgDo) variable);
        }
        else if (BR.chat == variableId) {
            setChat((com.calvilix.common.bean.im.ChatDo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMsg(@Nullable com.calvilix.common.bean.im.MsgDo Msg) {
        this.msg = Msg;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.msg);
        super.requestRebind();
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes a local field count of 0, so no observable fields are registered
        // and there is never a field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are read and zeroed in one locked step, so a setter that runs after this
            // point sets fresh bits for the next pass instead of losing them.
            mDirtyFlags = 0;
        }
        com.calvilix.common.bean.im.MsgDo msg = this.msg;
        com.calvilix.common.bean.im.ChatDo chat = this.chat;
        com.calvilix.common.bean.im.MsgContent msgContentMsgmsgNull = null;
        int msgContentDurationSecond = 0;
        com.calvilix.common.bean.im.Msg msgMsg = null;

        if ((dirtyFlags & 0x7L) != 0) {
            // 0x5 means msg changed or a full rebind is due, and only then is the duration read.
            // Each link of msg.msg.content is null-checked, so a missing link leaves the duration
            // at 0.
            if ((dirtyFlags & 0x5L) != 0) {

                if (msg != null) {
                    // read msg.msg
                    msgMsg = msg.getMsg();
                }


                if (msgMsg != null) {
                    // read msg.msg.content
                    msgContentMsgmsgNull = msgMsg.getContent();
                }


                if (msgContentMsgmsgNull != null) {
                    // read msg.msg.content.durationSecond
                    msgContentDurationSecond = msgContentMsgmsgNull.getDurationSecond();
                }
            }
        }
        // Example: after setChat alone the flags are 0x2, so this check fails and setAudioWidth is
        // skipped, while bindMessage below still runs. After setMsg (0x1) or invalidateAll (0x4),
        // both calls run.
        if ((dirtyFlags & 0x5L) != 0) {

            com.calvilix.im.voice.VoiceBindingAdapters.setAudioWidth(this.audioView, msgContentDurationSecond);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            com.calvilix.im.voice.VoiceBindingAdapters.bindMessage(this.audioView, msg, chat);
        }
    }
    // dirty bits: 0x1 msg, 0x2 chat, 0x4 rebind everything
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
