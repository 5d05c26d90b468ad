/*
 * Binds one liked-moment row: a ResMomentLiked item fills a cover image, an avatar, and the
 * nickname, time and content texts, while a hidden flag switches one view between GONE and
 * VISIBLE. Each setter stores its value, ORs a bit into mDirtyFlags and requests a rebind.
 * executeBindings later copies and clears those bits and pushes only the affected values into the
 * views. Bit 0x1 marks hidden, 0x2 marks the item and 0x4 marks a full refresh, which is the only
 * state that attaches the click listener; a click reads the current item and opens that user's
 * profile through ProfileRouter.
 */
package com.calvilix.profile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calvilix.profile.BR;
import com.calvilix.profile.R;

public class ItemLikedMomentBindingImpl extends ItemLikedMomentBinding implements com.calvilix.profile.generated.callback.ClickCallback.ClickListener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with these ids have no binding tag, so mapBindings places them by id into slots 8
        // and 9, after the tagged views in slots 0 to 7; the array size of 10 passed below must
        // cover both.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_cover, 8);
        sViewsWithIds.put(R.id.ll_info, 9);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mRoot;
    @NonNull
    private final com.calvilix.lib.view.CommonImageView mAvatarImage;
    @NonNull
    private final android.widget.TextView mNickNameText;
    @NonNull
    private final android.widget.TextView mTimeText;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mContentText;
    @NonNull
    private final android.widget.LinearLayout mUserInfoLayout;
    @NonNull
    private final android.view.View mHideableView;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ItemLikedMomentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and returns the views indexed by tag or id, and the
        // private constructor then casts each slot, so a layout whose view types differ fails
        // there with ClassCastException.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemLikedMomentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 5, 9 and 8 go to the superclass, which holds coverImage and the two layouts; a
        // local field count of 0 means no observable fields are tracked, which matches
        // onFieldChange returning false.
        super(bindingComponent, root, 0
            , (com.calvilix.lib.view.CommonImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[8]
            );
        // The tag of each tagged view is cleared once its slot has been read, so the views carry
        // no binding tag after construction.
        this.coverImage.setTag(null);
        this.mRoot = (android.widget.RelativeLayout) bindings[0];
        this.mRoot.setTag(null);
        this.mUserInfoLayout = (android.widget.LinearLayout) bindings[1];
        this.mUserInfoLayout.setTag(null);
        this.mAvatarImage = (com.calvilix.lib.view.CommonImageView) bindings[2];
        this.mAvatarImage.setTag(null);
        this.mNickNameText = (android.widget.TextView) bindings[3];
        this.mNickNameText.setTag(null);
        this.mTimeText = (android.widget.TextView) bindings[4];
        this.mTimeText.setTag(null);
        this.mContentText = (androidx.appcompat.widget.AppCompatTextView) bindings[6];
        this.mContentText.setTag(null);
        this.mHideableView = (android.view.View) bindings[7];
        this.mHideableView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.calvilix.profile.generated.callback.ClickCallback(this, 1);
        // Runs after every view field is assigned, because the rebind it requests reads them; it
        // replaces the all-ones initial flags with 0x4, which still selects every branch in
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR is enough, because 0x4 alone falls inside both
                // the 0x5 and 0x6 masks and so subsumes any earlier bits.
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
        // Only hidden (or isLast, which the list adapter sets) and item are accepted. Any other id
        // returns false and changes nothing.
        if (BR.hidden == variableId || BR.isLast == variableId) {
            // The cast throws ClassCastException for a non-Boolean value; null is accepted and
            // later reads as not hidden.
            setHidden((Boolean) variable);
        }
        else if (BR.item == variableId) {
            setLiked((com.calvilix.common.bean.ResMomentLiked) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHidden(@Nullable Boolean Hidden) {
        // The field is written before the bit is set under the lock, so a pass that sees 0x1 reads
        // this value or a newer one.
        this.mHidden = Hidden;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.hidden);
        super.requestRebind();
    }
    @Override
    public void setLiked(@Nullable com.calvilix.common.bean.ResMomentLiked Liked) {
        this.mLiked = Liked;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies BR.item, the same id that setVariable maps to this setter, rather than a
        // separate id for the liked item.
        notifyPropertyChanged(BR.item);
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
            // The flags are copied and cleared under the lock, so a setter that runs during this
            // pass sets its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean hidden = mHidden;
        com.calvilix.common.bean.ResMomentLiked liked = mLiked;
        java.lang.String firstImageUrl = null;
        int hiddenVisibility = 0;
        java.lang.String coverUrl = null;
        java.lang.String likedUserBaseNickName = null;
        java.lang.String likedUserBasePortraitUrl = null;
        com.calvilix.common.bean.User likedUser = null;
        boolean hiddenValue = false;
        com.calvilix.common.bean.UserBase likedUserBase = null;
        int likedMomentImagesSize = 0;
        java.util.List<com.calvilix.common.bean.MediaData> likedMomentImages = null;
        boolean hasImages = false;
        java.lang.String likedTimeStr = null;
        com.calvilix.common.bean.Moment likedMoment = null;
        java.lang.String likedMomentContent = null;
        com.calvilix.common.bean.MediaData firstImage = null;

        // Entered when hidden changed or on a full refresh, since 0x5 combines 0x1 and 0x4.
        if ((dirtyFlags & 0x5L) != 0) {
                // read hidden, null counts as false
                hiddenValue = safeUnbox(hidden);
            if((dirtyFlags & 0x5L) != 0) {
                if(hiddenValue) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
                // read hidden ? View.GONE : View.VISIBLE
                hiddenVisibility = ((hiddenValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Each link of liked.user.userBase and liked.moment is null-checked, so a missing part
        // leaves its locals null and clears the matching views instead of throwing; for example, a
        // null user still binds time and content but blanks the nickname and avatar.
        if ((dirtyFlags & 0x6L) != 0) {
                if (liked != null) {
                    // read liked.timeStr
                    likedTimeStr = liked.getTimeStr();
                    // read liked.moment
                    likedMoment = liked.getMoment();
                    // read liked.user
                    likedUser = liked.getUser();
                }
                if (likedUser != null) {
                    // read liked.user.userBase
                    likedUserBase = likedUser.getUserBase();
                }
                if (likedMoment != null) {
                    // read liked.moment.images
                    likedMomentImages = likedMoment.getImages();
                    // read liked.moment.content
                    likedMomentContent = likedMoment.getContent();
                }
                if (likedUserBase != null) {
                    // read liked.user.userBase.nickName
                    likedUserBaseNickName = likedUserBase.getNickName();
                    // read liked.user.userBase.portraitUrl
                    likedUserBasePortraitUrl = likedUserBase.getPortraitUrl();
                }

                if (likedMomentImages != null) {
                    // read liked.moment.images.size()
                    likedMomentImagesSize = likedMomentImages.size();
                }

                // read liked.moment.images.size() > 0
                hasImages = (likedMomentImagesSize) > (0);
                if((dirtyFlags & 0x6L) != 0) {
                    if(hasImages) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
            // get(0) runs only after the size check passed, so an empty or null image list is
            // never indexed; with three images the first one's url becomes coverUrl, and with none
            // coverUrl stays null.
            if((dirtyFlags & 0x6L) != 0) {
                if(hasImages) {
                    if (likedMomentImages != null) {
                        // read liked.moment.images.get(0)
                        firstImage = likedMomentImages.get(0);
                    }
                    if (firstImage != null) {
                        // read liked.moment.images.get(0).url
                        firstImageUrl = firstImage.getUrl();
                    }
                }
            }
                // read liked.moment.images.size() > 0 ? liked.moment.images.get(0).url : null
                coverUrl = ((hasImages) ? (firstImageUrl) : (null));
        }
        // Both image loads and all three texts run together whenever the item changed or on a full
        // refresh, possibly with null values when the item chain was incomplete.
        if ((dirtyFlags & 0x6L) != 0) {
            com.calvilix.lib.image.ImageLoader2.load(this.coverImage, coverUrl, null, 0, 0.0F, null);
            com.calvilix.lib.image.ImageLoader2.load(this.mAvatarImage, likedUserBasePortraitUrl, null, 0, 0.0F, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mNickNameText, likedUserBaseNickName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTimeText, likedTimeStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mContentText, likedMomentContent);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // setHidden and setLiked never set 0x4, so data changes leave the listener as it is;
            // it is attached only by invalidateAll.
            this.mUserInfoLayout.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Updated on a hidden change or a full refresh, independently of the item.
            this.mHideableView.setVisibility(hiddenVisibility);
        }
    }

    // opens the profile of the user who liked the moment
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // mLiked is read when the click happens, not at the last bind, so a setLiked whose rebind
        // has not yet run already decides the target; if the router, item, user or user base is
        // null the click does nothing, and a null uId is still passed on.
        com.calvilix.common.bean.ResMomentLiked liked = mLiked;
        com.calvilix.common.router.ProfileRouter router = com.calvilix.common.router.ProfileRouter.INSTANCE;

        if ((router) != (null) && (liked) != (null)) {
            com.calvilix.common.bean.User likedUser = liked.getUser();
            if (likedUser != null) {
                com.calvilix.common.bean.UserBase likedUserUserBase = likedUser.getUserBase();
                if (likedUserUserBase != null) {
                    java.lang.String likedUserUserBaseUId = likedUserUserBase.getUId();
                    router.openUserProfile(getRoot().getContext(), likedUserUserBaseUId);
                }
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
