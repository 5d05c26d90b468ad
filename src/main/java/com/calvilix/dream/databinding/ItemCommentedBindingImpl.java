/*
 * Renders one item from a ResCommented record: the commenter's portrait, short name and position,
 * the comment or a moment preview chosen by comment type, the dream's title, cover and latest
 * marker, the like state and count, and the last reply. The setters set bits in mDirtyFlags and
 * request a rebind. executeBindings reads and clears those bits under the lock, derives all
 * record-based values in one pass and writes them to the views. The authorLiked flag separately
 * drives the visibility of one view. The two click callbacks, on the portrait and the name, both
 * open the commenter's profile through ProfileRouter.
 */
package com.calvilix.dream.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.calvilix.common.bean.Comment;
import com.calvilix.common.bean.DreamBo;
import com.calvilix.common.bean.DreamMarkerBo;
import com.calvilix.common.bean.MediaData;
import com.calvilix.common.bean.Moment;
import com.calvilix.common.bean.ResCommented;
import com.calvilix.common.bean.User;
import com.calvilix.common.bean.UserBase;
import com.calvilix.common.router.ProfileRouter;
import com.calvilix.dream.BR;
import com.calvilix.dream.HtmlBindings;
import com.calvilix.dream.ModuleDream;
import com.calvilix.dream.R;
import com.calvilix.dream.generated.callback.ViewClickListener;
import com.calvilix.lib.image.ImageLoader2;
import com.calvilix.lib.view.CommonImageView;

import java.util.List;

public class ItemCommentedBindingImpl extends ItemCommentedBinding implements ViewClickListener.ClickHandler {

    @Nullable
    private static final IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Only ll_info and btn_zan are found by id, at slots 20 and 21. The other bound views
        // occupy the lower slots of the 22-slot array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_info, 20);
        sViewsWithIds.put(R.id.btn_zan, 21);
    }

    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Commenter portrait. Clicking it runs callback 1.
     */
    @NonNull
    private final CommonImageView mboundView1;
    /**
     * Latest marker text of the dream, hidden when that text is null or empty.
     */
    @NonNull
    private final AppCompatTextView mboundView10;
    /**
     * Moment block, visible only for comment type 1.
     */
    @NonNull
    private final RelativeLayout mboundView11;
    /**
     * Moment preview image, loaded from the moment's first image URL.
     */
    @NonNull
    private final CommonImageView mboundView12;
    @NonNull
    private final AppCompatTextView mboundView13;
    @NonNull
    private final AppCompatTextView mboundView14;
    /**
     * Comment time text.
     */
    @NonNull
    private final TextView mboundView15;
    @NonNull
    private final TextView mboundView16;
    /**
     * Like icon. Its context is used to resolve the selected and normal like drawables.
     */
    @NonNull
    private final AppCompatImageView mboundView17;
    @NonNull
    private final TextView mboundView18;
    /**
     * Visibility is the inverse of authorLiked: hidden when the flag is true, shown when it is
     * false or null.
     */
    @NonNull
    private final View mboundView19;
    /**
     * Commenter short name. Clicking it runs callback 2.
     */
    @NonNull
    private final AppCompatTextView mboundView2;
    /**
     * Visible only when the comment reports isAuthor.
     */
    @NonNull
    private final TextView mboundView3;
    /**
     * Visible only when the comment has an author like.
     */
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final AppCompatTextView mboundView5;
    /**
     * Visible only when the dream is the main one.
     */
    @NonNull
    private final TextView mboundView8;
    /**
     * Dream title.
     */
    @NonNull
    private final AppCompatTextView mboundView9;
    /**
     * Both callbacks are attached during a full refresh, to the portrait and the name views.
     */
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;
    /**
     * Bits: 0x1 means the record was set, 0x2 means authorLiked was set, and 0x4 means a full
     * refresh. The all-ones start value is replaced with 0x4 by the constructor's invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemCommentedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, includedLayouts, sViewsWithIds));
    }

    private ItemCommentedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which matches
        // onFieldChange returning false.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[21]
                , (CommonImageView) bindings[7]
                , (LinearLayout) bindings[20]
                , (RelativeLayout) bindings[6]
        );
        // After mapping has located each bound view, its tag is reset to null.
        this.cover.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (CommonImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (AppCompatTextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (RelativeLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (CommonImageView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (AppCompatTextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (AppCompatTextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (AppCompatImageView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (View) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (AppCompatTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (AppCompatTextView) bindings[9];
        this.mboundView9.setTag(null);
        this.contentLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ViewClickListener(this, 1);
        mCallback2 = new ViewClickListener(this, 2);
        invalidateAll();
    }

    /**
     * Both ids follow the same path. The method reads the current record, walks comment, user and
     * user base, and stops without action at the first null. It then passes the user id to
     * openUserProfile with the root view's context. Any id other than 1 or 2 does nothing.
     */
    @Override
    public final void onViewClick(int sourceId, View callbackArg) {
        if (sourceId != 1) {
            if (sourceId == 2) {
                ResCommented resCommented = mResCommented;
                ProfileRouter router = ProfileRouter.INSTANCE;
                if (router != null && resCommented != null) {
                    Comment comment = resCommented.getComment();
                    if (comment != null) {
                        User user = comment.getUser();
                        if (user != null) {
                            UserBase userBase = user.getUserBase();
                            if (userBase != null) {
                                String uId = userBase.getUId();
                                router.openUserProfile(getRoot().getContext(), uId);
                            }
                        }
                    }
                }
            }
        } else {
            ResCommented resCommented = mResCommented;
            ProfileRouter router = ProfileRouter.INSTANCE;
            if (router != null && resCommented != null) {
                Comment comment = resCommented.getComment();
                if (comment != null) {
                    User user = comment.getUser();
                    if (user != null) {
                        UserBase userBase = user.getUserBase();
                        if (userBase != null) {
                            String uId = userBase.getUId();
                            router.openUserProfile(getRoot().getContext(), uId);
                        }
                    }
                }
            }
        }
    }

    /**
     * Sets only 0x4. executeBindings treats that bit as covering both variables and as the signal
     * to attach the click listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes BR.item to the record and BR.authorLiked to the flag, and returns false for any other
     * id. Values are cast without a type check.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setResCommented((ResCommented) variable);
        } else if (BR.authorLiked == variableId) {
            setAuthorLiked((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setResCommented(@Nullable ResCommented resCommented) {
        this.mResCommented = resCommented;
        // The bit is set under the same lock executeBindings uses, so a record set while binding
        // runs stays dirty for the next pass.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.resCommented);
        super.requestRebind();
    }

    @Override
    public void setAuthorLiked(@Nullable Boolean authorLiked) {
        this.mAuthorLiked = authorLiked;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.authorLiked);
        super.requestRebind();
    }

    /**
     * With no observed fields, a field change never triggers a rebind here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears in one locked step. Bits set afterwards start a later pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ResCommented resCommented = mResCommented;
        Boolean authorLiked = mAuthorLiked;
        // 0x5 means a new record or a full refresh, and only then are the record-derived values
        // recomputed.
        long resCommentedDirty = dirtyFlags & 0x5L;
        boolean hasImages;
        int tagCoverRes;
        String position;
        String coverUrl;
        String markerContent;
        int mainVisibility;
        String timeStr;
        int replyVisibility;
        String contentStr;
        String portraitUrl;
        int markerVisibility;
        String lastReplyContentStr;
        List<MediaData> images;
        int authorLikedVisibility;
        Drawable likeIcon;
        String shortName;
        String momentContent;
        String likeNumStr;
        int momentVisibility;
        String title;
        int authorVisibility;
        int commentVisibility;
        if (resCommentedDirty != 0L) {
            DreamBo dream;
            Comment comment;
            Moment moment;
            // A null record leaves dream, comment and moment null. Every later lookup then falls
            // back to null, false or 0.
            if (resCommented != null) {
                dream = resCommented.getDream();
                comment = resCommented.getComment();
                moment = resCommented.getMoment();
            } else {
                moment = null;
                dream = null;
                comment = null;
            }
            MediaData dreamCover;
            DreamMarkerBo lastMarker;
            boolean main;
            String tag;
            if (dream != null) {
                dreamCover = dream.getCover();
                lastMarker = dream.getLastMarker();
                main = dream.isMain();
                tag = dream.getTag();
                title = dream.getTitle();
            } else {
                tag = null;
                title = null;
                dreamCover = null;
                lastMarker = null;
                main = false;
            }
            // Branch bits such as 0x40 and 0x20 are added only to the local copy. Of these, 0x400
            // is the one read later in this method.
            if (resCommentedDirty != 0L) {
                dirtyFlags |= main ? 0x40L : 0x20L;
            }
            User user;
            boolean author;
            Comment replyComment;
            boolean hasLiked;
            boolean hasAuthorLiked;
            int likeNum;
            int type;
            // Without a comment, type is 0. The comment area therefore stays visible with empty
            // text, and the like count shows "0".
            if (comment != null) {
                lastReplyContentStr = comment.getLastReplyContentStr();
                user = comment.getUser();
                timeStr = comment.getTimeStr();
                type = comment.getType();
                author = comment.isAuthor();
                replyComment = comment.getReplyComment();
                hasLiked = comment.getHasLiked();
                hasAuthorLiked = comment.getHasAuthorLiked();
                contentStr = comment.getContentStr();
                likeNum = comment.getLikeNum();
            } else {
                lastReplyContentStr = null;
                type = 0;
                likeNum = 0;
                user = null;
                timeStr = null;
                author = false;
                replyComment = null;
                hasLiked = false;
                hasAuthorLiked = false;
                contentStr = null;
            }
            if ((dirtyFlags & 0x5L) != 0L) {
                dirtyFlags |= author ? 0x40000L : 0x20000L;
            }
            if ((dirtyFlags & 0x5L) != 0L) {
                dirtyFlags |= hasLiked ? 0x10000L : 0x8000L;
            }
            if ((dirtyFlags & 0x5L) != 0L) {
                dirtyFlags |= hasAuthorLiked ? 0x10L : 0x8L;
            }
            if (moment != null) {
                images = moment.getImages();
                momentContent = moment.getContent();
            } else {
                momentContent = null;
                images = null;
            }
            // A missing dream or cover leaves coverUrl null.
            coverUrl = dreamCover != null ? dreamCover.getUrl() : null;
            if (lastMarker != null) {
                markerContent = lastMarker.getContent();
            } else {
                markerContent = null;
            }
            // Example: isMain true gives VISIBLE for the main marker. A missing dream gives false
            // and therefore GONE.
            mainVisibility = main ? View.VISIBLE : View.GONE;
            // Called even when there is no dream, in which case tag is null, using the root view's
            // context.
            tagCoverRes = ModuleDream.INSTANCE.getCoverRes(getRoot().getContext(), tag);
            // Type 0 shows contentLayout and type 1 shows the moment block, and any other type
            // hides both. Example: type 2 leaves both GONE.
            boolean isCommentType = type == 0;
            boolean isMomentType = type == 1;
            authorVisibility = author ? View.VISIBLE : View.GONE;
            boolean hasReplyComment = replyComment != null;
            // Chooses the selected or the normal like drawable through AppCompatResources.
            likeIcon = hasLiked
                    ? AppCompatResources.getDrawable(mboundView17.getContext(), com.calvilix.common.R.drawable.icon_like_sel)
                    : AppCompatResources.getDrawable(mboundView17.getContext(), com.calvilix.common.R.drawable.icon_like_nor);
            authorLikedVisibility = hasAuthorLiked ? View.VISIBLE : View.GONE;
            // Example: likeNum 12 gives "12".
            likeNumStr = String.valueOf(likeNum);
            if ((dirtyFlags & 0x5L) != 0L) {
                dirtyFlags |= isCommentType ? 0x400000L : 0x200000L;
            }
            if ((dirtyFlags & 0x5L) != 0L) {
                dirtyFlags |= isMomentType ? 0x100L : 0x80L;
            }
            if ((dirtyFlags & 0x5L) != 0L) {
                dirtyFlags |= hasReplyComment ? 0x4000L : 0x2000L;
            }
            // With no user or user base, the name, portrait URL and position all become null.
            UserBase userBase = user != null ? user.getUserBase() : null;
            // A null image list counts as zero images.
            int imageCount = images != null ? images.size() : 0;
            // TextUtils.isEmpty treats null and "" alike, so either one hides the marker line.
            boolean markerEmpty = TextUtils.isEmpty(markerContent);
            commentVisibility = isCommentType ? View.VISIBLE : View.GONE;
            momentVisibility = isMomentType ? View.VISIBLE : View.GONE;
            replyVisibility = hasReplyComment ? View.VISIBLE : View.GONE;
            // Example: a moment with three images gives hasImages true, and bit 0x400 is added
            // below.
            hasImages = imageCount > 0;
            if ((dirtyFlags & 0x5L) != 0L) {
                dirtyFlags |= markerEmpty ? 0x100000L : 0x80000L;
            }
            if ((dirtyFlags & 0x5L) != 0L) {
                dirtyFlags |= hasImages ? 0x400L : 0x200L;
            }
            if (userBase != null) {
                portraitUrl = userBase.getPortraitUrl();
                position = userBase.getPosition();
                shortName = userBase.getShortName(6);
            } else {
                shortName = null;
                portraitUrl = null;
                position = null;
            }
            markerVisibility = markerEmpty ? View.GONE : View.VISIBLE;
        } else {
            momentContent = null;
            shortName = null;
            likeIcon = null;
            authorLikedVisibility = 0;
            markerVisibility = 0;
            images = null;
            portraitUrl = null;
            authorVisibility = 0;
            momentVisibility = 0;
            commentVisibility = 0;
            likeNumStr = null;
            lastReplyContentStr = null;
            title = null;
            hasImages = false;
            coverUrl = null;
            tagCoverRes = 0;
            position = null;
            markerContent = null;
            mainVisibility = 0;
            timeStr = null;
            replyVisibility = 0;
            contentStr = null;
        }
        // 0x6 means a new authorLiked value or a full refresh.
        long authorLikedDirty = dirtyFlags & 0x6L;
        int mboundView19Visibility;
        if (authorLikedDirty != 0L) {
            // safeUnbox turns null into false. Example: TRUE gives GONE, while FALSE or null gives
            // VISIBLE.
            boolean authorLikedValue = safeUnbox(authorLiked);
            if (authorLikedDirty != 0L) {
                dirtyFlags |= authorLikedValue ? 0x1000L : 0x800L;
            }
            mboundView19Visibility = authorLikedValue ? View.GONE : View.VISIBLE;
        } else {
            mboundView19Visibility = 0;
        }
        String firstImageUrl;
        // 0x400 is added only when imageCount > 0 in this pass, and it controls whether the first
        // image is read.
        if ((dirtyFlags & 0x400L) != 0L) {
            MediaData firstImage;
            if (images != null) {
                firstImage = images.get(0);
            } else {
                firstImage = null;
            }
            if (firstImage != null) {
                firstImageUrl = firstImage.getUrl();
            } else {
                firstImageUrl = null;
            }
        } else {
            firstImageUrl = null;
        }
        long bindDirty = dirtyFlags & 0x5L;
        // The first image URL is used only when the record was rebound and the moment has images.
        // Otherwise null is passed to the loader.
        String momentImageUrl = bindDirty != 0L ? hasImages ? firstImageUrl : null : null;
        if (bindDirty != 0L) {
            // The cover gets the resource from getCoverRes for the dream's tag. The tag is null
            // when there is no dream.
            ImageLoader2.loadImage(this.cover, coverUrl, null, tagCoverRes, 0.0F, null);
            CommonImageView portraitView = this.mboundView1;
            ImageLoader2.loadImage(portraitView, portraitUrl, null, 0, 0.0F,
                    AppCompatResources.getDrawable(portraitView.getContext(), com.calvilix.common.R.drawable.default_portrait));
            TextViewBindingAdapter.setText(this.mboundView10, markerContent);
            this.mboundView10.setVisibility(markerVisibility);
            this.mboundView11.setVisibility(momentVisibility);
            ImageLoader2.loadImage(this.mboundView12, momentImageUrl, null, 0, 0.0F, null);
            TextViewBindingAdapter.setText(this.mboundView13, momentContent);
            TextViewBindingAdapter.setText(this.mboundView14, lastReplyContentStr);
            this.mboundView14.setVisibility(replyVisibility);
            TextViewBindingAdapter.setText(this.mboundView15, timeStr);
            TextViewBindingAdapter.setText(this.mboundView16, position);
            ImageViewBindingAdapter.setImageDrawable(this.mboundView17, likeIcon);
            TextViewBindingAdapter.setText(this.mboundView18, likeNumStr);
            TextViewBindingAdapter.setText(this.mboundView2, shortName);
            this.mboundView3.setVisibility(authorVisibility);
            this.mboundView4.setVisibility(authorLikedVisibility);
            HtmlBindings.setHtmlClickable(this.mboundView5, contentStr);
            this.mboundView8.setVisibility(mainVisibility);
            TextViewBindingAdapter.setText(this.mboundView9, title);
            this.contentLayout.setVisibility(commentVisibility);
        }
        // Listeners are attached only on a full refresh, which the constructor triggers. Later
        // setter calls leave them in place.
        if ((dirtyFlags & 0x4L) != 0L) {
            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView2.setOnClickListener(mCallback2);
        }
        // Runs on an authorLiked change or a full refresh, independently of whether the record
        // changed.
        if ((dirtyFlags & 0x6L) != 0L) {
            this.mboundView19.setVisibility(mboundView19Visibility);
        }
    }
}
