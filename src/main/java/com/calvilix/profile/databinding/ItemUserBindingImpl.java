/*
 * Binds a User row to a five-view layout: the avatar loads from the portrait URL, the nickname
 * text gets a sex icon on its right, and an overlay view is shown or gone by a Boolean flag. Each
 * setter stores its value, sets a bit in mDirtyFlags under the object lock and requests a rebind.
 * executeBindings later takes and clears those bits and touches only the views the bits cover. A
 * tap on the click container opens, through ProfileRouter, the profile of whichever user is bound
 * at tap time.
 */
package com.calvilix.profile.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.calvilix.common.R;
import com.calvilix.common.bean.User;
import com.calvilix.common.bean.UserBase;
import com.calvilix.common.router.ProfileRouter;
import com.calvilix.lib.image.ImageLoader2;
import com.calvilix.profile.BR;

public class ItemUserBindingImpl extends ItemUserBinding implements com.calvilix.profile.generated.callback.ClickCallback.ClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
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

    public ItemUserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a five-slot array from the views tagged in the layout; with
        // sViewsWithIds null no view is looked up by id, so slots 0 to 4 are every view this
        // binding holds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable field is watched, which is why
        // onFieldChange can simply return false.
        super(bindingComponent, root, 0
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Each mapped view has its binding tag cleared; only the root is tagged again, through
        // setRootTag.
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
        // Bit 0x4 is inside both the 0x5 and 0x6 masks, so the first executeBindings sets the
        // overlay, avatar, name and click listener even if no variable was set; hidden null then
        // unboxes to false and the overlay shows.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, since 0x4 already selects every branch of
                // executeBindings and the dropped bits would add nothing.
                mDirtyFlags = 0x4L;
            }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means a pass is due; there are no included child bindings to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The list adapter sets the row under item and isLast, which hides the divider like hidden.
        // Any other id returns false and changes nothing, and a value of the wrong type throws
        // ClassCastException at the cast.
        if (BR.hidden == variableId || BR.isLast == variableId) {
            setHidden((java.lang.Boolean) variable);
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
    public void setHidden(@Nullable java.lang.Boolean Hidden) {
        // The value is stored before its bit is set, so the pass that sees 0x1 reads it; a call
        // made while a pass runs leaves its bit for the next pass.
        this.mHidden = Hidden;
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
        // mUser is read when tapped, not when bound, so a tap after setUser but before the rebind
        // opens the new user; a null router, user or user base makes the tap do nothing.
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
            // Snapshot and clear under the lock, so a setter running during this pass sets its bit
            // again and gets its own later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean hidden = mHidden;
        User user = mUser;
        int hiddenViewVISIBLEViewGONE = 0;
        String userUserBasePortraitUrl = null;
        String userUserBaseNickName = null;
        Integer userUserBaseSex = null;
        UserBase userUserBase = null;
        Drawable userUserBaseSexInt1Drawable = null;

        // Mask 0x5 is the hidden bit or the full-rebind bit. Example: setHidden(true) sets 0x1,
        // safeUnbox gives true and the overlay becomes View.GONE; hidden false or null gives
        // View.VISIBLE.
        if ((dirtyFlags & 0x5L) != 0) {
            boolean hiddenUnboxed = ViewDataBinding.safeUnbox(hidden);
            if((dirtyFlags & 0x5L) != 0) {
                if(hiddenUnboxed) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

            hiddenViewVISIBLEViewGONE = hiddenUnboxed ? View.GONE : View.VISIBLE;
        }
        // Mask 0x6 is the user bit or the full-rebind bit; a null user or user base leaves URL,
        // name and sex null, and the name text is set from null.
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

            // The icon is fetched from the name view's context on every user rebind, even when sex
            // has not changed.
            userUserBaseSexInt1Drawable = AppCompatResources.getDrawable(nickNameView.getContext(),
                    userUserBaseSexInt1 ? R.drawable.icon_nan : R.drawable.icon_nv);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Set only on the full-rebind pass, because the listener object never changes after
            // construction.
            this.clickContainer.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The loader is called even when the URL is null.
            ImageLoader2.load(this.avatarView, userUserBasePortraitUrl, null, 0, 0.0f, null);
            TextViewBindingAdapter.setText(this.nickNameView, userUserBaseNickName);
            TextViewBindingAdapter.setDrawableRight(this.nickNameView, userUserBaseSexInt1Drawable);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Applied from the value computed under mask 0x5 above, so a user-only change leaves
            // the overlay as it was.
            this.overlayView.setVisibility(hiddenViewVISIBLEViewGONE);
        }
    }
    // dirty flag bits: 0x1 hidden, 0x2 user, 0x4 set by invalidateAll
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
