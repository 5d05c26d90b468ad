/*
 * Binds one dream item row from a DreamBo: title, tag, cover, last-marker text and images, and
 * user info. A shared system-resume LiveData decides whether the like icon shows. Setting the
 * item, invalidating, or a change in that LiveData or in either included subview ORs a bit into
 * mDirtyFlags and asks for a rebind. executeBindings later takes and clears those bits under the
 * lock and writes only the view groups they mark. Two included layouts, a comment counter and a
 * like counter, get values from the item and are rebound at the end of each pass, and tapping the
 * user strip opens that user's profile.
 */
package com.calvilix.dream.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.calvilix.common.ModuleCommonKt;
import com.calvilix.common.R;
import com.calvilix.common.bean.DreamBo;
import com.calvilix.common.bean.DreamMarkerBo;
import com.calvilix.common.bean.MediaData;
import com.calvilix.common.bean.ResSysResume;
import com.calvilix.common.bean.User;
import com.calvilix.common.bean.UserBase;
import com.calvilix.common.databinding.SubviewCommentBinding;
import com.calvilix.common.databinding.SubviewDreamLikeBinding;
import com.calvilix.common.jgraph.graph.JcoolGraph;
import com.calvilix.common.modules.SysInfo;
import com.calvilix.common.router.ProfileRouter;
import com.calvilix.dream.BR;
import com.calvilix.dream.DreamBindingsKt;
import com.calvilix.dream.ModuleDream;
import com.calvilix.dream.generated.callback.ViewClickListener;
import com.calvilix.lib.image.ImageLoader2;
import com.calvilix.lib.view.CommonImageView;
import com.calvilix.lib.view.CommonRecyclerView;
import com.calvilix.lib.view.MixtureTextView;

import java.util.List;

public class ItemDreamboBindingImpl extends ItemDreamboBinding implements ViewClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The 23 is the total number of bound views; index 11, the comment layout, hosts the two
        // includes, whose roots fill slots 17 and 18 of the bindings array.
        sIncludes = new ViewDataBinding.IncludedLayouts(23);
        sIncludes.setIncludes(11, new String[] {"subview_comment", "subview_dream_like"},
                new int[] {17, 18},
                new int[] {R.layout.subview_comment, R.layout.subview_dream_like});
        // Views referenced only by id get fixed slots 19 to 22, so the constructor can cast
        // bindings[19] to bindings[22] to the background, info, cover and share views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.calvilix.dream.R.id.bg, 19);
        sViewsWithIds.put(com.calvilix.dream.R.id.ll_info, 20);
        sViewsWithIds.put(com.calvilix.dream.R.id.rl_cover, 21);
        sViewsWithIds.put(com.calvilix.dream.R.id.btn_share, 22);
    }

    @NonNull
    private final RelativeLayout rootLayout2;
    @NonNull
    private final AppCompatTextView titleView;
    @NonNull
    private final LinearLayout commentLayout;
    @NonNull
    private final LinearLayout userLayout;
    @NonNull
    private final CommonImageView avatarView;
    @NonNull
    private final AppCompatTextView nameView;
    @NonNull
    private final TextView tagView;
    @NonNull
    private final AppCompatTextView timeView;
    @NonNull
    private final AppCompatTextView progressView;
    @NonNull
    private final MixtureTextView contentView;
    @NonNull
    private final View collapseView;
    @NonNull
    private final View expandView;
    @NonNull
    private final TextView mainTagView;
    /**
     * One listener instance, created with source id 1, routes clicks back to onViewClick; it is
     * attached to the user strip during a full bind.
     */
    @Nullable
    private final View.OnClickListener userClickListener;
    // holder for activeFlags
    private long mDirtyFlags = -1L;

    /**
     * Maps the inflated tree into a 23-entry array using the include and id tables above, then
     * hands that array to the private constructor.
     */
    public ItemDreamboBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    private ItemDreamboBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of locally observed objects, matching localFieldId 0 to 2 in
        // onFieldChange. Slots passed here become the base class's public fields, and the rest are
        // kept as the private fields below.
        super(bindingComponent, root, 3
                , (android.widget.LinearLayout) bindings[19]
                , (com.calvilix.common.databinding.SubviewCommentBinding) bindings[17]
                , (com.calvilix.common.databinding.SubviewDreamLikeBinding) bindings[18]
                , (android.widget.ImageView) bindings[22]
                , (com.calvilix.lib.view.CommonImageView) bindings[7]
                , (android.widget.LinearLayout) bindings[20]
                , (com.calvilix.lib.view.CommonRecyclerView) bindings[10]
                , (android.widget.ImageView) bindings[16]
                , (android.widget.RelativeLayout) bindings[21]
                , (com.calvilix.common.jgraph.graph.JcoolGraph) bindings[9]
                );
        // Ties both included bindings to this one as their parent binding.
        setContainedBinding(this.commentBinding);
        setContainedBinding(this.dreamLikeBinding);
        // Clearing each view's tag drops the layout tag that was only needed to find the view
        // during mapping.
        this.mediaImage.setTag(null);
        this.rootLayout2 = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout2.setTag(null);
        this.titleView = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.titleView.setTag(null);
        this.commentLayout = (LinearLayout) bindings[11];
        this.commentLayout.setTag(null);
        this.userLayout = (LinearLayout) bindings[12];
        this.userLayout.setTag(null);
        this.avatarView = (CommonImageView) bindings[13];
        this.avatarView.setTag(null);
        this.nameView = (AppCompatTextView) bindings[14];
        this.nameView.setTag(null);
        this.tagView = (TextView) bindings[15];
        this.tagView.setTag(null);
        this.timeView = (AppCompatTextView) bindings[2];
        this.timeView.setTag(null);
        this.progressView = (AppCompatTextView) bindings[3];
        this.progressView.setTag(null);
        this.contentView = (MixtureTextView) bindings[4];
        this.contentView.setTag(null);
        this.collapseView = (View) bindings[5];
        this.collapseView.setTag(null);
        this.expandView = (View) bindings[6];
        this.expandView.setTag(null);
        this.mainTagView = (TextView) bindings[8];
        this.mainTagView.setTag(null);
        this.mediaRecycler.setTag(null);
        this.likeIcon.setTag(null);
        this.graphView.setTag(null);
        setRootTag(root);
        // listeners
        userClickListener = new ViewClickListener(this, 1);
        // Starts with only the full-invalidate bit set, so the first pass fills every view and
        // attaches the click listener.
        invalidateAll();
    }

    /**
     * Bit 0x10 means everything is stale; the 0x18 and 0x12 masks in executeBindings both include
     * it, so every group is recomputed. The included bindings are invalidated too before a rebind
     * is scheduled.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        commentBinding.invalidateAll();
        dreamLikeBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding has any dirty bit, or if either included binding still
     * has pending work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (commentBinding.hasPendingBindings()) {
            return true;
        }
        if (dreamLikeBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only BR.item is accepted, and it is cast to DreamBo, so a value of another type fails the
     * cast. Any other id returns false and leaves the state unchanged.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setDreamBo((com.calvilix.common.bean.DreamBo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the item, sets bit 0x8 for the item group, notifies BR.item observers and schedules a
     * rebind; the views change only when executeBindings runs.
     */
    @Override
    public void setDreamBo(@Nullable com.calvilix.common.bean.DreamBo DreamBo) {
        this.mDreamBo = DreamBo;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    /**
     * Forwards the owner to both included bindings so they share this row's lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        commentBinding.setLifecycleOwner(lifecycleOwner);
        dreamLikeBinding.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId selects the watched object: 0 is the like subview, 1 is the system-resume
     * LiveData registered in executeBindings, and 2 is the comment subview. Returning true means a
     * dirty bit was set and a rebind is wanted.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDreamLikeBinding((com.calvilix.common.databinding.SubviewDreamLikeBinding) object, fieldId);
            case 1 :
                return onChangeSysInfoSysResumeLiveData((androidx.lifecycle.MutableLiveData<com.calvilix.common.bean.ResSysResume>) object, fieldId);
            case 2 :
                return onChangeCommentBinding((com.calvilix.common.databinding.SubviewCommentBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) counts, and it sets bit 0x1. executeBindings has no
     * view group for that bit beyond rerunning the included bindings at its end.
     */
    private boolean onChangeDreamLikeBinding(com.calvilix.common.databinding.SubviewDreamLikeBinding DreamLikeBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x2, which together with 0x10 forms the 0x12 mask that recomputes the like-icon
     * visibility.
     */
    private boolean onChangeSysInfoSysResumeLiveData(MutableLiveData<ResSysResume> SysInfoSysResumeLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x4, which, like 0x1, only leads to the included bindings being rerun.
     */
    private boolean onChangeCommentBinding(SubviewCommentBinding CommentBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copying and zeroing mDirtyFlags inside the lock means a change made during this pass sets
     * fresh bits and triggers another pass rather than being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DreamBo dreamBo = this.mDreamBo;
        String dreamBoShortTag = null;
        String dreamBoTitle = null;
        int dreamBoLikeNum = 0;
        boolean dreamBoHasLiked = false;
        int dreamBoLastMarkerCommentNum = 0;
        String dreamBoLastMarkerContent = null;
        List<MediaData> dreamBoLastMarkerImages = null;
        String dreamBoLastMarkerTimeStr = null;
        String dreamBoLastMarkerProgressStr = null;
        String userBasePortraitUrl = null;
        String userBaseShortName = null;
        String dreamBoCoverUrl = null;
        int coverRes = 0;
        int userVisibility = 0;
        int mainTagVisibility = 0;
        int contentVisibility = 0;
        int shortTitleVisibility = 0;
        int longTitleVisibility = 0;
        int imagesVisibility = 0;
        int managerVisibility = 0;

        // 0x18 means the item was set (0x8) or everything was invalidated (0x10). A null item
        // leaves every value at its default (null texts, zero counts, false flags), which shows
        // the user views and expandView and hides the main tag, content and image list.
        if ((dirtyFlags & 0x18L) != 0) {
            String dreamBoTag = null;
            boolean dreamBoIsDetail = false;
            DreamMarkerBo dreamBoLastMarker = null;
            User dreamBoUser = null;
            boolean dreamBoIsMain = false;
            MediaData dreamBoCover = null;
            UserBase dreamBoUserBase = null;

            if (dreamBo != null) {
                // read dreamBo.tag
                dreamBoTag = dreamBo.getTag();
                // read dreamBo.shortTag(4)
                dreamBoShortTag = dreamBo.getShortTag(4);
                // read dreamBo.isDetail
                dreamBoIsDetail = dreamBo.isDetail();
                // read dreamBo.lastMarker
                dreamBoLastMarker = dreamBo.getLastMarker();
                // read dreamBo.title
                dreamBoTitle = dreamBo.getTitle();
                // read dreamBo.user
                dreamBoUser = dreamBo.getUser();
                // read dreamBo.likeNum
                dreamBoLikeNum = dreamBo.getLikeNum();
                // read dreamBo.hasLiked
                dreamBoHasLiked = dreamBo.getHasLiked();
                // read dreamBo.isMain
                dreamBoIsMain = dreamBo.isMain();
                // read dreamBo.cover
                dreamBoCover = dreamBo.getCover();
            }
            if((dirtyFlags & 0x18L) != 0) {
                if(dreamBoIsDetail) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x18L) != 0) {
                if(dreamBoIsMain) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }

            // The cover resource is chosen from the full tag rather than the short tag, and it
            // receives null when the item is null.
            coverRes = ModuleDream.INSTANCE.getCoverRes(getRoot().getContext(), dreamBoTag);
            // user views are hidden on the detail page
            userVisibility = dreamBoIsDetail ? View.GONE : View.VISIBLE;
            mainTagVisibility = dreamBoIsMain ? View.VISIBLE : View.GONE;
            if (dreamBoLastMarker != null) {
                // read dreamBo.lastMarker.commentNum
                dreamBoLastMarkerCommentNum = dreamBoLastMarker.getCommentNum();
                // read dreamBo.lastMarker.images
                dreamBoLastMarkerImages = dreamBoLastMarker.getImages();
                // read dreamBo.lastMarker.timeStr
                dreamBoLastMarkerTimeStr = dreamBoLastMarker.getTimeStr();
                // read dreamBo.lastMarker.progressStr
                dreamBoLastMarkerProgressStr = dreamBoLastMarker.getProgressStr();
                // read dreamBo.lastMarker.content
                dreamBoLastMarkerContent = dreamBoLastMarker.getContent();
            }
            // A null title counts as length 0, so it is treated as short.
            int dreamBoTitleLength = dreamBoTitle != null ? dreamBoTitle.length() : 0;
            if (dreamBoUser != null) {
                // read dreamBo.user.userBase
                dreamBoUserBase = dreamBoUser.getUserBase();
            }
            // A missing cover gives a null URL.
            dreamBoCoverUrl = dreamBoCover != null ? dreamBoCover.getUrl() : null;
            // Null or empty marker content hides the content view.
            boolean contentEmpty = TextUtils.isEmpty(dreamBoLastMarkerContent);
            // Titles over 15 characters count as long. A 16-character title shows collapseView and
            // hides expandView, while a 15-character one does the reverse.
            boolean titleLong = dreamBoTitleLength > 15;
            if((dirtyFlags & 0x18L) != 0) {
                if(contentEmpty) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x18L) != 0) {
                if(titleLong) {
                        dirtyFlags |= 0x41000L;
                }
                else {
                        dirtyFlags |= 0x20800L;
                }
            }
            // A missing image list counts as zero images, which hides the media list.
            int imageCount = dreamBoLastMarkerImages != null ? dreamBoLastMarkerImages.size() : 0;
            if (dreamBoUserBase != null) {
                // read dreamBo.user.userBase.shortName(4)
                userBaseShortName = dreamBoUserBase.getShortName(4);
                // read dreamBo.user.userBase.portraitUrl
                userBasePortraitUrl = dreamBoUserBase.getPortraitUrl();
            }
            contentVisibility = contentEmpty ? View.GONE : View.VISIBLE;
            shortTitleVisibility = titleLong ? View.GONE : View.VISIBLE;
            longTitleVisibility = titleLong ? View.VISIBLE : View.GONE;
            boolean hasImages = imageCount > 0;
            if((dirtyFlags & 0x18L) != 0) {
                if(hasImages) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            imagesVisibility = hasImages ? View.VISIBLE : View.GONE;
        }

        // 0x12 means a LiveData change (0x2) or a full invalidate (0x10); setting the item alone
        // does not rerun this block.
        if ((dirtyFlags & 0x12L) != 0) {
            // read SysInfo.sysResumeLiveData
            LiveData<?> sysInfoSysResumeLiveData = SysInfo.INSTANCE.getSysResumeLiveData();
            // Registers the LiveData under local field 1, so a later value change reaches
            // onChangeSysInfoSysResumeLiveData; a different instance replaces the old
            // registration.
            updateLiveDataRegistration(1, sysInfoSysResumeLiveData);

            ResSysResume sysInfoSysResumeLiveDataValue = null;
            if (sysInfoSysResumeLiveData != null) {
                // read SysInfo.sysResumeLiveData.getValue()
                sysInfoSysResumeLiveDataValue = (ResSysResume) sysInfoSysResumeLiveData.getValue();
            }
            // With no LiveData or no value yet, the user counts as not a manager, and the like
            // icon is hidden.
            boolean sysInfoSysResumeLiveDataValueIsManager = false;
            if(sysInfoSysResumeLiveDataValue != null) {
                    // read SysInfo.sysResumeLiveData.value.isManager()
                    sysInfoSysResumeLiveDataValueIsManager = sysInfoSysResumeLiveDataValue.isManager();
            }
            if((dirtyFlags & 0x12L) != 0) {
                if(sysInfoSysResumeLiveDataValueIsManager) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }

            managerVisibility = sysInfoSysResumeLiveDataValueIsManager ? View.VISIBLE : View.GONE;
        }
        // All item-driven views are written together, so a change to any item property rewrites
        // every one of them.
        if ((dirtyFlags & 0x18L) != 0) {
            this.commentBinding.setCount(dreamBoLastMarkerCommentNum);
            this.dreamLikeBinding.setData(dreamBoLikeNum);
            this.dreamLikeBinding.setHasLiked(dreamBoHasLiked);
            // The cover loads from the cover URL with the tag-based coverRes passed alongside; the
            // avatar load below passes 0 in that place.
            ImageLoader2.loadImage(this.mediaImage, dreamBoCoverUrl, null, coverRes, 0.0f, null);
            TextViewBindingAdapter.setText(this.titleView, dreamBoTitle);
            this.avatarView.setVisibility(userVisibility);
            ImageLoader2.loadImage(this.avatarView, userBasePortraitUrl, null, 0, 0.0f, null);
            TextViewBindingAdapter.setText(this.nameView, userBaseShortName);
            this.nameView.setVisibility(userVisibility);
            TextViewBindingAdapter.setText(this.tagView, dreamBoShortTag);
            // The short tag is set as the text and also handed to setStarTag.
            DreamBindingsKt.setStarTag(this.tagView, dreamBoShortTag);
            TextViewBindingAdapter.setText(this.timeView, dreamBoLastMarkerTimeStr);
            TextViewBindingAdapter.setText(this.progressView, dreamBoLastMarkerProgressStr);
            this.contentView.setText(dreamBoLastMarkerContent);
            this.contentView.setVisibility(contentVisibility);
            // collapseView follows the long-title state and expandView the short-title state, so
            // exactly one of them is visible.
            this.collapseView.setVisibility(longTitleVisibility);
            this.expandView.setVisibility(shortTitleVisibility);
            this.mainTagView.setVisibility(mainTagVisibility);
            this.mediaRecycler.setVisibility(imagesVisibility);
            CommonRecyclerView mediaRecycler = this.mediaRecycler;
            // The spacing passed to the image list is the default_gap_478 dimension, read in
            // pixels from the recycler's resources.
            ModuleCommonKt.setImageList(mediaRecycler, dreamBoLastMarkerImages, mediaRecycler.getResources().getDimension(com.calvilix.lib.R.dimen.default_gap_478));
            // The graph receives the whole item, which may be null.
            DreamBindingsKt.setGraph(this.graphView, dreamBo);
        }
        // The listener does not depend on item data, so it is attached only on full invalidation.
        if ((dirtyFlags & 0x10L) != 0) {
            this.userLayout.setOnClickListener(userClickListener);
        }
        // Like-icon visibility is rewritten only when the manager state may have changed.
        if ((dirtyFlags & 0x12L) != 0) {
            this.likeIcon.setVisibility(managerVisibility);
        }
        // The included bindings run last, so they see the count and like values set earlier in
        // this same pass.
        executeBindingsOn(commentBinding);
        executeBindingsOn(dreamLikeBinding);
    }
    // Listener Stub Implementations
    @Override
    public final void onViewClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        DreamBo dreamBo = this.mDreamBo;
        // The item was read once into a local, so the whole lookup uses one item even if
        // setDreamBo runs meanwhile. A null item, user or user base ends the click with no action;
        // otherwise that user's profile opens from the row's context.
        ProfileRouter router = ProfileRouter.INSTANCE;
        if (router != null && dreamBo != null) {
            User dreamBoUser = dreamBo.getUser();
            if (dreamBoUser != null) {
                UserBase dreamBoUserBase = dreamBoUser.getUserBase();
                if (dreamBoUserBase != null) {
                    // The uid itself is not checked for null before it is passed on.
                    String dreamBoUserUserBaseUId = dreamBoUserBase.getUId();
                    router.openUserProfile(getRoot().getContext(), dreamBoUserUserBaseUId);
                }
            }
        }
    }

}
