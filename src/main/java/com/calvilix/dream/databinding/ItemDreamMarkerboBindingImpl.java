/*
 * Binds a dream-marker list item from three variables (an expanded flag, a DreamMarkerBo item and
 * an integer flag) and one included comment subview. These drive text, visibility, a progress bar,
 * an image list and an icon. Each setter stores its value, ORs a bit into dirtyFlags and requests
 * a rebind. executeBindings later takes and clears those bits under the lock and updates only the
 * view groups whose mask matches. Bit 0x10 comes from invalidateAll and selects every group, so
 * the first pass after construction fills all views. The included comment binding is observed as
 * local field 0, gets its own invalidation and the lifecycle owner, and is executed at the end of
 * every pass.
 */
package com.calvilix.dream.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.calvilix.common.ModuleCommonKt;
import com.calvilix.common.bean.Comment;
import com.calvilix.common.bean.DreamMarkerBo;
import com.calvilix.common.bean.MediaData;
import com.calvilix.common.databinding.SubviewCommentBinding;
import com.calvilix.dream.BR;
import com.calvilix.dream.view.MyCircleProgressBar;
import com.calvilix.lib.view.CommonRecyclerView;
import com.calvilix.lib.view.MixtureTextView;

import java.util.List;

public class ItemDreamMarkerboBindingImpl extends ItemDreamMarkerboBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        // Twelve binding slots are mapped; the layout in slot 9 includes subview_comment, whose
        // binding is placed in slot 11 and later handed to the superclass as the comment binding.
        includedLayouts = new ViewDataBinding.IncludedLayouts(12);
        includedLayouts.setIncludes(9,
                new String[]{"subview_comment"},
                new int[]{11},
                new int[]{com.calvilix.common.R.layout.subview_comment});
        // With no id map, mapBindings fills the array only from tagged views and included layouts.
        viewIdMap = null;
    }

    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final View statusView;
    @NonNull
    private final AppCompatTextView lastCommentText;
    @NonNull
    private final View commentContainer;
    @NonNull
    private final ImageView iconImage;
    @NonNull
    private final AppCompatTextView progressLabel;
    @NonNull
    private final AppCompatTextView timeText;
    @NonNull
    private final MixtureTextView contentText;
    /**
     * Pending-update bits: 0x1 comment subview changed, 0x2 expanded, 0x4 item, 0x8 flag, 0x10
     * full invalidation. Higher bits are only ever set on the local copy inside executeBindings.
     * The start value -1 marks everything pending until the constructor's invalidateAll replaces
     * it with 0x10.
     */
    private long dirtyFlags = -1L;

    public ItemDreamMarkerboBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated hierarchy once and returns the 12 views and include
        // bindings that the private constructor casts by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, includedLayouts, viewIdMap));
    }

    private ItemDreamMarkerboBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; field 0 is the included comment binding
        // handled in onFieldChange.
        super(bindingComponent, root, 1
                , (SubviewCommentBinding) bindings[11]
                , (LinearLayout) bindings[9]
                , (CommonRecyclerView) bindings[8]
                , (MyCircleProgressBar) bindings[7]
        );
        // Makes this binding the container of the comment binding, so a rebind requested by the
        // subview is routed through this binding.
        setContainedBinding(this.commentBinding);
        // Each captured view's tag is reset to null once the view is held in a field, since the
        // tag only served mapBindings.
        this.containerLayout.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.statusView = (View) bindings[1];
        this.statusView.setTag(null);
        this.lastCommentText = (AppCompatTextView) bindings[10];
        this.lastCommentText.setTag(null);
        this.commentContainer = (View) bindings[2];
        this.commentContainer.setTag(null);
        this.iconImage = (ImageView) bindings[3];
        this.iconImage.setTag(null);
        this.progressLabel = (AppCompatTextView) bindings[4];
        this.progressLabel.setTag(null);
        this.timeText = (AppCompatTextView) bindings[5];
        this.timeText.setTag(null);
        this.contentText = (MixtureTextView) bindings[6];
        this.contentText.setTag(null);
        this.commentList.setTag(null);
        this.progressBar.setTag(null);
        // Stores this binding on the root view so a later bind on the same root can find it
        // instead of mapping again.
        setRootTag(root);
        // Forces a first full pass so every view is filled before the item is shown.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR: earlier individual bits are dropped because 0x10
            // alone selects every update group in executeBindings.
            dirtyFlags = 0x10L;
        }
        // The included binding keeps its own dirty state, so it must be invalidated separately.
        commentBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports true while this item has unapplied changes or the included comment binding
            // still has its own.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (commentBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Routes by BR id, and BR.item goes to setDreamMarkerBo. Ids other than expanded, item and
        // flag return false, and a value of the wrong type throws ClassCastException.
        boolean variableSet = true;
        if (BR.expanded == variableId) {
            setExpanded((Boolean) variable);
        } else if (BR.item == variableId) {
            setDreamMarkerBo((DreamMarkerBo) variable);
        } else if (BR.flag == variableId) {
            setFlag((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setExpanded(@Nullable Boolean Expanded) {
        // Every setter keeps this order: store the value, mark its bit under the lock, notify
        // property observers, then schedule a rebind; no view is touched until executeBindings
        // runs.
        this.mExpanded = Expanded;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.expanded);
        super.requestRebind();
    }

    @Override
    public void setDreamMarkerBo(@Nullable DreamMarkerBo DreamMarkerBo) {
        this.mDreamMarkerBo = DreamMarkerBo;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public void setFlag(@Nullable Integer Flag) {
        this.mFlag = Flag;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.flag);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner owner) {
        // Forwarding the owner lets the included comment binding observe lifecycle-aware data with
        // the same lifecycle as this item.
        super.setLifecycleOwner(owner);
        commentBinding.setLifecycleOwner(owner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the comment binding, is observed; any other id reports no change.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeCommentBinding((SubviewCommentBinding) object, fieldId);
    }

    // Marks the included comment binding as dirty when any of its properties changes.
    private boolean onChangeCommentBinding(SubviewCommentBinding binding, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1 and returns true; a single-property
        // notification returns false and leaves the flags untouched.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Flags are copied and zeroed atomically, so a setter called during this pass marks a
        // fresh bit and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // The variables are read once after the snapshot; values set later are applied by the next
        // pass.
        Boolean expanded = this.mExpanded;
        DreamMarkerBo dreamMarkerBo = this.mDreamMarkerBo;
        Integer flag = this.mFlag;

        // 0x12 matches a new expanded value (0x2) or a full invalidation (0x10).
        long expandedDirty = dirtyFlags & 0x12L;
        int expandedVisibility;
        if (expandedDirty != 0L) {
            // safeUnbox turns null into false, so a missing expanded value leaves the comment
            // container visible.
            boolean expandedBoolean = ViewDataBinding.safeUnbox(expanded);
            if (expandedDirty != 0L) {
                dirtyFlags |= expandedBoolean ? 0x400L : 0x200L;
            }
            // INVISIBLE hides the container but keeps its space. Expanded true gives INVISIBLE;
            // false or null gives VISIBLE.
            expandedVisibility = expandedBoolean ? View.INVISIBLE : View.VISIBLE;
        } else {
            expandedVisibility = View.VISIBLE;
        }

        // The item group runs when the item was set (0x4) or on full invalidation (0x10).
        long dreamMarkerBoDirty = dirtyFlags & 0x14L;
        int dreamMarkerBoCommentNum;
        String dreamMarkerBoLastCommentContent;
        boolean lastCommentContentEmpty;
        List<MediaData> dreamMarkerBoImages;
        String dreamMarkerBoProgressStr;
        String dreamMarkerBoContent;
        String dreamMarkerBoAddTimeStr;
        int dreamMarkerBoProgress;
        int contentVisibility;
        int imagesVisibility;
        if (dreamMarkerBoDirty != 0L) {
            Comment dreamMarkerBoLastComment;
            if (dreamMarkerBo != null) {
                dreamMarkerBoImages = dreamMarkerBo.getImages();
                dreamMarkerBoCommentNum = dreamMarkerBo.getCommentNum();
                dreamMarkerBoProgressStr = dreamMarkerBo.getProgressStr();
                dreamMarkerBoContent = dreamMarkerBo.getContent();
                dreamMarkerBoAddTimeStr = dreamMarkerBo.getAddTimeStr();
                dreamMarkerBoProgress = dreamMarkerBo.getProgress();
                dreamMarkerBoLastComment = dreamMarkerBo.getLastComment();
            } else {
                // A null item yields null strings and zero counts. The content and image list then
                // become GONE, the last-comment line shows the hint text and progress is 0.
                dreamMarkerBoLastComment = null;
                dreamMarkerBoImages = null;
                dreamMarkerBoProgressStr = null;
                dreamMarkerBoContent = null;
                dreamMarkerBoAddTimeStr = null;
                dreamMarkerBoCommentNum = 0;
                dreamMarkerBoProgress = 0;
            }
            // TextUtils.isEmpty treats null and "" alike, so either one hides the content view.
            boolean contentEmpty = TextUtils.isEmpty(dreamMarkerBoContent);
            if (dreamMarkerBoDirty != 0L) {
                dirtyFlags |= contentEmpty ? 0x10000L : 0x8000L;
            }
            // A null list counts as zero images. For example, a list of 3 gives hasImages true and
            // a VISIBLE list.
            int imageCount = dreamMarkerBoImages != null ? dreamMarkerBoImages.size() : 0;
            if (dreamMarkerBoLastComment != null) {
                dreamMarkerBoLastCommentContent = dreamMarkerBoLastComment.getContent();
            } else {
                dreamMarkerBoLastCommentContent = null;
            }
            contentVisibility = contentEmpty ? View.GONE : View.VISIBLE;
            boolean hasImages = imageCount > 0;
            // When the last comment has content, bit 0x80 is set below, which selects the
            // formatted last-comment string further down.
            lastCommentContentEmpty = TextUtils.isEmpty(dreamMarkerBoLastCommentContent);
            if ((dirtyFlags & 0x14L) != 0L) {
                dirtyFlags |= hasImages ? 0x40L : 0x20L;
            }
            if ((dirtyFlags & 0x14L) != 0L) {
                if (lastCommentContentEmpty) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            imagesVisibility = hasImages ? View.VISIBLE : View.GONE;
        } else {
            // These defaults are never written to views, because item views are only updated when
            // the 0x14 mask matches.
            dreamMarkerBoLastCommentContent = null;
            dreamMarkerBoAddTimeStr = null;
            dreamMarkerBoImages = null;
            dreamMarkerBoProgressStr = null;
            dreamMarkerBoContent = null;
            dreamMarkerBoProgress = 0;
            dreamMarkerBoCommentNum = 0;
            lastCommentContentEmpty = false;
            contentVisibility = View.VISIBLE;
            imagesVisibility = View.VISIBLE;
        }

        long flagDirty = dirtyFlags & 0x18L;
        Drawable flagDrawable;
        int flagVisibility;
        if (flagDirty != 0L) {
            // A null flag unboxes to 0 and behaves like 0: statusView INVISIBLE and drawable
            // yuan1. Any non-zero value, such as 2, gives VISIBLE and yuan2.
            boolean flagIsZero = ViewDataBinding.safeUnbox(flag) == 0;
            if (flagDirty != 0L) {
                dirtyFlags |= flagIsZero ? 0x5000L : 0x2800L;
            }
            flagVisibility = flagIsZero ? View.INVISIBLE : View.VISIBLE;
            // The drawable is resolved from the icon's own context, and only when the flag group
            // is dirty.
            flagDrawable = AppCompatResources.getDrawable(this.iconImage.getContext(),
                    flagIsZero ? com.calvilix.dream.R.drawable.yuan1 : com.calvilix.dream.R.drawable.yuan2);
        } else {
            flagDrawable = null;
            flagVisibility = View.VISIBLE;
        }

        // The format string is built only when bit 0x80 marks a non-empty last comment, with that
        // content as its single argument.
        String formattedLastComment = (dirtyFlags & 0x80L) != 0L
                ? String.format(lastCommentText.getResources().getString(com.calvilix.dream.R.string.dream_marker_last_comment),
                dreamMarkerBoLastCommentContent) : null;
        long lastCommentDirty = 0x14L & dirtyFlags;
        // Chooses the hint string for a missing or empty last comment, otherwise the formatted
        // text. It is null when the item group is not dirty, and then it is never applied.
        String lastCommentDisplay = lastCommentDirty != 0L
                ? lastCommentContentEmpty
                ? lastCommentText.getResources().getString(com.calvilix.dream.R.string.dream_marker_last_comment_hint)
                : formattedLastComment
                : null;

        if (lastCommentDirty != 0L) {
            // The comment count goes to the included binding, which applies it during its own pass
            // triggered at the end of this method.
            this.commentBinding.setCount(dreamMarkerBoCommentNum);
            TextViewBindingAdapter.setText(this.lastCommentText, lastCommentDisplay);
            TextViewBindingAdapter.setText(this.progressLabel, dreamMarkerBoProgressStr);
            TextViewBindingAdapter.setText(this.timeText, dreamMarkerBoAddTimeStr);
            this.contentText.setText(dreamMarkerBoContent);
            this.contentText.setVisibility(contentVisibility);
            this.commentList.setVisibility(imagesVisibility);
            // The image list is passed along with a dimension resource read in pixels by
            // getDimension.
            ModuleCommonKt.setImageList(this.commentList, dreamMarkerBoImages, commentList.getResources().getDimension(com.calvilix.lib.R.dimen.default_gap_478));
            this.progressBar.setProgress(dreamMarkerBoProgress);
        }
        if ((dirtyFlags & 0x18L) != 0L) {
            this.statusView.setVisibility(flagVisibility);
            ImageViewBindingAdapter.setImageDrawable(this.iconImage, flagDrawable);
        }
        if ((0x12L & dirtyFlags) != 0L) {
            this.commentContainer.setVisibility(expandedVisibility);
        }
        // The rounded background color depends on no variable, so it is applied only on full
        // invalidation.
        if ((dirtyFlags & 0x10L) != 0L) {
            ModuleCommonKt.setRoundBg(this.progressLabel, ViewDataBinding.getColorFromResource(progressLabel, com.calvilix.dream.R.color.dream_progress));
        }
        // Runs the included comment binding's pending updates after this binding's own, including
        // the count set above.
        executeBindingsOn(commentBinding);
    }
}
