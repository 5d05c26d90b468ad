/*
 * Fills a liked-dream row with the dream cover, the liker's portrait and nickname, the like time
 * and the dream title. A bottom view's visibility follows hidden, and clicking the info area opens
 * the liker's profile. Setters store the value, raise 0x1 (hidden) or 0x2 (liked) in mDirtyFlags
 * under the lock and request a rebind, while invalidateAll sets 0x4. executeBindings takes and
 * clears the flags, walks the bean chain with a null check at each link, and writes the view
 * groups whose masks match. The click handler reads this.liked at click time.
 */
package com.calvilix.profile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calvilix.profile.BR;

public class ItemLikedDreamBindingImpl extends ItemLikedDreamBinding implements com.calvilix.profile.generated.callback.ClickCallback.ClickListener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The two id-only views take slots 8 and 9, after the tagged views 0 to 7, so mapBindings
        // is asked for 10 slots.
        sViewsWithIds.put(com.calvilix.profile.R.id.rl_cover, 8);
        sViewsWithIds.put(com.calvilix.profile.R.id.ll_info, 9);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final com.calvilix.lib.view.CommonImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    /**
     * There is no private field for slot 5, because that view is the public coverImage held by the
     * superclass.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView6;
    @NonNull
    private final android.view.View mboundView7;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public ItemLikedDreamBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemLikedDreamBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 5 becomes coverImage, 9 the info LinearLayout and 8 the cover RelativeLayout. The
        // casts depend on this order matching the id map.
        super(bindingComponent, root, 0
            , (com.calvilix.lib.view.CommonImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[8]
            );
        // coverImage is stored by the superclass constructor, so its tag is cleared through that
        // field instead of a private one.
        this.coverImage.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.calvilix.lib.view.CommonImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (androidx.appcompat.widget.AppCompatTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.view.View) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.calvilix.profile.generated.callback.ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 lies in masks 0x5, 0x6 and 0x4, so a full invalidation rebinds
                // visibility, bean views and the listener together.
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
        // The list item maps through BR.item, not through a variable id named after liked; isLast
        // from the list adapter hides the divider like hidden.
        if (BR.hidden == variableId || BR.isLast == variableId) {
            // Both ids reach the same setter. A value that is not a Boolean throws
            // ClassCastException at this cast.
            setHidden((java.lang.Boolean) variable);
        }
        else if (BR.item == variableId) {
            setLiked((com.calvilix.common.bean.ResDreamLiked) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLiked(@Nullable com.calvilix.common.bean.ResDreamLiked Liked) {
        this.liked = Liked;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Reported under BR.item, the id that setVariable maps to this setter.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setHidden(@Nullable java.lang.Boolean Hidden) {
        this.hidden = Hidden;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.hidden);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean hidden = this.hidden;
        com.calvilix.common.bean.ResDreamLiked liked = this.liked;
        int hiddenNotNullVisibilityGONEBooleanhiddenVISIBLE = 0;
        com.calvilix.common.bean.DreamBo likedDream = null;
        java.lang.String likedUserUserBaseNickName = null;
        java.lang.String likedTimeStr = null;
        com.calvilix.common.bean.User likedUser = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxHidden = false;
        com.calvilix.common.bean.MediaData likedDreamCover = null;
        // The singleton is read once per pass and used below to pick a cover resource from the
        // dream tag.
        com.calvilix.dream.ModuleDream moduleDream = com.calvilix.dream.ModuleDream.INSTANCE;
        java.lang.String likedUserUserBasePortraitUrl = null;
        java.lang.String likedDreamCoverUrl = null;
        java.lang.String likedDreamTag = null;
        java.lang.String likedDreamTitle = null;
        com.calvilix.common.bean.UserBase likedUserUserBase = null;
        int moduleDreamCoverResLikedDreamTag = 0;

        if ((dirtyFlags & 0x5L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(hidden)
                androidxDatabindingViewDataBindingSafeUnboxHidden = androidx.databinding.ViewDataBinding.safeUnbox(hidden);
                if((dirtyFlags & 0x5L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxHidden) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(hidden) ? View.GONE : View.VISIBLE
                hiddenNotNullVisibilityGONEBooleanhiddenVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxHidden) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x6L) != 0) {



                // A null liked leaves user, time and dream null. Each later link is checked too,
                // so partial beans yield null strings instead of exceptions.
                if (liked != null) {
                    // read liked.user
                    likedUser = liked.getUser();
                    // read liked.timeStr
                    likedTimeStr = liked.getTimeStr();
                    // read liked.dream
                    likedDream = liked.getDream();
                }


                if (likedUser != null) {
                    // read liked.user.userBase
                    likedUserUserBase = likedUser.getUserBase();
                }
                if (likedDream != null) {
                    // read liked.dream.cover
                    likedDreamCover = likedDream.getCover();
                    // read liked.dream.tag
                    likedDreamTag = likedDream.getTag();
                    // read liked.dream.title
                    likedDreamTitle = likedDream.getTitle();
                }


                if (likedUserUserBase != null) {
                    // read liked.user.userBase.nickName
                    likedUserUserBaseNickName = likedUserUserBase.getNickName();
                    // read liked.user.userBase.portraitUrl
                    likedUserUserBasePortraitUrl = likedUserUserBase.getPortraitUrl();
                }
                if (likedDreamCover != null) {
                    // read liked.dream.cover.url
                    likedDreamCoverUrl = likedDreamCover.getUrl();
                }

                // read moduleDream.getCoverRes(getRoot().getContext(), liked.dream.tag)
                moduleDreamCoverResLikedDreamTag = moduleDream.getCoverRes(getRoot().getContext(), likedDreamTag);
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            // The cover URL and the tag-based resource id go to the loader together. A missing
            // dream or cover still yields a call with a null URL and whatever id getCoverRes
            // returned.
            com.calvilix.lib.image.ImageLoader2.loadImage(this.coverImage, likedDreamCoverUrl, null, moduleDreamCoverResLikedDreamTag, 0f, null);
            com.calvilix.lib.image.ImageLoader2.loadImage(this.mboundView2, likedUserUserBasePortraitUrl, null, 0, 0f, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, likedUserUserBaseNickName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, likedTimeStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, likedDreamTitle);
        }
        // The listener is attached only on invalidation, since the click handler reads the current
        // bean itself.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView1.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.mboundView7.setVisibility(hiddenNotNullVisibilityGONEBooleanhiddenVISIBLE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // liked
        com.calvilix.common.bean.ResDreamLiked liked = this.liked;
        // liked != null
        boolean likedJavaLangObjectNull = false;
        // liked.user.userBase.uId
        java.lang.String likedUserUserBaseUId = null;
        com.calvilix.common.router.ProfileRouter profileRouter = com.calvilix.common.router.ProfileRouter.INSTANCE;
        com.calvilix.common.bean.User likedUser = null;
        com.calvilix.common.bean.UserBase likedUserUserBase = null;



        // liked != null
        likedJavaLangObjectNull = (liked) != (null);
        // Every link in liked.user.userBase is checked again at click time. Any null link makes
        // the click a no-op.
        if (profileRouter != null && likedJavaLangObjectNull) {
            likedUser = liked.getUser();
            if (likedUser != null) {
                likedUserUserBase = likedUser.getUserBase();
                if (likedUserUserBase != null) {
                    likedUserUserBaseUId = likedUserUserBase.getUId();
                    // Uses the root view's context, so navigation starts from the context that
                    // inflated this row.
                    profileRouter.openUserProfile(getRoot().getContext(), likedUserUserBaseUId);
                }
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): hidden
        flag 1 (0x2L): liked
        flag 2 (0x4L): null
        flag 3 (0x8L): !androidx.databinding.ViewDataBinding.safeUnbox(hidden)
        flag 4 (0x10L): androidx.databinding.ViewDataBinding.safeUnbox(hidden)
    flag mapping end*/
}
