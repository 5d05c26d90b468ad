/*
 * Binds the profile screen to a User: a null user renders a logged-out header (login text, login
 * hint, mask and header text shown, arrow hidden), while a non-null user shows nickname, sex icon
 * and portrait. The constructor maps 21 view slots, three of which are included layouts.
 * executeBindings turns dirty bits into view updates, and bits it adds during the pass decide
 * whether sex and nickname are read at all. The user is also forwarded to the included profile
 * info binding, and both title bars are configured only on a full pass.
 */
package com.calvilix.profile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calvilix.common.R;
import com.calvilix.lib.image.ImageLoader2;
import com.calvilix.profile.BR;

public class FragmentProfileBindingImpl extends FragmentProfileBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 1 (rootLayout) includes common_title at 10, which becomes commonTitle; slot 2
        // (infoLayout) includes item_profile_info at 11, which becomes profileInfo; slot 9
        // (settingContainer) includes common_title again at 12, which becomes collapsedTitle.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(1, 
            new String[] {"common_title"},
            new int[] {10},
            new int[] {com.calvilix.common.R.layout.common_title});
        sIncludes.setIncludes(2, 
            new String[] {"item_profile_info"},
            new int[] {11},
            new int[] {com.calvilix.profile.R.layout.item_profile_info});
        sIncludes.setIncludes(9, 
            new String[] {"common_title"},
            new int[] {12},
            new int[] {com.calvilix.common.R.layout.common_title});
        // Views found by id fill slots 13 to 20; the remaining slots 0 to 9 are tagged views read
        // by index.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.calvilix.profile.R.id.appBar, 13);
        sViewsWithIds.put(com.calvilix.profile.R.id.toolbar_layout, 14);
        sViewsWithIds.put(com.calvilix.profile.R.id.ll_head, 15);
        sViewsWithIds.put(com.calvilix.profile.R.id.setting, 16);
        sViewsWithIds.put(com.calvilix.profile.R.id.edit, 17);
        sViewsWithIds.put(com.calvilix.profile.R.id.toolbar, 18);
        sViewsWithIds.put(com.calvilix.profile.R.id.toolbar_setting, 19);
        sViewsWithIds.put(com.calvilix.profile.R.id.view_pager, 20);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout infoLayout;
    @Nullable
    private final com.calvilix.profile.databinding.ItemProfileInfoBinding profileInfo;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView nameText;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView editHintText;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView arrowImage;
    @NonNull
    private final android.widget.TextView headerText;
    @NonNull
    private final android.widget.RelativeLayout settingContainer;
    @Nullable
    private final com.calvilix.common.databinding.CommonTitleBinding collapsedTitle;


    public FragmentProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FragmentProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root view itself and becomes refreshLayout; the 1 counts observed local
        // fields, matching the single case in onFieldChange.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[17]
            , (com.calvilix.lib.view.CommonImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[15]
            , (android.view.View) bindings[8]
            , (com.calvilix.lib.view.CommonRefreshLayout) bindings[0]
            , (android.widget.ImageView) bindings[16]
            , (com.calvilix.common.databinding.CommonTitleBinding) bindings[10]
            , (androidx.appcompat.widget.Toolbar) bindings[18]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[14]
            , (android.widget.ImageView) bindings[19]
            , (androidx.viewpager.widget.ViewPager) bindings[20]
            );
        this.portraitImage.setTag(null);
        this.loginMask.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.infoLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.infoLayout.setTag(null);
        this.profileInfo = (com.calvilix.profile.databinding.ItemProfileInfoBinding) bindings[11];
        // All three included bindings are registered as children, and executeBindings rebinds them
        // at the end of each pass.
        setContainedBinding(this.profileInfo);
        this.nameText = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.nameText.setTag(null);
        this.editHintText = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
        this.editHintText.setTag(null);
        this.arrowImage = (androidx.appcompat.widget.AppCompatImageView) bindings[6];
        this.arrowImage.setTag(null);
        this.headerText = (android.widget.TextView) bindings[7];
        this.headerText.setTag(null);
        this.settingContainer = (android.widget.RelativeLayout) bindings[9];
        this.settingContainer.setTag(null);
        this.collapsedTitle = (com.calvilix.common.databinding.CommonTitleBinding) bindings[12];
        setContainedBinding(this.collapsedTitle);
        this.refreshLayout.setTag(null);
        setContainedBinding(this.commonTitle);
        setRootTag(root);
        // Replaces the all-ones starting flags with 0x4, invalidates the three children and
        // schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bits: 0x1 commonTitle replaced, 0x2 user set, 0x4 full pass; higher bits are
                // only added inside executeBindings.
                mDirtyFlags = 0x4L;
        }
        commonTitle.invalidateAll();
        profileInfo.invalidateAll();
        collapsedTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Children are asked in a fixed order, and only when this binding's own flags are clear.
        if (commonTitle.hasPendingBindings()) {
            return true;
        }
        if (profileInfo.hasPendingBindings()) {
            return true;
        }
        if (collapsedTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.user is accepted and other ids return false; a non-User object for this id fails
        // the cast.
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
        // Stored before 0x2 is set, so executeBindings reads the new user after taking the flags.
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.user);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        commonTitle.setLifecycleOwner(lifecycleOwner);
        profileInfo.setLifecycleOwner(lifecycleOwner);
        collapsedTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCommonTitle((com.calvilix.common.databinding.CommonTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCommonTitle(com.calvilix.common.databinding.CommonTitleBinding title, int fieldId) {
        // Only a whole-object change sets 0x1 and returns true; other field ids return false.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy-and-clear under the lock: a setUser call made during binding sets a bit in the
            // fresh mask and leads to another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.calvilix.common.bean.User user = mUser;
        boolean userIsNull = false;
        com.calvilix.common.bean.UserBase UserGetUserBase = null;
        java.lang.String editHintTextValue = null;
        java.lang.String safeUnboxUserIfUserGetUserBaseNullNullIfUserGetUserBaseGetPortraitUrl = null;
        int userIfUserIsNullViewVISIBLEViewGONE = 0;
        int userIfUserIsNullViewGONEViewVISIBLE = 0;
        boolean safeUnboxUserBaseIfUserGetUserBaseNullNullElseUserBaseGetSex1 = false;
        android.graphics.drawable.Drawable viewModelIconNanViewModelIconNvAndroidxAppcompatContentResAppCompatResourcesGetDrawableNameTextGetContextViewModelIconNanViewModelIconNv = null;
        java.lang.String safeUnboxUserIfUserGetUserBaseNullNullIfUserGetUserBaseGetNickName = null;
        java.lang.String userIfUserIsNullNullElseNameTextGetResourcesGetStringProfileLoginUserGetUserBaseGetNickName = null;
        android.graphics.drawable.Drawable userIfUserIsNullNullViewModelIconNanViewModelIconNvAndroidxAppcompatContentResAppCompatResourcesGetDrawableNameTextGetContextViewModelIconNanViewModelIconNv = null;

        // A user change or a full pass re-derives everything that depends on whether user is null.
        if ((dirtyFlags & 0x6L) != 0) {
            // read user == null
            userIsNull = (user) == (null);
            if((dirtyFlags & 0x6L) != 0) {
                // The added bits steer later branches: 0x20 enables the sex read and 0x800 the
                // nickname read, and only the non-null set 0x2a28 contains them, so 0x5450 for a
                // null user skips both.
                if(userIsNull) {
                    dirtyFlags |= 0x5450L;
                }
                else {
                    // a logged-in user also needs the sex icon and the nick name
                    dirtyFlags |= 0x2a28L;
                }
            }
            if (user != null) {
                // read user.userBase
                UserGetUserBase = user.getUserBase();
            }
            // A null user gets profile_login_hint, any other gets profile_edit_info, both from
            // editHintText's resources.
            editHintTextValue = editHintText.getResources().getString((userIsNull) ? com.calvilix.profile.R.string.profile_login_hint : com.calvilix.profile.R.string.profile_edit_info);
            // read userIsNull ? View.VISIBLE : View.GONE
            userIfUserIsNullViewVISIBLEViewGONE = (userIsNull) ? android.view.View.VISIBLE : android.view.View.GONE;
            // read userIsNull ? View.GONE : View.VISIBLE
            userIfUserIsNullViewGONEViewVISIBLE = (userIsNull) ? android.view.View.GONE : android.view.View.VISIBLE;
            if (UserGetUserBase != null) {
                // read user.userBase.portraitUrl
                safeUnboxUserIfUserGetUserBaseNullNullIfUserGetUserBaseGetPortraitUrl = UserGetUserBase.getPortraitUrl();
            }
        }
        // Sex is read as an Integer and safeUnbox maps null to 0, so a missing userBase or sex
        // yields false. Example: sex 1 gives icon_nan, while sex 2 or null gives icon_nv.
        if ((dirtyFlags & 0x20L) != 0) {
                java.lang.Integer UserGetUserBaseGetSex = null;
                if (UserGetUserBase != null) {
                    // read user.userBase.sex
                    UserGetUserBaseGetSex = UserGetUserBase.getSex();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(user.userBase.sex) == 1
                safeUnboxUserBaseIfUserGetUserBaseNullNullElseUserBaseGetSex1 = androidx.databinding.ViewDataBinding.safeUnbox(UserGetUserBaseGetSex) == 1;

            if((dirtyFlags & 0x20L) != 0) {
                if(safeUnboxUserBaseIfUserGetUserBaseNullNullElseUserBaseGetSex1) {
                    dirtyFlags |= 0x100L;
                }
                else {
                    dirtyFlags |= 0x80L;
                }
            }
            viewModelIconNanViewModelIconNvAndroidxAppcompatContentResAppCompatResourcesGetDrawableNameTextGetContextViewModelIconNanViewModelIconNv = safeUnboxUserBaseIfUserGetUserBaseNullNullElseUserBaseGetSex1 ? androidx.appcompat.content.res.AppCompatResources.getDrawable(nameText.getContext(), R.drawable.icon_nan) : androidx.appcompat.content.res.AppCompatResources.getDrawable(nameText.getContext(), R.drawable.icon_nv);
        }
        // Reached only when 0x800 was added for a non-null user; otherwise the nickname stays
        // null.
        if ((dirtyFlags & 0x800L) != 0) {
                // read user.userBase.nickName
                safeUnboxUserIfUserGetUserBaseNullNullIfUserGetUserBaseGetNickName = ((UserGetUserBase) != null) ? UserGetUserBase.getNickName() : null;
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // read userIsNull ? NameTextGetResourcesGetStringProfileLogin : UserGetUserBaseGetNickName
            userIfUserIsNullNullElseNameTextGetResourcesGetStringProfileLoginUserGetUserBaseGetNickName = (userIsNull) ? nameText.getResources().getString(com.calvilix.profile.R.string.profile_login) : safeUnboxUserIfUserGetUserBaseNullNullIfUserGetUserBaseGetNickName;
            // read userIsNull ? null : sex icon
            userIfUserIsNullNullViewModelIconNanViewModelIconNvAndroidxAppcompatContentResAppCompatResourcesGetDrawableNameTextGetContextViewModelIconNanViewModelIconNv = (userIsNull) ? null : viewModelIconNanViewModelIconNvAndroidxAppcompatContentResAppCompatResourcesGetDrawableNameTextGetContextViewModelIconNanViewModelIconNv;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The portrait URL is null for a null user or userBase; ImageLoader2 also receives the
            // default_portrait drawable resolved with portraitImage's context.
            ImageLoader2.loadImage(this.portraitImage, safeUnboxUserIfUserGetUserBaseNullNullIfUserGetUserBaseGetPortraitUrl, null, 0, 0.0F, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.portraitImage.getContext(), R.drawable.default_portrait));
            // loginMask and headerText share one visibility and arrowImage takes the opposite, so
            // a null user shows the first two and hides the arrow.
            this.loginMask.setVisibility(userIfUserIsNullViewVISIBLEViewGONE);
            // profileInfo receives the same user, null included, so it follows this screen's
            // state.
            this.profileInfo.setUser(user);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, userIfUserIsNullNullElseNameTextGetResourcesGetStringProfileLoginUserGetUserBaseGetNickName);
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableRight(this.nameText, userIfUserIsNullNullViewModelIconNanViewModelIconNvAndroidxAppcompatContentResAppCompatResourcesGetDrawableNameTextGetContextViewModelIconNanViewModelIconNv);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editHintText, editHintTextValue);
            this.arrowImage.setVisibility(userIfUserIsNullViewGONEViewVISIBLE);
            this.headerText.setVisibility(userIfUserIsNullViewVISIBLEViewGONE);
        }
        // Runs only on a full pass: collapsedTitle gets background color trans, text color white,
        // title my_moment and a back button; commonTitle gets title tab_me, background color trans
        // and a back button.
        if ((dirtyFlags & 0x4L) != 0) {
            this.collapsedTitle.setBackgroundColor(androidx.databinding.ViewDataBinding.getColorFromResource(getRoot(), com.calvilix.common.R.color.trans));
            this.collapsedTitle.setTextColor(androidx.databinding.ViewDataBinding.getColorFromResource(getRoot(), com.calvilix.common.R.color.white));
            this.collapsedTitle.setTitle(getRoot().getResources().getString(com.calvilix.profile.R.string.my_moment));
            this.collapsedTitle.setShowBack(true);
            this.commonTitle.setTitle(getRoot().getResources().getString(com.calvilix.common.R.string.tab_me));
            this.commonTitle.setBackgroundColor(androidx.databinding.ViewDataBinding.getColorFromResource(getRoot(), com.calvilix.common.R.color.trans));
            this.commonTitle.setShowBack(true);
        }
        // Children run their pending work after receiving the values above, so those values are
        // applied in this pass.
        executeBindingsOn(commonTitle);
        executeBindingsOn(profileInfo);
        executeBindingsOn(collapsedTitle);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
