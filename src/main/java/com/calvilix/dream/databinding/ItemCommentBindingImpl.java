/*
 * Turns a comment and an expanded flag into the views of one comment row, and routes taps on the
 * avatar and the name to the author's profile. Each setter stores its variable, ORs in its dirty
 * bit and requests a rebind. executeBindings later reads and clears the bits, derives texts,
 * visibilities and the like icon, and writes only the views that depend on what changed. Bit 0x1
 * stands for expanded, 0x2 for comment and 0x4 for a full invalidation, which alone installs the
 * click listeners.
 */
package com.calvilix.dream.databinding;

import android.graphics.drawable.Drawable;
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
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.calvilix.common.bean.Comment;
import com.calvilix.common.bean.User;
import com.calvilix.common.bean.UserBase;
import com.calvilix.common.router.ProfileRouter;
import com.calvilix.dream.BR;
import com.calvilix.dream.HtmlBindings;
import com.calvilix.dream.R;
import com.calvilix.dream.generated.callback.ViewClickListener;
import com.calvilix.lib.image.ImageLoader2;
import com.calvilix.lib.view.CommonImageView;

public class ItemCommentBindingImpl extends ItemCommentBinding implements ViewClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts; only btn_zan is found by id, in slot 15, and the
        // remaining slots are filled from the bound views in the layout.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_zan, 15);
    }
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final CommonImageView portraitImage;
    @NonNull
    private final RelativeLayout replyLayout;
    @NonNull
    private final LinearLayout expandLayout;
    @NonNull
    private final AppCompatTextView subContentText;
    @NonNull
    private final AppCompatTextView replyText;
    @NonNull
    private final AppCompatTextView nameText;
    @NonNull
    private final TextView authorBadge;
    @NonNull
    private final TextView authorLikedIcon;
    @NonNull
    private final TextView timeText;
    @NonNull
    private final TextView positionText;
    @NonNull
    private final TextView likeCountText;
    @NonNull
    private final AppCompatImageView likeIcon;
    @NonNull
    private final AppCompatTextView contentText;
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback1;

    public ItemCommentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Sixteen slots: 0 to 14 are bound views and 15 is the like layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ItemCommentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 15 becomes zanLayout and slot 14 becomes zanText; no observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.portraitImage = (com.calvilix.lib.view.CommonImageView) bindings[1];
        this.portraitImage.setTag(null);
        this.replyLayout = (android.widget.RelativeLayout) bindings[10];
        this.replyLayout.setTag(null);
        this.expandLayout = (android.widget.LinearLayout) bindings[11];
        this.expandLayout.setTag(null);
        this.subContentText = (androidx.appcompat.widget.AppCompatTextView) bindings[12];
        this.subContentText.setTag(null);
        this.replyText = (androidx.appcompat.widget.AppCompatTextView) bindings[13];
        this.replyText.setTag(null);
        this.nameText = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.nameText.setTag(null);
        this.authorBadge = (android.widget.TextView) bindings[3];
        this.authorBadge.setTag(null);
        this.authorLikedIcon = (android.widget.TextView) bindings[4];
        this.authorLikedIcon.setTag(null);
        this.timeText = (android.widget.TextView) bindings[5];
        this.timeText.setTag(null);
        this.positionText = (android.widget.TextView) bindings[6];
        this.positionText.setTag(null);
        this.likeCountText = (android.widget.TextView) bindings[7];
        this.likeCountText.setTag(null);
        this.likeIcon = (androidx.appcompat.widget.AppCompatImageView) bindings[8];
        this.likeIcon.setTag(null);
        this.contentText = (androidx.appcompat.widget.AppCompatTextView) bindings[9];
        this.contentText.setTag(null);
        // zanText's tag is cleared here because the parent constructor only stored the view.
        this.zanText.setTag(null);
        setRootTag(root);
        // The listener ids match the cases in onViewClick: 1 for the portrait and 2 for the name.
        // Both exist before the first pass that attaches them.
        mCallback2 = new ViewClickListener(this, 2);
        mCallback1 = new ViewClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x4, which both masks below include (0x7 and 0x6), so a full pass
                // recomputes every value and also attaches the click listeners.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // There are no child bindings, so only this binding's own bits matter.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Example: calling setVariable with BR.item goes to setComment. Any id other than expanded
        // or item returns false and changes nothing.
        if (BR.expanded == variableId) {
            setExpanded((Boolean) variable);
        }
        else if (BR.item == variableId) {
            setComment((Comment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setExpanded(@Nullable Boolean expanded) {
        this.expanded = expanded;
        synchronized(this) {
            // OR-ing keeps the bits from earlier calls that have not run yet, so setting expanded
            // and then comment before a pass gives 0x3 and both areas are redrawn.
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged informs the registered property listeners; requestRebind schedules
        // executeBindings instead of running it now.
        notifyPropertyChanged(BR.expanded);
        super.requestRebind();
    }
    @Override
    public void setComment(@Nullable Comment comment) {
        this.comment = comment;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.comment);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared under the lock, so bits set while this pass runs stay
        // set for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copying the variables to locals keeps the whole pass on one comment and one flag, even
        // if a setter runs meanwhile.
        Boolean expanded = this.expanded;
        Comment comment = this.comment;
        boolean expandedSafeUnbox = false;
        boolean commentIsClickMore = false;
        int zanTextVisibility = 0;
        int replyLayoutVisibility = 0;
        int authorLikedVisibility = 0;
        int authorBadgeVisibility = 0;
        int subContentTextVisibility = 0;
        int expandLayoutVisibility = 0;
        String commentTimeStr = null;
        String commentContentStr = null;
        String commentSubContentStr = null;
        String commentUserUserBasePosition = null;
        String commentUserUserBaseShortName = null;
        String commentUserUserBasePortraitUrl = null;
        String stringValueOfCommentLikeNum = null;
        String stringValueOfCommentLastReplyContentStr = null;
        Drawable likeIconDrawable = null;

        // Any change, whether 0x1, 0x2 or 0x4, recomputes the like-text and expand-area
        // visibility, since both depend on expanded and on the comment's click-more state.
        if ((dirtyFlags & 0x7L) != 0) {
            // safeUnbox turns a null Boolean into false.
            expandedSafeUnbox = ViewDataBinding.safeUnbox(expanded);
            if (comment != null) {
                commentIsClickMore = comment.isClickMore();
            }
            // the bits set below are never read again
            if ((dirtyFlags & 0x7L) != 0) {
                if (commentIsClickMore) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            // Example: click-more false and expanded false give true, so zanText is VISIBLE; if
            // either one is true, zanText becomes GONE.
            boolean showZanText = !commentIsClickMore & !expandedSafeUnbox;
            if ((dirtyFlags & 0x7L) != 0) {
                if (showZanText) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            zanTextVisibility = showZanText ? View.VISIBLE : View.GONE;

            // Comment-derived values are rebuilt only when the comment changed or on a full
            // invalidation; a change to expanded alone skips this block and leaves those views
            // untouched.
            if ((dirtyFlags & 0x6L) != 0) {
                boolean commentHasAuthorLiked = false;
                User commentUser = null;
                int commentLikeNum = 0;
                boolean commentIsAuthor = false;
                boolean commentHasLiked = false;
                String commentLastReplyContentStr = null;
                Comment commentReplyComment = null;
                UserBase commentUserUserBase = null;
                int commentSubContentStrLength = 0;

                // With a null comment every derived value keeps its default (texts null, count 0,
                // flags false), so the badges, reply and sub-content are hidden and likeCountText
                // shows 0.
                if (comment != null) {
                    commentHasAuthorLiked = comment.getHasAuthorLiked();
                    commentTimeStr = comment.getTimeStr();
                    commentUser = comment.getUser();
                    commentLikeNum = comment.getLikeNum();
                    commentIsAuthor = comment.isAuthor();
                    commentHasLiked = comment.getHasLiked();
                    commentLastReplyContentStr = comment.getLastReplyContentStr();
                    commentContentStr = comment.getContentStr();
                    commentSubContentStr = comment.getSubContentStr();
                    commentReplyComment = comment.getReplyComment();
                }
                if ((dirtyFlags & 0x6L) != 0) {
                    if (commentHasAuthorLiked) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                if ((dirtyFlags & 0x6L) != 0) {
                    if (commentIsAuthor) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                if ((dirtyFlags & 0x6L) != 0) {
                    if (commentHasLiked) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }

                authorLikedVisibility = commentHasAuthorLiked ? View.VISIBLE : View.GONE;
                stringValueOfCommentLikeNum = String.valueOf(commentLikeNum);
                authorBadgeVisibility = commentIsAuthor ? View.VISIBLE : View.GONE;
                // The liked state picks the selected or the normal like drawable, resolved with
                // the like icon's own context.
                likeIconDrawable = AppCompatResources.getDrawable(this.likeIcon.getContext(),
                        commentHasLiked ? com.calvilix.common.R.drawable.icon_like_sel
                        : com.calvilix.common.R.drawable.icon_like_nor);
                // String.valueOf on a null reply string gives the four letters null, not an empty
                // text; the reply layout is hidden only when the reply comment itself is null.
                stringValueOfCommentLastReplyContentStr = String.valueOf(commentLastReplyContentStr);
                boolean commentReplyCommentNotNull = commentReplyComment != null;
                if ((dirtyFlags & 0x6L) != 0) {
                    if (commentReplyCommentNotNull) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                if (commentUser != null) {
                    commentUserUserBase = commentUser.getUserBase();
                }
                // A null sub-content counts as length 0, so the sub-content text shows only for a
                // non-empty string.
                if (commentSubContentStr != null) {
                    commentSubContentStrLength = commentSubContentStr.length();
                }
                replyLayoutVisibility = commentReplyCommentNotNull ? View.VISIBLE : View.GONE;
                boolean commentSubContentStrNotEmpty = commentSubContentStrLength > 0;
                if ((dirtyFlags & 0x6L) != 0) {
                    if (commentSubContentStrNotEmpty) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                // When the user or user base is missing, the position, short name and portrait URL
                // stay null; this clears those texts and hands null to the image loader.
                if (commentUserUserBase != null) {
                    commentUserUserBasePosition = commentUserUserBase.getPosition();
                    commentUserUserBaseShortName = commentUserUserBase.getShortName(6);
                    commentUserUserBasePortraitUrl = commentUserUserBase.getPortraitUrl();
                }
                subContentTextVisibility = commentSubContentStrNotEmpty ? View.VISIBLE : View.GONE;
            }
        }
        // Example: expanded null with click-more true makes the expand area VISIBLE, while the
        // like text computed above is GONE.
        if ((dirtyFlags & 0x7L) != 0) {
            // the expand area shows when expanded or when "click more" was used
            if (commentIsClickMore) {
                expandedSafeUnbox = true;
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if (expandedSafeUnbox) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            expandLayoutVisibility = expandedSafeUnbox ? View.VISIBLE : View.GONE;
        }
        // Listeners are attached only on a full invalidation, which the constructor requests. A
        // row reused for another comment keeps its listeners, which read this.comment when tapped.
        if ((dirtyFlags & 0x4L) != 0) {
            this.portraitImage.setOnClickListener(mCallback1);
            this.nameText.setOnClickListener(mCallback2);
        }
        // All comment-dependent views are written together; HtmlBindings renders both the content
        // and the sub-content strings.
        if ((dirtyFlags & 0x6L) != 0) {
            ImageLoader2.loadImage(this.portraitImage, commentUserUserBasePortraitUrl, null, 0, 0.0F, null);
            this.replyLayout.setVisibility(replyLayoutVisibility);
            HtmlBindings.setHtmlClickable(this.subContentText, commentSubContentStr);
            this.subContentText.setVisibility(subContentTextVisibility);
            TextViewBindingAdapter.setText(this.replyText, stringValueOfCommentLastReplyContentStr);
            TextViewBindingAdapter.setText(this.nameText, commentUserUserBaseShortName);
            this.authorBadge.setVisibility(authorBadgeVisibility);
            this.authorLikedIcon.setVisibility(authorLikedVisibility);
            TextViewBindingAdapter.setText(this.timeText, commentTimeStr);
            TextViewBindingAdapter.setText(this.positionText, commentUserUserBasePosition);
            TextViewBindingAdapter.setText(this.likeCountText, stringValueOfCommentLikeNum);
            ImageViewBindingAdapter.setImageDrawable(this.likeIcon, likeIconDrawable);
            HtmlBindings.setHtmlClickable(this.contentText, commentContentStr);
        }
        // These two visibilities are written on every change, including a change to expanded
        // alone.
        if ((dirtyFlags & 0x7L) != 0) {
            this.expandLayout.setVisibility(expandLayoutVisibility);
            this.zanText.setVisibility(zanTextVisibility);
        }
    }

    /**
     * Reads the current comment at tap time, so a row rebound to a new comment opens the new
     * author's profile. Nothing happens if the router, comment, user or user base is null; the uId
     * itself is passed on without a check.
     */
    @Override
    public final void onViewClick(int callbackId, View view) {
        switch(callbackId) {
            // Tap on the name; handled the same way as the portrait tap in case 1.
            case 2: {
                Comment comment = this.comment;
                ProfileRouter router = ProfileRouter.INSTANCE;
                if (router != null && comment != null) {
                    User commentUser = comment.getUser();
                    if (commentUser != null) {
                        UserBase commentUserUserBase = commentUser.getUserBase();
                        if (commentUserUserBase != null) {
                            String uId = commentUserUserBase.getUId();
                            router.openUserProfile(getRoot().getContext(), uId);
                        }
                    }
                }
                break;
            }
            case 1: {
                Comment comment = this.comment;
                ProfileRouter router = ProfileRouter.INSTANCE;
                if (router != null && comment != null) {
                    User commentUser = comment.getUser();
                    if (commentUser != null) {
                        UserBase commentUserUserBase = commentUser.getUserBase();
                        if (commentUserUserBase != null) {
                            String uId = commentUserUserBase.getUId();
                            router.openUserProfile(getRoot().getContext(), uId);
                        }
                    }
                }
                break;
            }
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
