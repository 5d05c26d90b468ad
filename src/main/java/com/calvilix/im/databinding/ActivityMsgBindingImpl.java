/*
 * Concrete message screen binding that maps nine views, two of them included layouts, and pushes
 * the chat's nickname into the title bar. mDirtyFlags records what changed: bit 1 the input
 * binding, bit 2 the title binding, bit 4 the ChatDo and bit 8 a full invalidation. setChatDo and
 * invalidateAll set bits and request a rebind, and executeBindings later reads and clears them
 * under the same lock.
 */
package com.calvilix.im.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.calvilix.common.R;
import com.calvilix.common.bean.User;
import com.calvilix.common.bean.UserBase;
import com.calvilix.common.bean.im.ChatDo;
import com.calvilix.common.databinding.CommonTitleBinding;
import com.calvilix.im.BR;
import com.calvilix.im.voice.RecordView;
import com.calvilix.lib.view.CommonRecyclerView;
import com.calvilix.lib.view.CommonRefreshLayout;

public class ActivityMsgBindingImpl extends ActivityMsgBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final FrameLayout mboundView2;

    public ActivityMsgBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Asks for nine slots, filled by index: 0 is the root frame, 1 the inner linear layout, 2
        // and 3 the includes, and 4 to 8 the views with ids.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 9, sIncludes, sViewsWithIds));
    }

    private ActivityMsgBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Passes 2 as the observed field count, one for each included binding; the array indices
        // must line up with the static tables.
        super(dataBindingComponent, view, 2, (FrameLayout) bindings[4], (LayoutInputBinding) bindings[3], (View) bindings[7], (RecordView) bindings[8], (CommonRecyclerView) bindings[6], (CommonRefreshLayout) bindings[5], (CommonTitleBinding) bindings[2]);
        this.mDirtyFlags = -1L;
        setContainedBinding(this.layoutInput);
        this.mboundView2 = (FrameLayout) bindings[0];
        this.mboundView2.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setContainedBinding(this.commonTitle);
        setRootTag(view);
        // Overwrites the all-ones start value with 8, so the first pass applies the fixed title
        // styling and the nickname.
        invalidateAll();
    }

    @Override // com.calvilix.im.databinding.ActivityMsgBinding
    public void setChatDo(@Nullable ChatDo chatDo) {
        this.chatDo = chatDo;
        synchronized (this) {
            // Bit 4 marks the chat as changed; after an earlier invalidateAll the flags become 8 |
            // 4 = 12, which runs both title branches.
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(BR.chatDo);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String nickName = null;
        ChatDo chatDo = this.chatDo;
        // Mask 12 covers bits 4 and 8, so the nickname is recomputed on a new chat or on a full
        // invalidation. A null chat, user or user base leaves it null, and the title is then set
        // to null.
        if ((dirtyFlags & 12) != 0) {
            User user = null;
            if (chatDo != null) {
                user = chatDo.getUser();
            }
            UserBase userBase = null;
            if (user != null) {
                userBase = user.getUserBase();
            }
            if (userBase != null) {
                nickName = userBase.getNickName();
            }
        }
        // Runs only when bit 8 is set, which only invalidateAll and the constructor do:
        // transparent background, back button shown and the more icon on the right.
        if ((dirtyFlags & 8) != 0) {
            this.commonTitle.setBackgroundColor(ViewDataBinding.getColorFromResource(getRoot(), R.color.trans));
            this.commonTitle.setShowBack(Boolean.TRUE);
            this.commonTitle.setRightDrawable(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.icon_more));
        }
        if ((dirtyFlags & 12) != 0) {
            this.commonTitle.setTitle(nickName);
        }
        // The child bindings run on every pass, whatever bits were set, so their own pending
        // changes are applied here.
        ViewDataBinding.executeBindingsOn(this.commonTitle);
        ViewDataBinding.executeBindingsOn(this.layoutInput);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return this.commonTitle.hasPendingBindings() || this.layoutInput.hasPendingBindings();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, which drops pending bits; 8 alone still covers everything
            // because both mask checks in executeBindings include it.
            this.mDirtyFlags = 8L;
        }
        this.commonTitle.invalidateAll();
        this.layoutInput.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the chatDo id is accepted; other ids return false, and a value of the wrong type
        // fails at the cast.
        if (BR.chatDo != variableId) {
            return false;
        }
        setChatDo((ChatDo) variable);
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the input binding and field 1 is the title binding; other ids are
        // ignored.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            return onChangeCommonTitle((CommonTitleBinding) object, fieldId);
        }
        return onChangeLayoutInput((LayoutInputBinding) object, fieldId);
    }

    private boolean onChangeLayoutInput(LayoutInputBinding layoutInputBinding, int fieldId) {
        // Only a notification that covers all of the child's properties sets bit 1.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeCommonTitle(CommonTitleBinding commonTitleBinding, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.commonTitle.setLifecycleOwner(lifecycleOwner);
        this.layoutInput.setLifecycleOwner(lifecycleOwner);
    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // Both includes sit inside slot 1, the linear layout, and land in slots 2 and 3;
        // common_title takes its layout id from the common module's R.
        sIncludes.setIncludes(1, new String[]{"common_title", "layout_input"}, new int[]{2, 3}, new int[]{R.layout.common_title, com.calvilix.im.R.layout.layout_input});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.calvilix.im.R.id.background, 4);
        sViewsWithIds.put(com.calvilix.im.R.id.refreshLayout, 5);
        sViewsWithIds.put(com.calvilix.im.R.id.recycler_view, 6);
        sViewsWithIds.put(com.calvilix.im.R.id.mask, 7);
        sViewsWithIds.put(com.calvilix.im.R.id.record_view, 8);
    }
}
