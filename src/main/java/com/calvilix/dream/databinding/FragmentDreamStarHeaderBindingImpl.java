/*
 * Fills the dream star header from a Dream and an open flag. The dream and open setters store the
 * value, set a dirty bit, notify observers and request a rebind; executeBindings then reads the
 * bits once, derives texts, a tag colour, an open-state drawable and a countdown from the Dream,
 * and writes them to the header views. Two masks split the work: 0x9 (dream or invalidate-all)
 * refreshes every Dream-backed view, while 0xa (open or invalidate-all) only toggles the progress
 * bar's visibility. No views are observed for field changes.
 */
package com.calvilix.dream.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.calvilix.common.db.Dream;
import com.calvilix.dream.BR;
import com.calvilix.dream.ModuleDream;
import com.calvilix.dream.R;
import com.calvilix.dream.StatusBindingAdapter;

public class FragmentDreamStarHeaderBindingImpl extends FragmentDreamStarHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // No included layouts, and only the scroll view is found by id, at slot 9; the remaining
        // slots 0 to 8 hold the views the layout tags for binding.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scroll, 9);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;

    public FragmentDreamStarHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentDreamStarHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (com.calvilix.dream.view.MyCircleProgressBar) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ScrollView) bindings[9]
            , (com.calvilix.dream.view.StarImageView) bindings[2]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.progressBar.setTag(null);
        this.recommendText.setTag(null);
        this.starImage.setTag(null);
        setRootTag(root);
        // Sets 0x8 so the first pass refreshes both the Dream views and the progress bar
        // visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L;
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
        if (BR.dream == variableId) {
            setDream((com.calvilix.common.db.Dream) variable);
        }
        else if (BR.open == variableId) {
            setOpen((java.lang.Boolean) variable);
        }
        else if (BR.progress == variableId) {
            setProgress((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDream(@Nullable com.calvilix.common.db.Dream Dream) {
        // Bit 0x1 makes the next executeBindings refresh every Dream-backed view but leaves the
        // progress bar's visibility alone.
        this.mDream = Dream;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.dream);
        super.requestRebind();
    }
    @Override
    public void setProgress(@Nullable java.lang.Integer Progress) {
        // Only stores the value; executeBindings takes the bar's progress from
        // dream.getProgress(), not from this field.
        this.mProgress = Progress;
    }
    @Override
    public void setOpen(@Nullable java.lang.Boolean Open) {
        // Bit 0x2 limits the next pass to the progress bar visibility block.
        this.mOpen = Open;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.open);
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
        // Fields are read once into locals so every write in this pass uses the same pair of
        // values even if a setter runs meanwhile.
        Dream dream = mDream;
        java.lang.Boolean open = mOpen;
        // Starts at 0, which is View.VISIBLE; it becomes GONE only when open is false or null.
        int progressBarVisibility = 0;
        java.lang.String dreamGetTag = null;
        java.lang.String dreamGetTitle;
        java.lang.String dreamGetOpenStr;
        java.lang.String dreamGetRecommend;
        java.lang.String dreamGetStatusStr;
        int tagColor;
        Drawable openDrawable;
        java.lang.String countdownText;
        int dreamGetProgress;

        // Example: after setDream alone dirtyFlags is 0x1, so 0x1 & 0x9 is non-zero and this block
        // runs, while 0x1 & 0xa is zero and the visibility block is skipped; after invalidateAll,
        // 0x8 hits both masks.
        if ((dirtyFlags & 0x9L) != 0) {
            java.lang.String dreamGetCountdownDay;
            boolean dreamIsOpen;
            java.lang.String dreamGetCountdownHour;
            // A null dream yields null texts, zero progress and isOpen false, so the views are
            // cleared and the simi drawable is chosen; dreamGetTag keeps its null initial value.
            if (dream != null) {
                dreamGetTag = dream.getTag();
                dreamGetTitle = dream.getTitle();
                dreamGetOpenStr = dream.getOpenStr();
                dreamGetRecommend = dream.getRecommend();
                dreamGetStatusStr = dream.getStatusStr();
                dreamGetCountdownDay = dream.getCountdownDay();
                dreamGetProgress = dream.getProgress();
                dreamIsOpen = dream.isOpen();
                dreamGetCountdownHour = dream.getCountdownHour();
            }
            else {
                dreamGetTitle = null;
                dreamGetOpenStr = null;
                dreamGetRecommend = null;
                dreamGetStatusStr = null;
                dreamGetCountdownDay = null;
                dreamGetCountdownHour = null;
                dreamGetProgress = 0;
                dreamIsOpen = false;
            }
            if ((dirtyFlags & 0x9L) != 0) {
                if (dreamIsOpen) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            // The colour is resolved from the tag text through the shared resolver with false as
            // its third argument; a null tag is passed through as is.
            tagColor = ModuleDream.colorResolver.getStatusColor(getRoot().getContext(), dreamGetTag, false);
            // isOpen true selects gongkai, false selects simi; the drawable is shown to the left
            // of the open-state text.
            openDrawable = ViewDataBinding.getDrawableFromResource(mboundView5,
                    dreamIsOpen ? R.drawable.gongkai : R.drawable.simi);
            // Fills the dream_countdown resource string with the day and hour strings, in that
            // order.
            countdownText = java.lang.String.format(mboundView4.getResources().getString(R.string.dream_countdown), dreamGetCountdownDay, dreamGetCountdownHour);
        }
        else {
            // These defaults matter only for compilation: the view writes below are guarded by the
            // same 0x9 mask, so they never reach a view.
            countdownText = null;
            openDrawable = null;
            dreamGetTitle = null;
            dreamGetOpenStr = null;
            dreamGetRecommend = null;
            dreamGetStatusStr = null;
            dreamGetProgress = 0;
            tagColor = 0;
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // safeUnbox turns a null open into false, so an unset flag hides the progress bar.
            boolean openUnboxed = ViewDataBinding.safeUnbox(open);
            if ((dirtyFlags & 0xaL) != 0) {
                if (openUnboxed) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if (!openUnboxed) {
                progressBarVisibility = View.GONE;
            }
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // Text is set before colour; the status text's colour is chosen from the whole Dream
            // by StatusBindingAdapter, even when dream is null.
            TextViewBindingAdapter.setText(this.mboundView1, dreamGetTag);
            this.mboundView1.setTextColor(tagColor);
            TextViewBindingAdapter.setText(this.mboundView3, dreamGetStatusStr);
            StatusBindingAdapter.setStatusColor(this.mboundView3, dream);
            TextViewBindingAdapter.setText(this.mboundView4, countdownText);
            TextViewBindingAdapter.setText(this.mboundView5, dreamGetOpenStr);
            TextViewBindingAdapter.setDrawableLeft(this.mboundView5, openDrawable);
            TextViewBindingAdapter.setText(this.mboundView6, dreamGetTitle);
            // Progress comes from the Dream, so a null dream resets the bar to 0.
            this.progressBar.setProgress(dreamGetProgress);
            TextViewBindingAdapter.setText(this.recommendText, dreamGetRecommend);
            // The star image receives the Dream itself, which may be null.
            com.calvilix.dream.view.StarBindingAdapter.setStar(this.starImage, dream);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // Written only under 0xa, so a dream update never overrides the visibility set from
            // open.
            this.progressBar.setVisibility(progressBarVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dream
        flag 1 (0x2L): open
        flag 3 (0x8L): invalidate all
        flag 4 (0x10L): dream.open == false
        flag 5 (0x20L): dream.open == true
        flag 6 (0x40L): open == false
        flag 7 (0x80L): open == true
    flag mapping end*/
}
