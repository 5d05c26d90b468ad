/*
 * Fills the item_dream_marker views from the three bindable inputs. Each setter stores its value,
 * ORs a bit into mDirtyFlags and asks for a rebind. executeBindings later copies and clears those
 * bits under the object lock, derives text, visibility and drawables, and writes only the views
 * whose inputs changed. Bit 0x10 means a full rebind and is part of every branch test, so after
 * invalidateAll each view is written once. The included comment subview is a child binding: it is
 * invalidated, given the lifecycle owner and rebound along with this one, and its changes come
 * back through onFieldChange.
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
import com.calvilix.common.R;
import com.calvilix.common.bean.Comment;
import com.calvilix.common.bean.MediaData;
import com.calvilix.common.databinding.SubviewCommentBinding;
import com.calvilix.common.db.DreamMarker;
import com.calvilix.dream.BR;
import com.calvilix.dream.view.MyCircleProgressBar;
import com.calvilix.lib.view.CommonRecyclerView;
import com.calvilix.lib.view.MixtureTextView;

import java.util.List;

public class ItemDreamMarkerBindingImpl extends ItemDreamMarkerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout has 12 binding slots; the LinearLayout in slot 9 contains a subview_comment
        // include, whose binding is stored in slot 11.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(9, 
            new String[] {"subview_comment"},
            new int[] {11},
            new int[] {R.layout.subview_comment});
        // Null means no views are mapped by id alone; every view is found through its binding
        // slot.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final View mboundView1;
    @NonNull
    private final AppCompatTextView mboundView10;
    @NonNull
    private final View dividerView;
    @NonNull
    private final ImageView imageView;
    @NonNull
    private final AppCompatTextView progressLabelView;
    @NonNull
    private final AppCompatTextView addTimeView;
    @NonNull
    private final MixtureTextView contentView;
    @NonNull
    private final LinearLayout mboundView9;
    // bits: 0x1 comment binding, 0x2 expanded, 0x4 dreamMarker, 0x8 flag, 0x10 full rebind
    private long mDirtyFlags = -1L;

    public ItemDreamMarkerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns an array of 12 entries; the private
        // constructor casts each slot to its known view type.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ItemDreamMarkerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is observed: the included commentBinding, which onFieldChange receives
        // as local id 0.
        super(bindingComponent, root, 1
            , (SubviewCommentBinding) bindings[11]
            , (CommonRecyclerView) bindings[8]
            , (MyCircleProgressBar) bindings[7]
            );
        // Registers the included binding as a child so that its changes are reported back to this
        // binding.
        setContainedBinding(this.commentBinding);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Each located view's tag is cleared once mapBindings has found it, because it was used
        // only to locate the view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (AppCompatTextView) bindings[10];
        this.mboundView10.setTag(null);
        this.dividerView = (View) bindings[2];
        this.dividerView.setTag(null);
        this.imageView = (ImageView) bindings[3];
        this.imageView.setTag(null);
        this.progressLabelView = (AppCompatTextView) bindings[4];
        this.progressLabelView.setTag(null);
        this.addTimeView = (AppCompatTextView) bindings[5];
        this.addTimeView.setTag(null);
        this.contentView = (MixtureTextView) bindings[6];
        this.contentView.setTag(null);
        this.mboundView9 = (LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.commentList.setTag(null);
        this.progressBar.setTag(null);
        // Associates this binding with the root so that a later bind on the same view can find it.
        setRootTag(root);
        // Starts with everything dirty, so the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with the full-rebind bit alone; every branch in
                // executeBindings also tests 0x10, so all views are rewritten.
                mDirtyFlags = 0x10L;
        }
        // The child has its own dirty state, so it must be invalidated separately to redraw as
        // well.
        commentBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included subview also counts, so callers waiting on this binding
        // also wait for the child.
        if (commentBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any id other than these three, so a caller can tell the variable does
        // not belong to this layout. The BR.item id routes to setDreamMarker.
        if (BR.expanded == variableId) {
            setExpanded((Boolean) variable);
        }
        else if (BR.item == variableId) {
            setDreamMarker((DreamMarker) variable);
        }
        else if (BR.flag == variableId) {
            setFlag((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setExpanded(@Nullable Boolean Expanded) {
        this.mExpanded = Expanded;
        synchronized(this) {
            // The lock guards mDirtyFlags against executeBindings, which reads and clears it on
            // another pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.expanded);
        // Only schedules a pass; the views change when executeBindings runs, not during this call.
        super.requestRebind();
    }
    @Override
    public void setDreamMarker(@Nullable DreamMarker dreamMarker) {
        this.mDreamMarker = dreamMarker;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.dreamMarker);
        super.requestRebind();
    }
    @Override
    public void setFlag(@Nullable Integer Flag) {
        this.mFlag = Flag;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.flag);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local id 0, the comment subview, is observed; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeCommentBinding((SubviewCommentBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCommentBinding(SubviewCommentBinding CommentBinding, int fieldId) {
        // Only a change of all properties marks bit 0x1; returning true tells the base class to
        // request a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included subview observes with the same lifecycle as this
        // item.
        commentBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the bits in one locked step, so a setter called during this pass
        // re-marks its bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read once into locals, so the whole pass uses one consistent set of
        // inputs.
        Boolean expanded = mExpanded;
        DreamMarker dreamMarker = mDreamMarker;
        Integer flag = mFlag;
        int dividerVisibility = 0;
        List<MediaData> dreamMarkerImages = null;
        int dreamMarkerGetCommentNum = 0;
        String dreamMarkerProgressStr = null;
        String dreamMarkerGetContent = null;
        String dreamMarkerAddTimeStr = null;
        int dreamMarkerProgress = 0;
        Comment dreamMarkerGetLastComment = null;
        String dreamMarkerGetLastCommentContent = null;
        boolean dreamMarkerLastCommentEmpty = false;
        int contentVisibility = 0;
        int imagesVisibility = 0;
        int flagVisibility = 0;
        Drawable flagDrawable = null;

        // 0x12 is expanded or full rebind.
        if ((dirtyFlags & 0x12L) != 0) {
                // read expanded ?: false
                boolean expandedValue = ViewDataBinding.safeUnbox(expanded);
            if((dirtyFlags & 0x12L) != 0) {
                if(expandedValue) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
                // Example: expanded true gives an INVISIBLE divider, which keeps its space; false
                // or null gives VISIBLE.
                dividerVisibility = expandedValue ? View.INVISIBLE : View.VISIBLE;
        }
        // 0x14 is dreamMarker or full rebind.
        if ((dirtyFlags & 0x14L) != 0) {
                // With a null marker every local keeps its default: null strings and zero counts.
                // That hides the content and images, sets the progress to 0 and shows the hint
                // label.
                if (dreamMarker != null) {
                    // read dreamMarker.images
                    dreamMarkerImages = dreamMarker.getImages();
                    // read dreamMarker.commentNum
                    dreamMarkerGetCommentNum = dreamMarker.getCommentNum();
                    // read dreamMarker.progressStr
                    dreamMarkerProgressStr = dreamMarker.getProgressStr();
                    // read dreamMarker.content
                    dreamMarkerGetContent = dreamMarker.getContent();
                    // read dreamMarker.addTimeStr
                    dreamMarkerAddTimeStr = dreamMarker.getAddTimeStr();
                    // read dreamMarker.progress
                    dreamMarkerProgress = dreamMarker.getProgress();
                    // read dreamMarker.lastComment
                    dreamMarkerGetLastComment = dreamMarker.getLastComment();
                }

                // read dreamMarker.content.empty
                boolean dreamMarkerGetContentEmpty = TextUtils.isEmpty(dreamMarkerGetContent);
            if((dirtyFlags & 0x14L) != 0) {
                if(dreamMarkerGetContentEmpty) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
                // A null image list is treated as empty.
                int dreamMarkerImagesSize = dreamMarkerImages != null ? dreamMarkerImages.size() : 0;
            if (dreamMarkerGetLastComment != null) {
                // read dreamMarker.lastComment.content
                dreamMarkerGetLastCommentContent = dreamMarkerGetLastComment.getContent();
            }

                // read dreamMarker.content.empty ? View.GONE : View.VISIBLE
                contentVisibility = dreamMarkerGetContentEmpty ? View.GONE : View.VISIBLE;
                boolean dreamMarkerHasImages = dreamMarkerImagesSize > 0;
                // read TextUtils.isEmpty(dreamMarker.lastComment.content)
                dreamMarkerLastCommentEmpty = TextUtils.isEmpty(dreamMarkerGetLastCommentContent);
            if((dirtyFlags & 0x14L) != 0) {
                if(dreamMarkerHasImages) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x14L) != 0) {
                // Bit 0x80, set only for a non-empty last comment, is what the format step later
                // tests.
                if(dreamMarkerLastCommentEmpty) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
                // read dreamMarker.images.size() > 0 ? View.VISIBLE : View.GONE
                imagesVisibility = dreamMarkerHasImages ? View.VISIBLE : View.GONE;
        }

        // 0x18 is flag or full rebind.
        if((dirtyFlags & 0x18L) != 0) {
                // A null flag unboxes to 0. Example: flag null or 0 makes mboundView1 INVISIBLE
                // and picks yuan1; flag 5 makes it VISIBLE and picks yuan2.
                boolean flagIsZero = ViewDataBinding.safeUnbox(flag) == 0;
            if((dirtyFlags & 0x18L) != 0) {
                if(flagIsZero) {
                        dirtyFlags |= 0x5000L;
                }
                else {
                        dirtyFlags |= 0x2800L;
                }
            }
                flagVisibility = flagIsZero ? View.INVISIBLE : View.VISIBLE;
                // The drawable is loaded with the image view's context, so it resolves against
                // that view's theme.
                flagDrawable = AppCompatResources.getDrawable(imageView.getContext(),
                        flagIsZero ? com.calvilix.dream.R.drawable.yuan1 : com.calvilix.dream.R.drawable.yuan2);
        }
        // Formatting runs only when a non-empty last comment was found. Example: a comment "ok" is
        // passed as the format argument of the dream_marker_last_comment string.
        String lastCommentText = (dirtyFlags & 0x80L) != 0
                ? String.format(mboundView10.getResources().getString(com.calvilix.dream.R.string.dream_marker_last_comment),
                dreamMarkerGetLastCommentContent) : null;
        String lastCommentLabel = null;
        if ((dirtyFlags & 0x14L) != 0) {
            // An empty last comment shows the hint string instead of the formatted text, so
            // mboundView10 is never left blank.
            lastCommentLabel = dreamMarkerLastCommentEmpty
                    ? mboundView10.getResources().getString(com.calvilix.dream.R.string.dream_marker_last_comment_hint)
                    : lastCommentText;
        }
        // batch finished
        if ((dirtyFlags & 0x14L) != 0) {
            // The count goes into the child binding, which applies it when executeBindingsOn runs
            // at the end of this pass.
            this.commentBinding.setCount(dreamMarkerGetCommentNum);
            TextViewBindingAdapter.setText(this.mboundView10, lastCommentLabel);
            TextViewBindingAdapter.setText(this.progressLabelView, dreamMarkerProgressStr);
            TextViewBindingAdapter.setText(this.addTimeView, dreamMarkerAddTimeStr);
            this.contentView.setText(dreamMarkerGetContent);
            this.contentView.setVisibility(contentVisibility);
            // commentList shows the marker's images; its visibility follows the image count, so an
            // empty list is GONE.
            this.commentList.setVisibility(imagesVisibility);
            // The list gets the images and a dimension from com.calvilix.lib resources as its
            // spacing argument; a null list is passed through as is.
            ModuleCommonKt.setImageList(this.commentList, dreamMarkerImages,
                    this.commentList.getResources().getDimension(com.calvilix.lib.R.dimen.default_gap_478));
            this.progressBar.setProgress(dreamMarkerProgress);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.mboundView1.setVisibility(flagVisibility);
            ImageViewBindingAdapter.setImageDrawable(this.imageView, flagDrawable);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            this.dividerView.setVisibility(dividerVisibility);
        }
        // The round background depends on no input, so it is applied only on a full rebind.
        if ((dirtyFlags & 0x10L) != 0) {
            ModuleCommonKt.setRoundBg(this.progressLabelView, ViewDataBinding.getColorFromResource(this.progressLabelView, com.calvilix.dream.R.color.dream_progress));
        }
        // Runs the child's pending bindings after this pass, so it sees the count set above.
        ViewDataBinding.executeBindingsOn(commentBinding);
    }
}
