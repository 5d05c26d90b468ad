/*
 * Maps the dream details header layout into view fields and pushes one DreamBo into them. setDream
 * and changes in the two included bindings OR bits into mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock, updates only the views those
 * bits cover, then runs the included bindings. The title bar and the like subview are included
 * layouts with their own bindings, so invalidation, pending checks and the lifecycle owner are
 * passed on to them. A click on mboundView10 reaches onViewClick, which opens the dream owner's
 * profile through ProfileRouter.
 */
package com.calvilix.dream.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.calvilix.common.R;
import com.calvilix.common.bean.DreamBo;
import com.calvilix.common.bean.MediaData;
import com.calvilix.common.bean.User;
import com.calvilix.common.bean.UserBase;
import com.calvilix.common.router.ProfileRouter;
import com.calvilix.dream.BR;
import com.calvilix.dream.ModuleDream;
import com.calvilix.lib.image.ImageLoader2;

/**
 * Binds one DreamBo to the dream details header. Its only click callback, id 1, is attached to
 * mboundView10 and comes back through onViewClick.
 */
public class ActivityDreamDetailsHeaderBindingImpl extends ActivityDreamDetailsHeaderBinding implements com.calvilix.dream.generated.callback.ViewClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are twenty binding slots in all. Slot 6 holds a common_title include whose binding
        // goes to slot 14, and slot 9 holds a subview_dream_like include whose binding goes to
        // slot 15.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(6, 
            new String[] {"common_title"},
            new int[] {14},
            new int[] {com.calvilix.common.R.layout.common_title});
        sIncludes.setIncludes(9, 
            new String[] {"subview_dream_like"},
            new int[] {15},
            new int[] {com.calvilix.common.R.layout.subview_dream_like});
        // Views that are reached only by id, with no bound expressions, get slots 16 to 19 so they
        // can still be handed to the base constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.calvilix.dream.R.id.ll_title, 16);
        sViewsWithIds.put(com.calvilix.dream.R.id.btn_share, 17);
        sViewsWithIds.put(com.calvilix.lib.R.id.expandable_text, 18);
        sViewsWithIds.put(com.calvilix.lib.R.id.expand_collapse, 19);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView10;
    @NonNull
    private final com.calvilix.lib.view.CommonImageView mboundView11;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView12;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView3;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView4;
    @NonNull
    private final android.widget.ImageView mboundView5;
    @NonNull
    private final android.widget.RelativeLayout mboundView6;
    @NonNull
    private final android.widget.LinearLayout mboundView9;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    /**
     * mapBindings walks root once and fills a 20-slot array from the include and id tables; the
     * private constructor then casts those slots into fields.
     */
    public ActivityDreamDetailsHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityDreamDetailsHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of local observed fields. Ids 0 and 1 are the subviewDreamLike and
        // titleBar bindings dispatched in onFieldChange.
        super(bindingComponent, root, 2
            , (com.calvilix.common.databinding.SubviewDreamLikeBinding) bindings[15]
            , (android.widget.ImageView) bindings[17]
            , (com.calvilix.lib.view.ExpandableTextView) bindings[13]
            , (android.widget.ImageButton) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.LinearLayout) bindings[7]
            , (com.calvilix.lib.view.CommonImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.ImageView) bindings[8]
            , (com.calvilix.common.databinding.CommonTitleBinding) bindings[14]
            );
        // Each mapped view's tag is cleared once the view has been found through mapBindings.
        this.expandableDescription.setTag(null);
        this.dateText.setTag(null);
        this.photoView.setTag(null);
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (com.calvilix.lib.view.CommonImageView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (androidx.appcompat.widget.AppCompatTextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.RelativeLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.iconImage.setTag(null);
        // Registering the included bindings as contained lets their changes reach onFieldChange on
        // this binding.
        setContainedBinding(this.subviewDreamLike);
        setContainedBinding(this.titleBar);
        setRootTag(root);
        // listeners
        mCallback1 = new com.calvilix.dream.generated.callback.ViewClickListener(this, 1);
        // mCallback1 is already assigned at this point, so the first pass, driven by the 0x8 bit
        // that invalidateAll sets, attaches a non-null listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are replaced rather than ORed, so only bit 0x8 remains.
                // executeBindings tests 0xc for the dream block, so this one bit still rebinds
                // every view.
                mDirtyFlags = 0x8L;
        }
        // The included bindings keep their own flags, so they have to be invalidated separately.
        titleBar.invalidateAll();
        subviewDreamLike.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true when this binding has any dirty bit or either included binding has pending
     * work. Its own flags are read under the same lock that the setters and executeBindings use.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        if (subviewDreamLike.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only BR.dreamBo is accepted; any other id leaves state untouched and returns false. A value
     * of another type for that id fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.dreamBo == variableId) {
            setDream((com.calvilix.common.bean.DreamBo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the dream first, then marks bit 0x4 and notifies dreamBo observers before asking for
     * a rebind. The views change later in executeBindings, not here.
     */
    @Override
    public void setDream(@Nullable com.calvilix.common.bean.DreamBo Dream) {
        this.mDream = Dream;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.dreamBo);
        super.requestRebind();
    }

    /**
     * The owner is also handed to both included bindings, so they observe under the same
     * lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
        subviewDreamLike.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId 0 and 1 match the two local fields declared to the base constructor; any other
     * id reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSubviewDreamLike((com.calvilix.common.databinding.SubviewDreamLikeBinding) object, fieldId);
            case 1 :
                return onChangeTitleBar((com.calvilix.common.databinding.CommonTitleBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) marks bit 0x1 and returns true; other field ids from
     * the like subview are ignored. No block in executeBindings tests 0x1, and the subview's views
     * are refreshed through executeBindingsOn.
     */
    private boolean onChangeSubviewDreamLike(com.calvilix.common.databinding.SubviewDreamLikeBinding SubviewDreamLike, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as the like subview, using bit 0x2 for the title bar.
     */
    private boolean onChangeTitleBar(com.calvilix.common.databinding.CommonTitleBinding TitleBar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * mDirtyFlags is copied and zeroed under the lock. A setter that runs during this pass
     * therefore sets fresh bits that lead to another pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DreamBo dream = mDream;
        java.lang.String dreamTag = null;
        java.lang.String dreamCompleteTime = null;
        java.lang.String dreamRecommend = null;
        boolean dreamDetail = false;
        java.lang.String dreamTitle = null;
        User dreamUser = null;
        int dreamLikeNum = 0;
        boolean dreamHasLiked = false;
        boolean dreamMain = false;
        MediaData dreamCover = null;
        boolean dreamHasFollowed = false;
        int moduleDreamTagPlaceholder = 0;
        int moduleDreamTagColor = 0;
        int dreamDetailViewGONEViewVISIBLE = 0;
        int dreamMainViewVISIBLEViewGONE = 0;
        int dreamHasFollowedViewVISIBLEViewGONE = 0;
        UserBase dreamUserUserBase = null;
        boolean dreamUserSelf = false;
        java.lang.String dreamCoverUrl = null;
        java.lang.String dreamCoverLocalPath = null;
        java.lang.String dreamUserUserBaseNickName = null;
        java.lang.String dreamUserUserBasePortraitUrl = null;
        int dreamHasFollowedOrSelfViewGONEViewVISIBLE = 0;

        // 0xc is dream (0x4) or initial (0x8), and either one recomputes every value taken from
        // the dream. With a null dream every local keeps its default, so texts clear and booleans
        // read false. In that case mboundView11 and mboundView12 become VISIBLE, while
        // mboundView4, mboundView5 and iconImage go GONE.
        if ((dirtyFlags & 0xcL) != 0) {

            if (dream != null) {
                // read dream.tag
                dreamTag = dream.getTag();
                // read dream.completeTime
                dreamCompleteTime = dream.getCompleteTime();
                // read dream.recommend
                dreamRecommend = dream.getRecommend();
                // read dream.detail
                dreamDetail = dream.isDetail();
                // read dream.title
                dreamTitle = dream.getTitle();
                // read dream.user
                dreamUser = dream.getUser();
                // read dream.likeNum
                dreamLikeNum = dream.getLikeNum();
                // read dream.hasLiked
                dreamHasLiked = dream.getHasLiked();
                // read dream.main
                dreamMain = dream.isMain();
                // read dream.cover
                dreamCover = dream.getCover();
                // read dream.hasFollowed
                dreamHasFollowed = dream.getHasFollowed();
            }
            if ((dirtyFlags & 0xcL) != 0) {
                if(dreamDetail) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if ((dirtyFlags & 0xcL) != 0) {
                if(dreamMain) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if ((dirtyFlags & 0xcL) != 0) {
                if(dreamHasFollowed) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            // Both tag lookups use the root view's context and run even when the dream or its tag
            // is null, passing the null through.
            moduleDreamTagPlaceholder = ModuleDream.INSTANCE.getCoverRes(getRoot().getContext(), dreamTag);
            moduleDreamTagColor = ModuleDream.INSTANCE.getTagColor(getRoot().getContext(), dreamTag, false);
            // read dream.detail ? View.GONE : View.VISIBLE
            dreamDetailViewGONEViewVISIBLE = ((dreamDetail) ? (View.GONE) : (View.VISIBLE));
            // read dream.main ? View.VISIBLE : View.GONE
            dreamMainViewVISIBLEViewGONE = ((dreamMain) ? (View.VISIBLE) : (View.GONE));
            // read dream.hasFollowed ? View.VISIBLE : View.GONE
            dreamHasFollowedViewVISIBLEViewGONE = ((dreamHasFollowed) ? (View.VISIBLE) : (View.GONE));

            // The owner's base data and self flag are read only when the dream has a user.
            // Otherwise the nickname and portrait stay null and self stays false.
            if (dreamUser != null) {
                // read dream.user.userBase
                dreamUserUserBase = dreamUser.getUserBase();
                // read dream.user.self
                dreamUserSelf = dreamUser.isSelf();
            }
            if ((dirtyFlags & 0xcL) != 0) {
                if(dreamUserSelf) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            // Without a cover, both the url and the local path stay null for the photo load below.
            if (dreamCover != null) {
                // read dream.cover.url
                dreamCoverUrl = dreamCover.getUrl();
                // read dream.cover.localPath
                dreamCoverLocalPath = dreamCover.getLocalPath();
            }
            if (dreamUserUserBase != null) {
                // read dream.user.userBase.nickName
                dreamUserUserBaseNickName = dreamUserUserBase.getNickName();
                // read dream.user.userBase.portraitUrl
                dreamUserUserBasePortraitUrl = dreamUserUserBase.getPortraitUrl();
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // a dream of the user's own counts as followed
            if (dreamUserSelf) {
                dreamHasFollowed = true;
            }
            if ((dirtyFlags & 0xcL) != 0) {
                if(dreamHasFollowed) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            // iconImage's visibility was derived before the self override, so it shows only the
            // real follow state. Example: self true and hasFollowed false hide both iconImage and
            // expandableDescription. Neither flag set hides iconImage and shows the description.
            dreamHasFollowedOrSelfViewGONEViewVISIBLE = ((dreamHasFollowed) ? (View.GONE) : (View.VISIBLE));
        }

        // All dream-driven views are written in one block, under the same 0xc test that computed
        // their values. The tag drives both the title bar text and its color.
        if ((dirtyFlags & 0xcL) != 0) {
            this.subviewDreamLike.setData(dreamLikeNum);
            this.subviewDreamLike.setHasLiked(dreamHasLiked);
            this.dateText.setText(dreamRecommend);
            this.expandableDescription.setVisibility(dreamHasFollowedOrSelfViewGONEViewVISIBLE);
            // The photo load gets the cover url, the local path and the resource from getCoverRes.
            // The portrait load below passes no local path and 0 for that resource.
            ImageLoader2.load(this.photoView, dreamCoverUrl, dreamCoverLocalPath, moduleDreamTagPlaceholder, 0f, null);
            // The owner's avatar and nickname are hidden when isDetail is true and shown
            // otherwise.
            this.mboundView11.setVisibility(dreamDetailViewGONEViewVISIBLE);
            ImageLoader2.load(this.mboundView11, dreamUserUserBasePortraitUrl, null, 0, 0f, null);
            TextViewBindingAdapter.setText(this.mboundView12, dreamUserUserBaseNickName);
            this.mboundView12.setVisibility(dreamDetailViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.mboundView2, dreamCompleteTime);
            TextViewBindingAdapter.setText(this.mboundView3, dreamTitle);
            // mboundView4 and mboundView5 share one visibility and are shown only when isMain is
            // true.
            this.mboundView4.setVisibility(dreamMainViewVISIBLEViewGONE);
            this.mboundView5.setVisibility(dreamMainViewVISIBLEViewGONE);
            this.iconImage.setVisibility(dreamHasFollowedViewVISIBLEViewGONE);
            this.titleBar.setTitle(dreamTag);
            this.titleBar.setTextColor(moduleDreamTagColor);
        }
        // Values that do not depend on the dream are set only on an initial or full invalidation
        // pass (bit 0x8): the click listener, the title bar background from R.color.trans and the
        // back button.
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView10.setOnClickListener(mCallback1);
            this.titleBar.setBackgroundColor(getColorFromResource(getRoot(), R.color.trans));
            this.titleBar.setShowBack(Boolean.TRUE);
        }
        // The included bindings are flushed after this binding's setters, so the title, color,
        // like count and liked state pushed into them are applied in the same pass.
        executeBindingsOn(titleBar);
        executeBindingsOn(subviewDreamLike);
    }
    // callback impls
    @Override
    public final void onViewClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        DreamBo dream = mDream;
        // sourceId is not checked, since mCallback1 is the only callback. mDream is read once into
        // a local, so a concurrent setDream cannot change it partway through the call.
        ProfileRouter router = ProfileRouter.INSTANCE;
        User userUser = null;
        UserBase userUserBase = null;
        java.lang.String userUserBaseUId = null;

        // The profile opens only when the dream, its user and the userBase are all non-null; any
        // gap drops the click without effect. The uid is passed on even if it is null.
        if ((router) != (null) && (dream) != (null)) {
            userUser = dream.getUser();
            if ((userUser) != (null)) {
                userUserBase = userUser.getUserBase();
                if ((userUserBase) != (null)) {
                    userUserBaseUId = userUserBase.getUId();
                    router.openUserProfile(getRoot().getContext(), userUserBaseUId);
                }
            }
        }
    }
    // dirty flags: 0x1 subviewDreamLike, 0x2 titleBar, 0x4 dream, 0x8 initial binding
    private  long mDirtyFlags = -1L;
}
