/*
 * Shows an image message's picture, taken from msg.content.mediaData.path, and turns a tap into
 * opening that message's photo list. A msg change sets bit 0x1 and invalidateAll sets bit 0x2.
 * executeBindings snapshots and clears the bits, reloads the picture if either bit is set, and
 * wires the click listener only for 0x2. The tap returns through the OnClickCallback as source id
 * 1 and hands the content's media list to MediaRouter, opening at index 0.
 */
package com.calvilix.im.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calvilix.common.router.MediaRouter;
import com.calvilix.im.BR;
import com.calvilix.im.generated.callback.OnClickCallback;
import com.calvilix.lib.image.ImageLoader2;

public class ItemMsgImageOwnBindingImpl extends ItemMsgImageOwnBinding implements OnClickCallback.ClickListener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is looked up by id; mapBindings returns 2 slots, read back below as the root
        // layout (0) and the image (1).
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.calvilix.lib.view.CommonImageView mboundView1;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    // all bits set until the first rebind
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemMsgImageOwnBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemMsgImageOwnBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No extra views and 0 observed fields are passed up, so onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.calvilix.lib.view.CommonImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback9 = new OnClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit: it satisfies both mask 0x3 for the picture and mask
                // 0x2 for the listener.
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
        // Ids other than msg are not stored, and false is returned for them.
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
            // Bit 0x1 reloads the picture only; the listener already attached stays in place.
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
            dirtyFlags = mDirtyFlags;
            // Clearing the bits under the lock means a setMsg made during this pass leaves its bit
            // for a later pass instead of losing it.
            mDirtyFlags = 0;
        }
        java.lang.String msgContentMediaDataPath = null;
        com.calvilix.common.bean.MediaData msgContentMediaData = null;
        com.calvilix.common.bean.im.Msg msg = mMsg;
        com.calvilix.common.bean.im.MsgContent msgContent = null;

        // A null msg, content or mediaData stops the chain and leaves the path null; the loader is
        // still called with null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (msg != null) {
                    // read msg.content
                    msgContent = msg.getContent();
                }

                if (msgContent != null) {
                    // read msg.content.mediaData
                    msgContentMediaData = msgContent.getMediaData();
                }

                if (msgContentMediaData != null) {
                    // read msg.content.mediaData.path
                    msgContentMediaDataPath = msgContentMediaData.getPath();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ImageLoader2.loadImage(this.mboundView1, msgContentMediaDataPath, null, 0, 0f, null);
        }
        // mCallback9 is fixed at construction, so attaching it once per full refresh is enough.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView1.setOnClickListener(mCallback9);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // msg
        com.calvilix.common.bean.im.Msg msg = mMsg;
        // msgContentListMediaData
        java.util.List<com.calvilix.common.bean.MediaData> msgContentListMediaData = null;
        // msg != null
        boolean msgJavaLangObjectNull = false;
        // msg.content
        com.calvilix.common.bean.im.MsgContent msgContent = null;
        // msg.content != null
        boolean msgContentJavaLangObjectNull = false;

        // Both msg and content must be present. The list comes from getMediaDataList, separate
        // from the single mediaData the image displays, and the viewer always starts at index 0.
        msgJavaLangObjectNull = (msg) != (null);
        if (msgJavaLangObjectNull) {

            msgContent = msg.getContent();

            msgContentJavaLangObjectNull = (msgContent) != (null);
            if (msgContentJavaLangObjectNull) {

                msgContentListMediaData = msgContent.getMediaDataList();

                MediaRouter.openPhotoList(getRoot().getContext(), msgContentListMediaData, 0);
            }
        }
    }

}
