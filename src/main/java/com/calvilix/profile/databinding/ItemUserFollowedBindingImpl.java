/*
 * Binds a followed-dream row from a ResFollowed: the user's portrait and nickname, a time string,
 * and the dream's cover, title and main badge, plus an overlay shown unless isFollowed is true.
 * Setters set bits in mDirtyFlags under the lock and request a rebind; executeBindings takes and
 * clears the bits and walks the nullable chains ResFollowed to User to UserBase and ResFollowed to
 * DreamBo to MediaData, leaving every value below a null link null or false. Tapping the info row
 * opens, through ProfileRouter, the profile of the user in the currently bound ResFollowed.
 */
package com.calvilix.profile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.calvilix.common.bean.DreamBo;
import com.calvilix.common.bean.MediaData;
import com.calvilix.common.bean.ResFollowed;
import com.calvilix.common.bean.User;
import com.calvilix.common.bean.UserBase;
import com.calvilix.common.router.ProfileRouter;
import com.calvilix.dream.ModuleDream;
import com.calvilix.lib.image.ImageLoader2;
import com.calvilix.profile.BR;
import com.calvilix.profile.R;

public class ItemUserFollowedBindingImpl extends ItemUserFollowedBinding implements com.calvilix.profile.generated.callback.ClickCallback.ClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Two views are found by id instead of by tag: rl_cover fills slot 9 and ll_info slot 10,
        // and both go to the base class as coverContainer and infoContainer.
        sViewsWithIds.put(R.id.rl_cover, 9);
        sViewsWithIds.put(R.id.ll_info, 10);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final android.widget.LinearLayout infoContainer2;
    @NonNull
    private final com.calvilix.lib.view.CommonImageView avatarView2;
    @NonNull
    private final android.widget.TextView nickNameView;
    @NonNull
    private final android.widget.TextView timeView;
    @NonNull
    private final android.widget.ImageView mainBadge;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView titleView;
    @NonNull
    private final android.view.View overlayView;
    @Nullable
    private final android.view.View.OnClickListener clickListener;

    public ItemUserFollowedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: nine tagged views in slots 0 to 8 plus the two id lookups.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemUserFollowedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.calvilix.lib.view.CommonImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[9]
            );
        // The base-class avatarView comes from tagged slot 5, so its tag is cleared here like
        // those of the Impl's own views.
        this.avatarView.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.infoContainer2 = (android.widget.LinearLayout) bindings[1];
        this.infoContainer2.setTag(null);
        this.avatarView2 = (com.calvilix.lib.view.CommonImageView) bindings[2];
        this.avatarView2.setTag(null);
        this.nickNameView = (android.widget.TextView) bindings[3];
        this.nickNameView.setTag(null);
        this.timeView = (android.widget.TextView) bindings[4];
        this.timeView.setTag(null);
        this.mainBadge = (android.widget.ImageView) bindings[6];
        this.mainBadge.setTag(null);
        this.titleView = (androidx.appcompat.widget.AppCompatTextView) bindings[7];
        this.titleView.setTag(null);
        this.overlayView = (android.view.View) bindings[8];
        this.overlayView.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new com.calvilix.profile.generated.callback.ClickCallback(this, 1);
        // Bit 0x4 lies in both masks, so the first pass fills every view; with nothing set,
        // isFollowed null shows the overlay and the badge stays gone.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // hidden (or isLast, which the list adapter sets) sets isFollowed and item sets resFollowed.
        // Callers therefore pass a ResFollowed through the variable named item, and a User there
        // fails the cast.
        if (BR.hidden == variableId || BR.isLast == variableId) {
            setIsFollowed((java.lang.Boolean) variable);
        }
        else if (BR.item == variableId) {
            setResFollowed((com.calvilix.common.bean.ResFollowed) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsFollowed(@Nullable java.lang.Boolean IsFollowed) {
        // Stored before bit 0x1 is set, so the pass that sees the bit reads this value; the id
        // notified is BR.hidden, the one setVariable routes here.
        this.mIsFollowed = IsFollowed;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.hidden);
        super.requestRebind();
    }
    @Override
    public void setResFollowed(@Nullable com.calvilix.common.bean.ResFollowed ResFollowed) {
        // Bit 0x2 marks every view filled from the ResFollowed; the property notified is BR.user.
        this.mResFollowed = ResFollowed;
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
        // Read at tap time, so the latest setResFollowed wins even before a rebind; a null router,
        // ResFollowed, user or user base makes the tap do nothing.
        ResFollowed resFollowed = mResFollowed;
        ProfileRouter router = ProfileRouter.INSTANCE;
        if (router != null && resFollowed != null) {
            User user = resFollowed.getUser();
            if (user != null) {
                UserBase userBase = user.getUserBase();
                if (userBase != null) {
                    String uId = userBase.getUId();
                    router.openUserProfile(getRoot().getContext(), uId);
                }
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
        java.lang.Boolean isFollowed = mIsFollowed;
        ResFollowed resFollowed = mResFollowed;
        int overlayViewVisibility = 0;
        String userUserBasePortraitUrl = null;
        String userUserBaseNickName = null;
        String dreamCoverUrl = null;
        String resFollowedTimeStr = null;
        String resFollowedDreamTitle = null;
        int mainBadgeViewVISIBLEViewGONE = 0;
        int resFollowedDreamCoverResId = 0;

        // Mask 0x5 is the isFollowed bit or the full-rebind bit. Example: setIsFollowed(true)
        // unboxes to true and the overlay becomes View.GONE; false or null keeps it View.VISIBLE.
        if ((dirtyFlags & 0x5L) != 0) {
            boolean isFollowed1 = ViewDataBinding.safeUnbox(isFollowed);
            if((dirtyFlags & 0x5L) != 0) {
                if(isFollowed1) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

            overlayViewVisibility = isFollowed1 ? View.GONE : View.VISIBLE;
        }
        // Mask 0x6 is the ResFollowed bit or the full-rebind bit. Example: a ResFollowed with a
        // user but a null dream gives a null title and cover URL, isMain false and a null tag for
        // getCoverRes, while name, portrait and time still bind.
        if ((dirtyFlags & 0x6L) != 0) {
            User resFollowedUser = null;
            DreamBo resFollowedDream = null;
            if (resFollowed != null) {
                resFollowedUser = resFollowed.getUser();
                resFollowedTimeStr = resFollowed.getTimeStr();
                resFollowedDream = resFollowed.getDream();
            }

            UserBase resFollowedUserUserBase = null;
            if (resFollowedUser != null) {
                resFollowedUserUserBase = resFollowedUser.getUserBase();
            }

            MediaData resFollowedDreamCover = null;
            boolean resFollowedDreamIsMain = false;
            String resFollowedDreamTag = null;
            if (resFollowedDream != null) {
                resFollowedDreamCover = resFollowedDream.getCover();
                resFollowedDreamIsMain = resFollowedDream.isMain();
                resFollowedDreamTag = resFollowedDream.getTag();
                resFollowedDreamTitle = resFollowedDream.getTitle();
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(resFollowedDreamIsMain) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

            if (resFollowedUserUserBase != null) {
                userUserBaseNickName = resFollowedUserUserBase.getNickName();
                userUserBasePortraitUrl = resFollowedUserUserBase.getPortraitUrl();
            }

            if (resFollowedDreamCover != null) {
                dreamCoverUrl = resFollowedDreamCover.getUrl();
            }

            // The badge follows the opposite rule to the overlay: it is VISIBLE only when the
            // dream exists and isMain is true.
            mainBadgeViewVISIBLEViewGONE = resFollowedDreamIsMain ? View.VISIBLE : View.GONE;

            // resource picked by the dream's tag, handed to the cover loader
            resFollowedDreamCoverResId = ModuleDream.INSTANCE.getCoverRes(getRoot().getContext(), resFollowedDreamTag);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The cover goes into the base avatarView with the resource id from getCoverRes as the
            // fourth argument, while the portrait goes into avatarView2 with 0 there; both loads
            // run even when the URL is null.
            ImageLoader2.load(this.avatarView, dreamCoverUrl, null, resFollowedDreamCoverResId, 0.0f, null);
            ImageLoader2.load(this.avatarView2, userUserBasePortraitUrl, null, 0, 0.0f, null);
            TextViewBindingAdapter.setText(this.nickNameView, userUserBaseNickName);
            TextViewBindingAdapter.setText(this.timeView, resFollowedTimeStr);
            this.mainBadge.setVisibility(mainBadgeViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.titleView, resFollowedDreamTitle);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Set only on the full-rebind pass, because the listener object never changes after
            // construction.
            this.infoContainer2.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Uses the value computed under mask 0x5, so a ResFollowed-only change leaves the
            // overlay untouched.
            this.overlayView.setVisibility(overlayViewVisibility);
        }
    }
    // dirty flag bits: 0x1 isFollowed, 0x2 resFollowed, 0x4 set by invalidateAll
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
