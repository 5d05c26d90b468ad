/*
 * Renders one moment row: author portrait and nickname, time, a status label shown only for the
 * local user's own posts, text content, an image list, and the counts passed into the included
 * comment and like sub-bindings. setMoment stores the moment, sets a dirty bit and requests a
 * rebind; executeBindings later snapshots the bits, recomputes every displayed value from the
 * moment, writes them, and then runs the sub-bindings' own passes. Clicking the portrait reaches
 * onItemClick through the listener built in the constructor, which routes to the author's profile.
 * After construction, mDirtyFlags is read and written under this binding's monitor.
 */
package com.calvilix.moment.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.calvilix.common.ModuleCommonKt;
import com.calvilix.common.bean.MediaData;
import com.calvilix.common.bean.Moment;
import com.calvilix.common.bean.User;
import com.calvilix.common.bean.UserBase;
import com.calvilix.common.router.ProfileRouter;
import com.calvilix.lib.image.ImageLoader2;
import com.calvilix.moment.BR;

import java.util.List;

public class ItemMomentBindingImpl extends ItemMomentBinding implements com.calvilix.moment.generated.callback.PositionClickListener.ItemClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // mapBindings gets 12 slots: 0–7 are tagged views in the layout, 8 and 9 are the comment
        // and like layouts included inside slot 7 (the interaction row), and 10 and 11 are the
        // more and share buttons found by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(7, new String[] {"subview_comment", "subview_like"},
            new int[] {8, 9},
            new int[] {com.calvilix.common.R.layout.subview_comment,
            com.calvilix.common.R.layout.subview_like});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.calvilix.moment.R.id.btn_more, 10);
        sViewsWithIds.put(com.calvilix.moment.R.id.btn_share, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final com.calvilix.lib.view.CommonImageView portraitView;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView nickNameView;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView timeView;
    @NonNull
    private final android.widget.TextView statusView;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView contentView;
    @NonNull
    private final android.widget.LinearLayout interactionLayout;
    @Nullable
    private final com.calvilix.moment.generated.callback.PositionClickListener portraitClickListener;

    public ItemMomentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ItemMomentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of watched local fields and matches onFieldChange's cases 0 (like)
        // and 1 (comment); slot 6 becomes the base class's imageList.
        super(bindingComponent, root, 2
            , (com.calvilix.common.databinding.SubviewCommentBinding) bindings[8]
            , (com.calvilix.common.databinding.SubviewLikeBinding) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (com.calvilix.lib.view.CommonRecyclerView) bindings[6]
            );
        // Marks the included bindings as children of this one, so a rebind requested by either of
        // them is handled through this binding.
        setContainedBinding(this.commentBinding);
        setContainedBinding(this.likeBinding);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.portraitView = (com.calvilix.lib.view.CommonImageView) bindings[1];
        this.portraitView.setTag(null);
        this.nickNameView = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.nickNameView.setTag(null);
        this.timeView = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.timeView.setTag(null);
        this.statusView = (android.widget.TextView) bindings[4];
        this.statusView.setTag(null);
        this.contentView = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
        this.contentView.setTag(null);
        this.interactionLayout = (android.widget.LinearLayout) bindings[7];
        this.interactionLayout.setTag(null);
        this.imageList.setTag(null);
        setRootTag(root);
        // listeners
        portraitClickListener = new com.calvilix.moment.generated.callback.PositionClickListener(this, 1);
        // Runs after every view field and the portrait listener are assigned, because
        // invalidateAll also touches the sub-bindings and requests the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones initial value with just the full-rebind bit, which
                // executeBindings treats as covering every moment-derived view plus the click
                // listener.
                mDirtyFlags = 0x8L;
        }
        commentBinding.invalidateAll();
        likeBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included layout counts too, because their passes run inside this
        // binding's executeBindings.
        if (commentBinding.hasPendingBindings()) {
            return true;
        }
        if (likeBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The list adapter sets the row under item; the detail page sets it under moment.
        if (BR.moment == variableId || BR.item == variableId) {
            setMoment((Moment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMoment(@Nullable Moment Moment) {
        this.mMoment = Moment;
        synchronized(this) {
            // Bit 0x4 reruns every moment-derived view write but not the click-listener setup,
            // which needs 0x8.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.moment);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included layouts get the same owner, so any lifecycle-aware data in them follows
        // this row.
        commentBinding.setLifecycleOwner(lifecycleOwner);
        likeBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLikeBinding((com.calvilix.common.databinding.SubviewLikeBinding) object, fieldId);
            case 1 :
                return onChangeCommentBinding((com.calvilix.common.databinding.SubviewCommentBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLikeBinding(com.calvilix.common.databinding.SubviewLikeBinding LikeBinding, int fieldId) {
        // Only a whole-object change of the like sub-binding sets bit 0x1. That makes
        // hasPendingBindings true, but executeBindings writes no view of this row for it.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCommentBinding(com.calvilix.common.databinding.SubviewCommentBinding CommentBinding, int fieldId) {
        // Same rule for the comment sub-binding, using bit 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setMoment that arrives mid-pass sets its
            // bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Moment moment = mMoment;
        String momentUserUserBaseNickName;
        int commentBindingCount;
        String momentUserUserBasePortraitUrl;
        String momentTimeStr;
        String momentStatusText;
        String momentContent;
        int likeBindingData;
        boolean momentHasLiked;
        List<MediaData> momentImages;
        int localSelfVisibility;
        int contentVisibility;
        int imagesVisibility;

        // 0x4L: moment changed, 0x8L: full rebind
        if ((dirtyFlags & 0xcL) != 0) {
            User momentUser;
            boolean localSelf;
            int momentStatus;
            // A null moment falls back to zero counts, no like, not the user's own post, status 0
            // and null text. The row then shows empty text, hides the status, content and images,
            // and still resolves the status-0 string.
            if (moment != null) {
                momentImages = moment.getImages();
                momentUser = moment.getUser();
                commentBindingCount = moment.getCommentNum();
                momentTimeStr = moment.getTimeStr();
                momentContent = moment.getContent();
                likeBindingData = moment.getLikeNum();
                momentHasLiked = moment.getHasLiked();
                localSelf = moment.isLocalSelf();
                momentStatus = moment.getStatus();
            } else {
                momentStatus = 0;
                momentImages = null;
                momentUser = null;
                commentBindingCount = 0;
                momentTimeStr = null;
                momentContent = null;
                likeBindingData = 0;
                momentHasLiked = false;
                localSelf = false;
            }
            if ((dirtyFlags & 0xcL) != 0) {
                dirtyFlags |= localSelf ? 0x200L : 0x100L;
            }
            // A null image list counts as size 0. For example, three images make imageList
            // VISIBLE, and none make it GONE.
            int momentImagesSizeInt0 = momentImages != null ? momentImages.size() : 0;
            UserBase momentUserUserBase;
            if (momentUser != null) {
                momentUserUserBase = momentUser.getUserBase();
            } else {
                momentUserUserBase = null;
            }
            // Null or zero-length content sets contentView to GONE; any other content makes it
            // VISIBLE.
            boolean momentContentEmpty = TextUtils.isEmpty(momentContent);
            localSelfVisibility = localSelf ? View.VISIBLE : View.GONE;
            // Only status 1 selects the moment_status_1 string; every other value, including the 0
            // used for a null moment, selects moment_status_0.
            boolean momentStatusIs1 = momentStatus == 1;
            if ((dirtyFlags & 0xcL) != 0) {
                dirtyFlags |= momentContentEmpty ? 0x800L : 0x400L;
            }
            if ((dirtyFlags & 0xcL) != 0) {
                dirtyFlags |= momentStatusIs1 ? 0x80L : 0x40L;
            }
            boolean hasImages = momentImagesSizeInt0 > 0;
            contentVisibility = momentContentEmpty ? View.GONE : View.VISIBLE;
            if (momentStatusIs1) {
                momentStatusText = statusView.getResources().getString(com.calvilix.moment.R.string.moment_status_1);
            } else {
                momentStatusText = statusView.getResources().getString(com.calvilix.moment.R.string.moment_status_0);
            }
            if ((dirtyFlags & 0xcL) != 0) {
                dirtyFlags |= hasImages ? 0x20L : 0x10L;
            }
            // A missing user or user base leaves the nickname and portrait URL null, so the
            // nickname text is cleared and ImageLoader2 receives a null URL.
            if (momentUserUserBase != null) {
                momentUserUserBaseNickName = momentUserUserBase.getNickName();
                momentUserUserBasePortraitUrl = momentUserUserBase.getPortraitUrl();
            } else {
                momentUserUserBasePortraitUrl = null;
                momentUserUserBaseNickName = null;
            }
            imagesVisibility = hasImages ? View.VISIBLE : View.GONE;
        } else {
            // These placeholders satisfy Java's definite-assignment rule; they never reach a view,
            // because the write block below checks the same bits.
            momentUserUserBaseNickName = null;
            contentVisibility = 0;
            momentUserUserBasePortraitUrl = null;
            commentBindingCount = 0;
            localSelfVisibility = 0;
            momentImages = null;
            momentContent = null;
            momentTimeStr = null;
            momentStatusText = null;
            likeBindingData = 0;
            momentHasLiked = false;
            imagesVisibility = 0;
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.commentBinding.setCount(commentBindingCount);
            this.likeBinding.setData(likeBindingData);
            this.likeBinding.setHasLiked(momentHasLiked);
            ImageLoader2.loadImage(this.portraitView, momentUserUserBasePortraitUrl, null, 0, 0.0F, null);
            TextViewBindingAdapter.setText(this.nickNameView, momentUserUserBaseNickName);
            TextViewBindingAdapter.setText(this.timeView, momentTimeStr);
            TextViewBindingAdapter.setText(this.statusView, momentStatusText);
            this.statusView.setVisibility(localSelfVisibility);
            TextViewBindingAdapter.setText(this.contentView, momentContent);
            this.contentView.setVisibility(contentVisibility);
            this.imageList.setVisibility(imagesVisibility);
            // The image list receives the moment's list, possibly null, even when the view has
            // just been hidden.
            ModuleCommonKt.setMomentImageList(this.imageList, momentImages);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Set only on a full rebind; the listener reads mMoment at click time, so later
            // setMoment calls need no new listener.
            this.portraitView.setOnClickListener(portraitClickListener);
        }
        // The sub-bindings run their own passes last, after their count, data and hasLiked values
        // have been set above.
        executeBindingsOn(commentBinding);
        executeBindingsOn(likeBinding);
    }

    // opens the author's profile when the portrait is clicked
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.calvilix.common.bean.Moment moment = mMoment;
        ProfileRouter router = ProfileRouter.INSTANCE;
        // Any missing link (router, moment, user or user base) makes the click do nothing. The
        // sourceId (1, from the constructor) and the clicked view are not used.
        if (router != null && moment != null) {
            User momentUser = moment.getUser();
            if (momentUser != null) {
                UserBase momentUserUserBase = momentUser.getUserBase();
                if (momentUserUserBase != null) {
                    router.openUserProfile(getRoot().getContext(), momentUserUserBase.getUId());
                }
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
