/*
 * Binds a User row that also carries a block icon: avatar from the portrait URL, nickname with a
 * sex icon on its right, and an overlay shown unless isBlack is true. Each setter stores its
 * value, sets a bit in mDirtyFlags under the lock and requests a rebind, and executeBindings then
 * takes and clears the bits and refreshes only the views those bits cover. Tapping the click
 * container opens the currently bound user's profile through ProfileRouter; no value is bound to
 * the block icon here.
 */
package com.calvilix.profile.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.calvilix.common.bean.User;
import com.calvilix.common.bean.UserBase;
import com.calvilix.common.router.ProfileRouter;
import com.calvilix.lib.image.ImageLoader2;
import com.calvilix.profile.BR;
import com.calvilix.profile.R;

public class ItemUserBlackBindingImpl extends ItemUserBlackBinding implements com.calvilix.profile.generated.callback.ClickCallback.ClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the view with id jiechu is found by id; it fills slot 5 and becomes the base
        // class's blockIcon, while slots 0 to 4 come from views tagged in the layout.
        sViewsWithIds.put(R.id.jiechu, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final android.widget.LinearLayout clickContainer;
    @NonNull
    private final com.calvilix.lib.view.CommonImageView avatarView;
    @NonNull
    private final android.widget.TextView nickNameView;
    @NonNull
    private final android.view.View overlayView;
    @Nullable
    private final android.view.View.OnClickListener clickListener;

    public ItemUserBlackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the five tagged views plus the one id lookup above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemUserBlackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // blockIcon goes up to the base constructor, and its tag is not cleared here as the tagged
        // views' tags are.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.clickContainer = (android.widget.LinearLayout) bindings[1];
        this.clickContainer.setTag(null);
        this.avatarView = (com.calvilix.lib.view.CommonImageView) bindings[2];
        this.avatarView.setTag(null);
        this.nickNameView = (android.widget.TextView) bindings[3];
        this.nickNameView.setTag(null);
        this.overlayView = (android.view.View) bindings[4];
        this.overlayView.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new com.calvilix.profile.generated.callback.ClickCallback(this, 1);
        // Sets bit 0x4, which both masks in executeBindings include, so the first pass binds every
        // view with the values present then; isBlack null unboxes to false and the overlay shows.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, since 0x4 alone already selects every branch of
                // executeBindings.
                mDirtyFlags = 0x4L;
            }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit left set means a rebind is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The id named hidden (or isLast, which the list adapter sets) sets isBlack, and setIsBlack
        // notifies BR.hidden in turn. The row itself comes under item.
        if (BR.hidden == variableId || BR.isLast == variableId) {
            setIsBlack((java.lang.Boolean) variable);
        }
        else if (BR.item == variableId) {
            setUser((com.calvilix.common.bean.User) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsBlack(@Nullable java.lang.Boolean IsBlack) {
        // Stored before bit 0x1 is set, so the pass that sees the bit reads this value.
        this.mIsBlack = IsBlack;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.hidden);
        super.requestRebind();
    }
    @Override
    public void setUser(@Nullable com.calvilix.common.bean.User User) {
        // Bit 0x2 marks the avatar, name and sex icon for rebind; the property notified is
        // BR.user.
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.user);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // mUser is read at tap time, so the tap follows the latest setUser even before a rebind; a
        // null router, user or user base makes the tap do nothing.
        User user = mUser;
        ProfileRouter router = ProfileRouter.INSTANCE;
        if (router != null && user != null) {
            UserBase userBase = user.getUserBase();
            if (userBase != null) {
                String uId = userBase.getUId();
                router.openUserProfile(getRoot().getContext(), uId);
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a setter that runs during this pass keeps its
            // bit for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isBlack = mIsBlack;
        User user = mUser;
        int isBlackViewVISIBLEViewGONE = 0;
        String userUserBasePortraitUrl = null;
        String userUserBaseNickName = null;
        Integer userUserBaseSex = null;
        UserBase userUserBase = null;
        Drawable userUserBaseSexInt1Drawable = null;

        // Mask 0x5 is the isBlack bit or the full-rebind bit. Example: setIsBlack(true) sets 0x1,
        // unboxes to true and the overlay becomes View.GONE; false or null leaves it View.VISIBLE.
        if ((dirtyFlags & 0x5L) != 0) {
            boolean isBlackUnboxed = ViewDataBinding.safeUnbox(isBlack);
            if((dirtyFlags & 0x5L) != 0) {
                if(isBlackUnboxed) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

            isBlackViewVISIBLEViewGONE = isBlackUnboxed ? View.GONE : View.VISIBLE;
        }
        // Mask 0x6 is the user bit or the full-rebind bit; a null user or user base leaves
        // portrait URL, name and sex null, so the name text is set from null.
        if ((dirtyFlags & 0x6L) != 0) {
            if (user != null) {
                userUserBase = user.getUserBase();
            }
            if (userUserBase != null) {
                userUserBasePortraitUrl = userUserBase.getPortraitUrl();
                userUserBaseNickName = userUserBase.getNickName();
                userUserBaseSex = userUserBase.getSex();
            }

            // sex value 1 shows the male icon, anything else the female icon
            boolean userUserBaseSexInt1 = ViewDataBinding.safeUnbox(userUserBaseSex) == 1;
            if((dirtyFlags & 0x6L) != 0) {
                if(userUserBaseSexInt1) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

            // A null sex unboxes to 0 and gets the icon used for every value other than 1. The
            // drawables come from com.calvilix.common.R, not the profile R imported here.
            userUserBaseSexInt1Drawable = AppCompatResources.getDrawable(nickNameView.getContext(),
                    userUserBaseSexInt1 ? com.calvilix.common.R.drawable.icon_nan : com.calvilix.common.R.drawable.icon_nv);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Set only on the full-rebind pass, because the listener object never changes after
            // construction.
            this.clickContainer.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The loader is called even when the URL is null, with null, 0, 0.0f and null for its
            // remaining arguments.
            ImageLoader2.load(this.avatarView, userUserBasePortraitUrl, null, 0, 0.0f, null);
            TextViewBindingAdapter.setText(this.nickNameView, userUserBaseNickName);
            TextViewBindingAdapter.setDrawableRight(this.nickNameView, userUserBaseSexInt1Drawable);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Uses the value computed under mask 0x5, so a user-only change leaves the overlay
            // untouched.
            this.overlayView.setVisibility(isBlackViewVISIBLEViewGONE);
        }
    }
    // dirty flag bits: 0x1 isBlack, 0x2 user, 0x4 set by invalidateAll
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
