/*
 * Binds msg and chat onto a single audio view. The setters mark msg (0x1) or chat (0x2) dirty and
 * request a rebind, and executeBindings takes and clears the mask under the lock before applying
 * it. A msg change or a full invalidation recomputes the view's width from the message's duration.
 * Any change, chat included, passes both msg and chat to VoiceBindingAdapters.bindMessage.
 */
package com.calvilix.im.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calvilix.im.BR;

public class ItemMsgAudioOppositeBindingImpl extends ItemMsgAudioOppositeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view ids are mapped, so mapBindings fills both slots without an id table.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final com.calvilix.im.voice.MsgAudioView audioView;

    public ItemMsgAudioOppositeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root layout at 0 and the audio view at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemMsgAudioOppositeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.audioView = (com.calvilix.im.voice.MsgAudioView) bindings[1];
        this.audioView.setTag(null);
        setRootTag(root);
        // Starts at 0x4 so the first pass sets the width and binds the message even if msg and
        // chat stay null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Any other id returns false and leaves state unchanged.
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
            // The bit order here differs from ItemMsgAudioBindingImpl: msg is 0x1 and chat is 0x2.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.msg);
        super.requestRebind();
    }
    @Override
    public void setChat(@Nullable com.calvilix.common.bean.im.ChatDo Chat) {
        this.chat = Chat;
        synchronized(this) {
            // A chat-only change rebinds the message but leaves the width alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.chat);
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
            mDirtyFlags = 0;
        }
        com.calvilix.common.bean.im.MsgDo msg = this.msg;
        com.calvilix.common.bean.im.ChatDo chat = this.chat;
        int minimumDuration = 3;
        int audioWidthDuration = 0;
        int duration;
        boolean longerThanMinimum;
        long msgDirtyFlags;

        // Short-circuit evaluation assigns msgDirtyFlags only when the first test passes, and it
        // is read only inside this block.
        if ((dirtyFlags & 0x7L) != 0 && (msgDirtyFlags = dirtyFlags & 0x5L) != 0) {
                com.calvilix.common.bean.im.MsgContent msgContentMessage = null;
                com.calvilix.common.bean.im.Msg msgMessage;
                if (msg != null) {
                    // read msg.msg
                    msgMessage = msg.getMsg();
                } else {
                    msgMessage = null;
                }
                if (msgMessage != null) {
                    // read msg.msg.msgContent
                    msgContentMessage = msgMessage.getContent();
                }
                if (msgContentMessage != null) {
                    // read msg.msg.msgContent.getDurationSecond()
                    duration = msgContentMessage.getDurationSecond();
                } else {
                    // A null anywhere along msg, message or content gives 0 seconds.
                    duration = 0;
                }
                // The literal 3 here matches minimumDuration.
                longerThanMinimum = duration > 3;
                if (msgDirtyFlags != 0) {
                    dirtyFlags |= longerThanMinimum ? 0x10L : 0x8L;
                }
        } else {
            duration = 0;
            longerThanMinimum = false;
        }
        // For example, 2 s and 3 s both give the width for 3, and 10 s gives 10; nulls give 0
        // seconds and therefore also the width for 3.
        long widthFlags = 0x5L & dirtyFlags;
        if (widthFlags != 0) {
            // shorter messages keep the width of the minimum duration
            audioWidthDuration = longerThanMinimum ? duration : minimumDuration;
        }
        if (widthFlags != 0) {
            com.calvilix.im.voice.VoiceBindingAdapters.setAudioWidth(this.audioView, audioWidthDuration);
        }
        // Runs on any non-empty mask, so bindMessage also sees chat-only changes and receives msg
        // and chat exactly as they are, nulls included.
        if ((dirtyFlags & 0x7L) != 0) {
            com.calvilix.im.voice.VoiceBindingAdapters.bindMessage(this.audioView, msg, chat);
        }
    }
    // dirty flags: 0x1 msg, 0x2 chat, 0x4 all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
