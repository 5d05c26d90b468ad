/*
 * Binds one Msg to a video message row: a thumbnail image and a duration label under a
 * LinearLayout root. setMsg stores the message, marks it dirty and requests a rebind.
 * executeBindings then reads msg.content, loads the first frame of its media data into the image,
 * and sets the duration text. A tap on the image reads the current message again and opens the
 * video player with its media data. Dirty bit 0x1 means the message changed, and bit 0x2 means a
 * full rebind.
 */
package com.calvilix.im.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calvilix.im.BR;

public class ItemMsgVideoOwnBindingImpl extends ItemMsgVideoOwnBinding implements com.calvilix.im.generated.callback.OnClickCallback.ClickListener {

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
    private final com.calvilix.lib.view.CommonImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback;

    public ItemMsgVideoOwnBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the number of bound views, found at indices 0 to 2 of bindings; there are no
        // included layouts or id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemMsgVideoOwnBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that marked the view for mapping.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.calvilix.lib.view.CommonImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new com.calvilix.im.generated.callback.OnClickCallback(this, 1);
        // Sets bit 0x2, so the first pass both attaches the click listener and fills the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs; a pending 0x1 is dropped, but the 0x3 mask still
            // refreshes the content.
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
        // Only the msg variable is accepted; any other id returns false.
        if (BR.msg == variableId) {
            setMsg((com.calvilix.common.bean.im.Msg) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMsg(@Nullable com.calvilix.common.bean.im.Msg Msg) {
        this.mMsg = Msg;
        synchronized(this) {
            // Bit 0x1 falls inside the 0x3 mask, so the content refreshes, but the listener is not
            // attached again.
            mDirtyFlags |= 0x1L;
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock means a setMsg arriving mid-pass sets its bit
            // anew and gets another pass.
            mDirtyFlags = 0;
        }
        com.calvilix.common.bean.im.Msg msg = mMsg;
        com.calvilix.common.bean.im.MsgContent msgContent = null;
        com.calvilix.common.bean.MediaData msgContentMediaData = null;
        java.lang.String msgContentDurationVideo = null;

        // With flags 0x1 after a later setMsg, 0x1 & 0x3 is nonzero, so the views refresh, while
        // 0x1 & 0x2 is zero.
        if ((dirtyFlags & 0x3L) != 0) {



                // read msg.content
                msgContent = ((msg != null) ? msg.getContent() : null);
            if (msgContent != null) {
                // read msg.content.durationVideo
                msgContentDurationVideo = msgContent.getDurationVideo();
                // read msg.content.mediaData
                msgContentMediaData = msgContent.getMediaData();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {

            // The listener does not depend on msg, so it is attached only on a full rebind.
            this.mboundView1.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // A null message or content passes null media data here and sets null text.
            com.calvilix.common.ModuleCommonKt.loadVideoFirstImage(this.mboundView1, msgContentMediaData);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, msgContentDurationVideo);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // msg
        com.calvilix.common.bean.im.Msg msg = mMsg;
        // msg != null
        boolean msgJavaLangObjectNull = false;
        // msg.content.mediaData
        com.calvilix.common.bean.MediaData msgContentMediaData = null;
        // msg.content
        com.calvilix.common.bean.im.MsgContent msgContent = null;



        // The message is read at click time; if it or its content is null, the tap does nothing.
        msgJavaLangObjectNull = (msg) != (null);
        if (msgJavaLangObjectNull) {




            msgContent = msg.getContent();

            if (msgContent != null) {
                // read msg.content.mediaData
                msgContentMediaData = msgContent.getMediaData();


                com.calvilix.common.router.MediaRouter.openVideoPlayer(getRoot().getContext(), msgContentMediaData);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): msg
        flag 1 (0x2L): null
    flag mapping end*/
}
