/*
 * Shows a user's follow, followed and liked counts as text and makes each count's layout open the
 * matching list. setUser stores the user, sets bit 0x1 and requests a rebind, while invalidateAll
 * sets bit 0x2 for a full refresh. executeBindings rewrites the three texts when either bit is set
 * but attaches the three click listeners only on a full refresh. Clicks never read the user; each
 * callback id selects one ProfileRouter navigation.
 */
package com.calvilix.profile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calvilix.common.bean.User;
import com.calvilix.common.router.ProfileRouter;
import com.calvilix.profile.BR;

public class ItemProfileInfoBindingImpl extends ItemProfileInfoBinding implements com.calvilix.profile.generated.callback.ClickCallback.ClickListener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is looked up by id, so all seven views in slots 0 to 6 are found through their
        // binding tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mRootLayout;
    @NonNull
    private final android.widget.RelativeLayout mFollowLayout;
    @NonNull
    private final android.widget.TextView mFollowNumText;
    @NonNull
    private final android.widget.RelativeLayout mFollowedLayout;
    @NonNull
    private final android.widget.TextView mFollowedNumText;
    @NonNull
    private final android.widget.RelativeLayout mLikedLayout;
    @NonNull
    private final android.widget.TextView mLikedNumText;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ItemProfileInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemProfileInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which is why
        // onFieldChange returns false.
        super(bindingComponent, root, 0
            );
        this.mRootLayout = (android.widget.LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mFollowLayout = (android.widget.RelativeLayout) bindings[1];
        this.mFollowLayout.setTag(null);
        this.mFollowNumText = (android.widget.TextView) bindings[2];
        this.mFollowNumText.setTag(null);
        this.mFollowedLayout = (android.widget.RelativeLayout) bindings[3];
        this.mFollowedLayout.setTag(null);
        this.mFollowedNumText = (android.widget.TextView) bindings[4];
        this.mFollowedNumText.setTag(null);
        this.mLikedLayout = (android.widget.RelativeLayout) bindings[5];
        this.mLikedLayout.setTag(null);
        this.mLikedNumText = (android.widget.TextView) bindings[6];
        this.mLikedNumText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.calvilix.profile.generated.callback.ClickCallback(this, 2);
        mCallback3 = new com.calvilix.profile.generated.callback.ClickCallback(this, 3);
        mCallback1 = new com.calvilix.profile.generated.callback.ClickCallback(this, 1);
        // Replaces the all-ones initial flags with 0x2, which still falls inside the 0x3 mask, so
        // the first pass fills the texts as well as the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only user is accepted. A value that is not a User fails at the cast.
        if (BR.user == variableId) {
            setUser((User) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUser(@Nullable User User) {
        // Only bit 0x1 is set, so the next pass rewrites the texts but leaves the listeners
        // untouched.
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.user);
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
            // The flags are copied and cleared under the lock, so a setUser arriving during this
            // pass sets its bit for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.calvilix.common.bean.User user = mUser;
        java.lang.String userUserInfoFollowNumString = null;
        com.calvilix.common.bean.UserInfo userUserInfo = null;
        java.lang.String userUserInfoLikedNumString = null;
        int userUserInfoFollowedNum = 0;
        int userUserInfoLikedNum = 0;
        java.lang.String userUserInfoFollowedNumString = null;
        int userUserInfoFollowNum = 0;

        // A null user or userInfo leaves all three counts at 0, so the texts show "0" rather than
        // stale numbers; with userInfo present, a followNum of 12 becomes "12".
        if ((dirtyFlags & 0x3L) != 0) {

                if (user != null) {
                    // read user.userInfo
                    userUserInfo = user.getUserInfo();
                }

                if (userUserInfo != null) {
                    // read user.userInfo.followedNum
                    userUserInfoFollowedNum = userUserInfo.getFollowedNum();
                    // read user.userInfo.likedNum
                    userUserInfoLikedNum = userUserInfo.getLikedNum();
                    // read user.userInfo.followNum
                    userUserInfoFollowNum = userUserInfo.getFollowNum();
                }

                // read user.userInfo.followedNum as text
                userUserInfoFollowedNumString = java.lang.String.valueOf(userUserInfoFollowedNum);
                // read user.userInfo.likedNum as text
                userUserInfoLikedNumString = java.lang.String.valueOf(userUserInfoLikedNum);
                // read user.userInfo.followNum as text
                userUserInfoFollowNumString = java.lang.String.valueOf(userUserInfoFollowNum);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Runs only on a full refresh (0x2), never after a plain setUser.
            this.mFollowLayout.setOnClickListener(mCallback1);
            this.mFollowedLayout.setOnClickListener(mCallback2);
            this.mLikedLayout.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mFollowNumText, userUserInfoFollowNumString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mFollowedNumText, userUserInfoFollowedNumString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mLikedNumText, userUserInfoLikedNumString);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // A sourceId outside 1 to 3 matches no case and does nothing, and a null router instance
        // also makes the click a no-op.
        switch(sourceId) {
            case 2: {
                com.calvilix.common.router.ProfileRouter router = ProfileRouter.INSTANCE;
                if (router != null) {
                    router.openFollowedList(getRoot().getContext());
                }
                break;
            }
            case 3: {
                com.calvilix.common.router.ProfileRouter router = ProfileRouter.INSTANCE;
                if (router != null) {
                    router.openLikedList(getRoot().getContext());
                }
                break;
            }
            case 1: {
                com.calvilix.common.router.ProfileRouter router = ProfileRouter.INSTANCE;
                if (router != null) {
                    router.openFollowList(getRoot().getContext());
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
