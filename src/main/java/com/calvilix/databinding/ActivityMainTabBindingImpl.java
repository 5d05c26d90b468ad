/*
 * Keeps the avatar image, a click handler and the included bottom-tab binding in step with the
 * user variable. Three dirty bits are used: 0x1 when the included binding reports a change, 0x2
 * when setUser runs, and 0x4 from invalidateAll. executeBindings copies and clears them, reloads
 * the avatar when 0x2 or 0x4 is set, and attaches the click listener only when 0x4 is set. It then
 * runs the nested binding on every call. Clicks on container reach onViewClick, which opens the
 * current user's profile through ProfileRouter.
 */
package com.calvilix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.calvilix.BR;
import com.calvilix.R;
import com.calvilix.common.bean.User;
import com.calvilix.common.bean.UserBase;
import com.calvilix.common.router.ProfileRouter;
import com.calvilix.lib.image.ImageLoader2;

public class ActivityMainTabBindingImpl extends ActivityMainTabBinding implements com.calvilix.generated.callback.ViewClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized to the 5 binding slots; the widget_buttom_tab include under root slot 0 lands in
        // slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"widget_buttom_tab"},
            new int[] {3},
            new int[] {R.layout.widget_buttom_tab});
        sViewsWithIds = new SparseIntArray();
        // view_pager is found by id into slot 4, while slots 0 to 2 hold the tab container,
        // container and avatar image.
        sViewsWithIds.put(R.id.view_pager, 4);
    }
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    private long mDirtyFlags = -1L;

    public ActivityMainTabBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityMainTabBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observer slot 0, which onFieldChange uses for the
        // nested buttomTab.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[1]
            , (com.calvilix.lib.view.CommonImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.calvilix.databinding.WidgetButtomTabBinding) bindings[3]
            , (com.calvilix.lib.view.CommonViewPager) bindings[4]
            );
        this.container.setTag(null);
        this.avatarImage.setTag(null);
        this.tabContainer.setTag(null);
        // Makes buttomTab a child of this binding, so its changes are routed back through
        // onFieldChange.
        setContainedBinding(this.buttomTab);
        setRootTag(root);
        // One listener with source id 1 is built once and reused on every full pass; onViewClick
        // ignores the id.
        mCallback1 = new com.calvilix.generated.callback.ViewClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 marks a full pass, and it is the only bit that also reattaches the click
                // listener.
                mDirtyFlags = 0x4L;
        }
        // The nested binding is invalidated too, so a full refresh reaches the bottom tab as well.
        buttomTab.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested binding counts as pending here even when this binding's own
        // flags are clear.
        if (buttomTab.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.user is accepted and any other id returns false; a value that is not a User
        // throws ClassCastException at the cast.
        if (BR.user == variableId) {
            setUser((com.calvilix.common.bean.User) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUser(@Nullable com.calvilix.common.bean.User User) {
        this.user = User;
        synchronized(this) {
            // Bit 0x2 limits the next pass to the avatar; the click listener is not set again.
            mDirtyFlags |= 0x2L;
        }
        // Tells observers of this binding that BR.user changed, before the rebind is scheduled.
        notifyPropertyChanged(BR.user);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        buttomTab.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeButtomTab((com.calvilix.databinding.WidgetButtomTabBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeButtomTab(com.calvilix.databinding.WidgetButtomTabBinding ButtomTab, int fieldId) {
        // Only fieldId 0 sets bit 0x1; on its own that bit reloads nothing here and only leads to
        // the nested pass at the end.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so the whole pass uses one user even if setUser runs meanwhile.
        User user = this.user;
        java.lang.String methodGetPortraitUrlUserGetUserBaseGetPortraitUrl2 = null;

        // 0x6 covers both a new user (0x2) and a full pass (0x4); for example, a null user or null
        // UserBase leaves the url null, and the loader is still called.
        if ((dirtyFlags & 0x6L) != 0) {
                UserBase userGetUserBase = null;
                // read user.getUserBase()
                if (user != null) {
                    userGetUserBase = user.getUserBase();
                }
                // read user.getUserBase().getPortraitUrl()
                if (userGetUserBase != null) {
                    methodGetPortraitUrlUserGetUserBaseGetPortraitUrl2 = userGetUserBase.getPortraitUrl();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.container.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Runs whenever 0x2 or 0x4 is set, even if the url equals the one loaded last time.
            ImageLoader2.loadDefaultAvatar(this.avatarImage, methodGetPortraitUrlUserGetUserBaseGetPortraitUrl2, null, 0, 0.0F,
                    AppCompatResources.getDrawable(this.avatarImage.getContext(), 2131230894));
        }
        // Runs the bottom-tab binding's pending work on every pass, whatever bits were set here.
        executeBindingsOn(buttomTab);
    }

    @Override
    public final void onViewClick(int sourceId , android.view.View callbackArg_0) {
        ProfileRouter profileRouterINSTANCE = ProfileRouter.INSTANCE;

        // The null check keeps a click from failing when the router instance is null; the profile
        // opens with the root view's context.
        if (profileRouterINSTANCE != null) {
            profileRouterINSTANCE.openMyProfile(this.getRoot().getContext());
        }
    }
}
