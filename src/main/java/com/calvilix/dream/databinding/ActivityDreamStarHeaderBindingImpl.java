/*
 * Binds a star header screen to a Dream object and a like flag, writing the dream's tag, status,
 * countdown, open text, title, recommendation, progress and star image into the layout's views.
 * Each setter stores its value, ORs its bit into mDirtyFlags while holding the object's lock, and
 * asks for a rebind. executeBindings later reads and clears those bits in one locked step and
 * updates only the views whose source bit, or the invalidate-all bit, is set. The constructor ends
 * with invalidateAll, so the first pass fills every view even if no setter has run.
 */
package com.calvilix.dream.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calvilix.common.db.Dream;
import com.calvilix.dream.BR;
import com.calvilix.dream.R;

public class ActivityDreamStarHeaderBindingImpl extends ActivityDreamStarHeaderBinding  {

    /**
     * No other binding layouts are included here, so mapBindings gets null for included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives the scroll view slot 9 of the bindings array that the private constructor reads;
     * executeBindings never updates it.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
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

    public ActivityDreamStarHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view tree into an array of 10 slots, 0 to 9, which the
        // private constructor casts into typed view fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityDreamStarHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 8, 7, 9 and 2 go to the parent's view fields; a local field count of 0 means no
        // observable objects are watched.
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
        this.titleView.setTag(null);
        this.starImage.setTag(null);
        // Links the root view back to this binding object.
        setRootTag(root);
        // Replaces the all-ones initial mask with just bit 0x8, so the first pass enters both the
        // 0x9 and the 0xa branch.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Plain assignment is enough because 0x8 is in every mask executeBindings tests, so every
        // view is refreshed whatever other bits were set.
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

    /**
     * Routes a value by its BR id to the matching setter; a wrong type throws ClassCastException,
     * and an unknown id changes nothing and returns false.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.dream == variableId) {
            setDream((Dream) variable);
        }
        else if (BR.hasLiked == variableId) {
            setHasLiked((Boolean) variable);
        }
        else if (BR.likeNum == variableId) {
            setLikeNum((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDream(@Nullable Dream Dream) {
        // The field is written before the lock is taken; only the dirty bit is guarded.
        this.mDream = Dream;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding learn that dream changed, and requestRebind queues
        // executeBindings instead of running it at once.
        notifyPropertyChanged(BR.dream);
        super.requestRebind();
    }
    @Override
    public void setLikeNum(@Nullable Integer LikeNum) {
        this.mLikeNum = LikeNum;
    }
    @Override
    public void setHasLiked(@Nullable Boolean HasLiked) {
        this.mHasLiked = HasLiked;
        synchronized(this) {
            // Bit 0x2 refreshes only the progress bar's visibility, not the dream texts.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.hasLiked);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, there is never a field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // A setter that runs during the pass sets a fresh bit and causes another pass, so its
            // change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Dream dream = mDream;
        int hasLikedVisibility = 0;
        java.lang.String dreamTag = null;
        java.lang.String dreamStatusStr = null;
        java.lang.Boolean hasLiked = mHasLiked;
        java.lang.String dreamCountdownDay = null;
        java.lang.String dreamOpenStr = null;
        java.lang.String dreamCountdownHour = null;
        int dreamProgress = 0;
        int dreamTagColorResult = 0;
        java.lang.String dreamTitle = null;
        java.lang.String formatCountdownDreamT = null;
        java.lang.String dreamRecommend = null;

        // 0x9 is the dream bit 0x1 plus invalidate-all 0x8; after setHasLiked alone the mask is
        // 0x2, and 0x2 & 0x9 = 0, so the dream views keep their content.
        if ((dirtyFlags & 0x9L) != 0) {

                // With a null dream every string stays null and progress stays 0, and getTagColor
                // is still called with a null tag.
                if (dream != null) {
                    // read dream.tag
                    dreamTag = dream.getTag();
                    // read dream.title
                    dreamTitle = dream.getTitle();
                    // read dream.openStr
                    dreamOpenStr = dream.getOpenStr();
                    // read dream.recommend
                    dreamRecommend = dream.getRecommend();
                    // read dream.statusStr
                    dreamStatusStr = dream.getStatusStr();
                    // read dream.countdownDay
                    dreamCountdownDay = dream.getCountdownDay();
                    // read dream.progress
                    dreamProgress = dream.getProgress();
                    // read dream.countdownHour
                    dreamCountdownHour = dream.getCountdownHour();
                }

                // read ModuleDream.INSTANCE.getTagColor(getRoot().getContext(), dreamTag, false)
                dreamTagColorResult = com.calvilix.dream.ModuleDream.INSTANCE.getTagColor(getRoot().getContext(), dreamTag, false);

                // The dream_countdown resource is a format string filled with the day and hour
                // strings; both are null when dream is null.
                formatCountdownDreamT = String.format(mboundView4.getResources().getString(R.string.dream_countdown), dreamCountdownDay, dreamCountdownHour);
        }
        // 0xa is the hasLiked bit 0x2 plus invalidate-all 0x8.
        if ((dirtyFlags & 0xaL) != 0) {

            if((dirtyFlags & 0xaL) != 0) {
                // safeUnbox treats a null hasLiked as false.
                if(androidx.databinding.ViewDataBinding.safeUnbox(hasLiked)) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

            // read if (safeUnbox(hasLiked)) VISIBLE else GONE
            hasLikedVisibility = androidx.databinding.ViewDataBinding.safeUnbox(hasLiked) ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // batch finished
        if ((dirtyFlags & 0x9L) != 0) {

            // The tag text and its color are set in the same pass, so the color always belongs to
            // the tag shown.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, dreamTag);
            this.mboundView1.setTextColor(dreamTagColorResult);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, dreamStatusStr);
            // setStarStatus gets the whole Dream, which may be null here.
            com.calvilix.dream.DreamBindingsKt.setStarStatus(this.mboundView3, dream);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, formatCountdownDreamT);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, dreamOpenStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, dreamTitle);
            this.progressBar.setProgress(dreamProgress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, dreamRecommend);
            com.calvilix.dream.view.StarImageBinding.loadStarImage(this.starImage, dream);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // The bar shows only when hasLiked is true; setHasLiked(null) or false gives GONE.
            this.progressBar.setVisibility(hasLikedVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dream
        flag 1 (0x2L): hasLiked
        flag 3 (0x8L): invalidate all
        flag 4 (0x10L): hasLiked false
        flag 5 (0x20L): hasLiked true
    flag mapping end*/
}
