/*
 * Binds a User to the profile header: the sex icon, the nickname, the portrait and the visibility
 * of the more button, plus fixed styling for an included title. The constructor maps seven views,
 * with the common title binding at index 6, and then invalidates. setUser marks bit 0x1 and
 * schedules a rebind. executeBindings copies and clears mDirtyFlags under a lock, writes the views
 * for the bits it finds, then runs the title binding; invalidateAll, hasPendingBindings and
 * setLifecycleOwner also forward to the title binding.
 */
package com.calvilix.profile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.calvilix.common.R;
import com.calvilix.profile.BR;

public class ActivityProfileDetailsHeaderBindingImpl extends ActivityProfileDetailsHeaderBinding {

    /**
     * The common_title layout sits inside view slot 1, and its binding fills index 6 of a 7-slot
     * array; no views are mapped by id alone.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, 
            new String[] {"common_title"},
            new int[] {6},
            new int[] {com.calvilix.common.R.layout.common_title});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout titleContainer;
    @Nullable
    private final com.calvilix.common.databinding.CommonTitleBinding titleBinding;
    @NonNull
    private final android.widget.ImageView sexImage;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView nickNameText;

    public ActivityProfileDetailsHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityProfileDetailsHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // With 0 local fields nothing is observed, which is why onFieldChange returns false in
        // every case.
        super(bindingComponent, root, 0
            , (com.calvilix.lib.view.CommonImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            );
        // The tags used to find views while mapping are cleared once each view is held in a field.
        this.head.setTag(null);
        this.titleContainer = (android.widget.RelativeLayout) bindings[1];
        this.titleContainer.setTag(null);
        this.titleBinding = (com.calvilix.common.databinding.CommonTitleBinding) bindings[6];
        setContainedBinding(this.titleBinding);
        this.sexImage = (android.widget.ImageView) bindings[4];
        this.sexImage.setTag(null);
        this.nickNameText = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
        this.nickNameText.setTag(null);
        this.more.setTag(null);
        this.infoLayout.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x2 in place of the all-ones starting value and queues the first pass.
        invalidateAll();
    }

    /**
     * Bit 0x2 marks a full refresh. Since the user-driven views test against 0x3, it also rewrites
     * them, and the title binding is invalidated along with this one.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        titleBinding.invalidateAll();
        requestRebind();
    }

    /**
     * True if this binding or the included title has pending work; the lock covers only the read
     * of mDirtyFlags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Forwards the owner to the title binding so both follow the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        titleBinding.setLifecycleOwner(owner);
    }

    /**
     * Accepts only BR.user; any other id returns false.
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
     * Bit 0x1 marks the user as changed; the views are updated on the next executeBindings, not
     * here.
     */
    @Override
    public void setUser(@Nullable com.calvilix.common.bean.User User) {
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
        // Copying and clearing the flags in one locked step means a setUser during this pass
        // re-marks bit 0x1 for another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.calvilix.common.bean.User user = mUser;
        int userSelfVisibility = 0;
        android.graphics.drawable.Drawable sexDrawable = null;
        com.calvilix.common.bean.UserBase userBase = null;
        boolean userSelf = false;
        java.lang.Integer userBaseSex = null;
        java.lang.String userBaseNickName = null;
        java.lang.String userBasePortraitUrl = null;
        boolean isMale = false;

        // A null user or userBase leaves the sex, nickname and portrait URL null, and more
        // VISIBLE.
        if ((dirtyFlags & 0x3L) != 0) {



                if (user != null) {
                    // read user.self
                    userSelf = user.isSelf();
                    // read user.userBase
                    userBase = user.getUserBase();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(userSelf) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read user.self ? View.GONE : View.VISIBLE
                userSelfVisibility = ((userSelf) ? (android.view.View.GONE) : (android.view.View.VISIBLE));


                // Sex is an Integer, and safeUnbox turns null into 0. A sex of 1 selects icon_nan,
                // and any other value, null included, selects icon_nv. Example: getSex() returning
                // 2 gives isMale false and the icon_nv drawable.
                if (userBase != null) {
                    // read user.userBase.sex
                    userBaseSex = userBase.getSex();
                    // read user.userBase.nickName
                    userBaseNickName = userBase.getNickName();
                    // read user.userBase.portraitUrl
                    userBasePortraitUrl = userBase.getPortraitUrl();
                }


                // read (user.userBase.sex) == (1)
                isMale = (androidx.databinding.ViewDataBinding.safeUnbox(userBaseSex)) == (1);
            if((dirtyFlags & 0x3L) != 0) {
                if(isMale) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            // Both drawables are resolved through AppCompatResources with the sex image view's
            // context.
            if((dirtyFlags & 0x3L) != 0) {

                    // read (user.userBase.sex) == (1) ? @drawable/icon_nan : @drawable/icon_nv
                    sexDrawable = ((isMale) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(sexImage.getContext(), R.drawable.icon_nan)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(sexImage.getContext(), R.drawable.icon_nv)));
            }
        }
        // Every user-driven view is written in one pass. The portrait URL and the default_portrait
        // drawable go to ImageLoader2.loadImage together, with null, 0 and 0f for the remaining
        // arguments.
        if ((dirtyFlags & 0x3L) != 0) {

            com.calvilix.lib.image.ImageLoader2.loadImage(this.head, userBasePortraitUrl, null, 0 /* Int */, 0f /* Float */, androidx.appcompat.content.res.AppCompatResources.getDrawable(head.getContext(), R.drawable.default_portrait));
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.sexImage, sexDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nickNameText, userBaseNickName);
            this.more.setVisibility(userSelfVisibility);
        }
        // Only invalidateAll sets bit 0x2, so the transparent background, white text and back
        // button are set at the start and after a full invalidation, not on setUser.
        if ((dirtyFlags & 0x2L) != 0) {

            this.titleBinding.setBackgroundColor(androidx.databinding.ViewDataBinding.getColorFromResource(getRoot(), R.color.trans));
            this.titleBinding.setTextColor(androidx.databinding.ViewDataBinding.getColorFromResource(getRoot(), R.color.white));
            this.titleBinding.setShowBack(java.lang.Boolean.TRUE);
        }
        // The title binding is run on every pass, whatever bits were set.
        executeBindingsOn(titleBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
