/*
 * Shows or hides vipTipLayout from AccountManager's state, read each time the binding runs. There
 * are no variables and no observed fields, so the single dirty bit 0x1 set by invalidateAll is the
 * only trigger. executeBindings takes a copy of the flags and clears them under the lock, works
 * out the visibility, and writes it only when 0x1 was set. Nothing here watches AccountManager, so
 * a change in login or VIP state shows up only after another invalidateAll.
 */
package com.calvilix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvilix.R;
import com.calvilix.common.bean.User;
import com.calvilix.common.bean.UserBase;
import com.calvilix.common.modules.AccountManager;

public class ActivityMainBindingImpl extends ActivityMainBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // splash_container is found by id into slot 2; slots 0 and 1 hold the root and
        // vipTipLayout, as the private constructor reads them.
        sViewsWithIds.put(R.id.splash_container, 2);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    private long mDirtyFlags = -1L;

    public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root for 3 views and returns them in the slot order the private
        // constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.vipTipLayout.setTag(null);
        setRootTag(root);
        // Schedules the first pass so the tip visibility is set from account state without waiting
        // for a caller.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit executeBindings tests, so setting it makes the next pass
                // recompute the visibility.
                mDirtyFlags = 0x1L;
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
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a flag set during this pass is kept for
            // the next rebind and not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0 is View.VISIBLE, so the layout stays shown unless the branch below switches it to
        // GONE.
        int vipTipLayoutVisibility = 0;

        if ((dirtyFlags & 0x1L) != 0) {
                AccountManager accountManager = AccountManager.INSTANCE;
                User user = accountManager.getUser();
                boolean loggedIn = accountManager.isLoggedIn();
                UserBase userBase = null;
                if (user != null) {
                    userBase = user.getUserBase();
                }
                // The VIP tip is only shown to logged-in users without VIP.
                boolean showVipTip = loggedIn & !(userBase != null ? userBase.getVip() : false);
            if ((dirtyFlags & 0x1L) != 0) {
                if (showVipTip) {
                        dirtyFlags |= 0x4L;
                }
                else {
                        dirtyFlags |= 0x2L;
                }
            }
                if (!showVipTip) {
                    vipTipLayoutVisibility = View.GONE;
                }
        }

        if ((dirtyFlags & 0x1L) != 0) {
            // Skipped when 0x1 was not set, so the view keeps its last visibility.
            this.vipTipLayout.setVisibility(vipTipLayoutVisibility);
        }
    }
}
