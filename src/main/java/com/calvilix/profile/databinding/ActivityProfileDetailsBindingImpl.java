/*
 * Binds a User to the profile details screen. The constructor turns the inflated view tree into an
 * array, keeps the views and the two included bindings (the header and the common title), then
 * marks everything dirty. setUser stores the user, sets a dirty bit and asks for a rebind.
 * executeBindings later reads those bits, works out visibility, selection and texts from the user,
 * writes them into the views and then runs the included bindings. mDirtyFlags is the shared state
 * and is guarded by synchronized(this); invalidateAll, hasPendingBindings and setLifecycleOwner
 * each also forward to the header and title bindings.
 */
package com.calvilix.profile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.calvilix.profile.BR;
import com.calvilix.profile.R;

public class ActivityProfileDetailsBindingImpl extends ActivityProfileDetailsBinding {

    /**
     * Maps each included layout to the view slot that holds it and to the array index its binding
     * gets. There are 17 slots: the header binding is at 10 (inside slot 1) and the common title
     * binding is at 11 (inside slot 2).
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views found by id rather than by binding tag; they are placed at indices 12 to 16 of the
     * same array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(1, 
            new String[] {"activity_profile_details_header"},
            new int[] {10},
            new int[] {com.calvilix.profile.R.layout.activity_profile_details_header});
        sIncludes.setIncludes(2, 
            new String[] {"common_title"},
            new int[] {11},
            new int[] {com.calvilix.common.R.layout.common_title});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.calvilix.profile.R.id.appBar, 12);
        sViewsWithIds.put(com.calvilix.profile.R.id.toolbar_layout, 13);
        sViewsWithIds.put(com.calvilix.profile.R.id.toolbar, 14);
        sViewsWithIds.put(com.calvilix.profile.R.id.magic_indicator, 15);
        sViewsWithIds.put(com.calvilix.profile.R.id.view_pager, 16);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout rootLayout;
    @NonNull
    private final android.widget.LinearLayout headerContainer;
    @NonNull
    private final android.widget.RelativeLayout titleContainer;
    /**
     * Included common_title binding; executeBindings gives it the short name and the fixed
     * back-button and colour settings.
     */
    @Nullable
    private final com.calvilix.common.databinding.CommonTitleBinding titleBinding;
    @NonNull
    private final android.view.View actionDivider;
    @NonNull
    private final android.widget.LinearLayout actionLayout;
    @NonNull
    private final android.widget.TextView followTextView;
    @NonNull
    private final android.widget.TextView messageTextView;

    public ActivityProfileDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 17-slot array from the view tree using sIncludes and sViewsWithIds,
        // and the private constructor then reads that array slot by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityProfileDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: the header binding is local field 0, and its changes
        // reach onFieldChange.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            , (com.calvilix.profile.databinding.ActivityProfileDetailsHeaderBinding) bindings[10]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[15]
            , (android.widget.ImageView) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[14]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[13]
            , (androidx.viewpager.widget.ViewPager) bindings[16]
            );
        // The tags used to find views while mapping are cleared once each view is held in a field.
        this.chat.setTag(null);
        this.follow.setTag(null);
        // Registers the header as contained in this binding so that its rebind requests go through
        // this one.
        setContainedBinding(this.header);
        this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.headerContainer = (android.widget.LinearLayout) bindings[1];
        this.headerContainer.setTag(null);
        this.titleContainer = (android.widget.RelativeLayout) bindings[2];
        this.titleContainer.setTag(null);
        this.titleBinding = (com.calvilix.common.databinding.CommonTitleBinding) bindings[11];
        setContainedBinding(this.titleBinding);
        this.actionDivider = (android.view.View) bindings[4];
        this.actionDivider.setTag(null);
        this.actionLayout = (android.widget.LinearLayout) bindings[5];
        this.actionLayout.setTag(null);
        this.followTextView = (android.widget.TextView) bindings[7];
        this.followTextView.setTag(null);
        this.messageTextView = (android.widget.TextView) bindings[9];
        this.messageTextView.setTag(null);
        this.more.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting flags with 0x4 and queues the first full pass.
        invalidateAll();
    }

    /**
     * Sets only bit 0x4. Because executeBindings tests the user-driven views against 0x6, this one
     * bit refreshes both the user views and the fixed title styling; the two included bindings are
     * invalidated as well.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        header.invalidateAll();
        titleBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding has dirty bits or either included binding does; the
     * lock covers only the read of mDirtyFlags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        if (titleBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Forwards the owner to both included bindings so they follow the same lifecycle as this one.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        header.setLifecycleOwner(owner);
        titleBinding.setLifecycleOwner(owner);
    }

    /**
     * Accepts only BR.user; any other id returns false and leaves the state unchanged.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.user == variableId) {
            setUser((com.calvilix.common.bean.User) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x2 marks the user as changed. notifyPropertyChanged tells observers of the bindable
     * user property, and the rebind is scheduled rather than run here.
     */
    @Override
    public void setUser(@Nullable com.calvilix.common.bean.User User) {
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.user);
        super.requestRebind();
    }

    /**
     * Only local field 0, the header binding, is handled; any other id reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHeader((com.calvilix.profile.databinding.ActivityProfileDetailsHeaderBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a change of all properties (BR._all) on the header sets bit 0x1; a single-property
     * change returns false and marks nothing. executeBindings tests bit 0x1 in no condition, so on
     * its own it only leads to the included bindings being run again.
     */
    private boolean onChangeHeader(com.calvilix.profile.databinding.ActivityProfileDetailsHeaderBinding Header, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock, so a setUser that arrives during this pass
        // sets its bit again and gets its own pass rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.calvilix.common.bean.User user = mUser;
        java.lang.String userBaseShortName = null;
        com.calvilix.common.bean.UserBase userBase = null;
        com.calvilix.common.bean.UserFollow userFollow = null;
        int selfVisibility = 0;
        boolean userFollowHasFollow = false;
        java.lang.String followText = null;
        java.lang.String messageText = null;
        boolean userSelf = false;
        boolean userBaseNotDisturb = false;

        // Example: after setUser, dirtyFlags is 0x2, and 0x2 & 0x6 is nonzero, so every
        // user-derived value is computed. A null user leaves userSelf, hasFollow and notDisturb
        // false, which gives VISIBLE action views, the follow text and the profile_message text.
        if ((dirtyFlags & 0x6L) != 0) {



                if (user != null) {
                    // read user.self
                    userSelf = user.isSelf();
                    // read user.userFollow
                    userFollow = user.getUserFollow();
                    // read user.userBase
                    userBase = user.getUserBase();
                }
            if((dirtyFlags & 0x6L) != 0) {
                if(userSelf) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read user.self ? View.GONE : View.VISIBLE
                selfVisibility = ((userSelf) ? (android.view.View.GONE) : (android.view.View.VISIBLE));


                if (userFollow != null) {
                    // read user.userFollow.hasFollow
                    userFollowHasFollow = userFollow.getHasFollow();
                }
            if((dirtyFlags & 0x6L) != 0) {
                if(userFollowHasFollow) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read user.userFollow.hasFollow ? @string/followed : @string/follow
                followText = ((userFollowHasFollow) ? (followTextView.getResources().getString(com.calvilix.common.R.string.followed)) : (followTextView.getResources().getString(com.calvilix.common.R.string.follow)));


                if (userBase != null) {
                    // read user.userBase.notDisturb
                    userBaseNotDisturb = userBase.getNotDisturb();
                    // read user.userBase.shortName(8)
                    userBaseShortName = userBase.getShortName(8);
                }
            if((dirtyFlags & 0x6L) != 0) {
                if(userBaseNotDisturb) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read user.userBase.notDisturb ? @string/profile_notDisturb : @string/profile_message
                messageText = ((userBaseNotDisturb) ? (messageTextView.getResources().getString(R.string.profile_notDisturb)) : (messageTextView.getResources().getString(R.string.profile_message)));
        }
        // One pass writes every user-driven view. It also hands the same user to the header
        // binding and gives the title the value returned by getShortName(8).
        if ((dirtyFlags & 0x6L) != 0) {

            this.chat.setSelected(userBaseNotDisturb);
            this.follow.setSelected(userFollowHasFollow);
            this.header.setUser(user);
            this.titleBinding.setTitle(userBaseShortName);
            // The divider, the action row and the more button share one visibility: GONE when
            // user.isSelf() is true, otherwise VISIBLE.
            this.actionDivider.setVisibility(selfVisibility);
            this.actionLayout.setVisibility(selfVisibility);
            this.followTextView.setSelected(userFollowHasFollow);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.followTextView, followText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageTextView, messageText);
            this.more.setVisibility(selfVisibility);
        }
        // Only invalidateAll sets bit 0x4, so the transparent background, white text and back
        // button are applied at the start and after each full invalidation, not on every setUser.
        if ((dirtyFlags & 0x4L) != 0) {

            this.titleBinding.setBackgroundColor(androidx.databinding.ViewDataBinding.getColorFromResource(getRoot(), com.calvilix.common.R.color.trans));
            this.titleBinding.setTextColor(androidx.databinding.ViewDataBinding.getColorFromResource(getRoot(), com.calvilix.common.R.color.white));
            this.titleBinding.setShowBack(java.lang.Boolean.TRUE);
        }
        // The included bindings run last, after the header has been given the user above.
        executeBindingsOn(header);
        executeBindingsOn(titleBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
