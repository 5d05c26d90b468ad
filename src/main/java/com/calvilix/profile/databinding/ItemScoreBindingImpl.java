/*
 * Fills a score row with source, time and score text, colors the score by its sign, and switches
 * one view between GONE and VISIBLE from the hidden flag. setHidden sets bit 0x1, setScore sets
 * bit 0x2, and invalidateAll sets 0x4, which covers both. executeBindings copies and clears the
 * bits, then updates only the views whose masks match. There are no click listeners and no
 * observable fields.
 */
package com.calvilix.profile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calvilix.common.bean.Score;
import com.calvilix.profile.BR;

public class ItemScoreBindingImpl extends ItemScoreBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mRootLayout;
    @NonNull
    private final android.widget.TextView mSourceText;
    @NonNull
    private final android.widget.TextView mTimeText;
    @NonNull
    private final android.widget.TextView mScoreText;
    @NonNull
    private final android.view.View mHideableView;

    public ItemScoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, all found by binding tag, since sViewsWithIds is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemScoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mRootLayout = (android.widget.RelativeLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mSourceText = (android.widget.TextView) bindings[1];
        this.mSourceText.setTag(null);
        this.mTimeText = (android.widget.TextView) bindings[2];
        this.mTimeText.setTag(null);
        this.mScoreText = (android.widget.TextView) bindings[3];
        this.mScoreText.setTag(null);
        this.mHideableView = (android.view.View) bindings[4];
        this.mHideableView.setTag(null);
        setRootTag(root);
        // Called last so the requested rebind finds every view field assigned; it sets 0x4, which
        // selects both update branches.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only hidden (or isLast, which the list adapter sets) and item are accepted. Here item
        // selects the score.
        if (BR.hidden == variableId || BR.isLast == variableId) {
            // The cast throws ClassCastException for a non-Boolean value; null is accepted and
            // shown as not hidden.
            setHidden((Boolean) variable);
        }
        else if (BR.item == variableId) {
            setScore((com.calvilix.common.bean.Score) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHidden(@Nullable Boolean Hidden) {
        this.mHidden = Hidden;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.hidden);
        super.requestRebind();
    }
    @Override
    public void setScore(@Nullable Score Score) {
        this.mScore = Score;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies BR.item, the id that setVariable maps to setScore, rather than a score-specific
        // id.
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
            // The flags are copied and cleared under the lock, so bits set during this pass are
            // kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean hidden = mHidden;
        com.calvilix.common.bean.Score score = mScore;
        int hiddenVisibility = 0;
        java.lang.String scoreSourceStr = null;
        java.lang.String scoreTimeStr = null;
        boolean hiddenValue = false;
        java.lang.String scoreScoreStr = null;
        int scoreTextColor = 0;
        int scoreScore = 0;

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
        // With a null score every text stays null and the score stays 0.
        if ((dirtyFlags & 0x6L) != 0) {

                if (score != null) {
                    // read score.sourceStr
                    scoreSourceStr = score.getSourceStr();
                    // read score.timeStr
                    scoreTimeStr = score.getTimeStr();
                    // read score.scoreStr
                    scoreScoreStr = score.getScoreStr();
                    // read score.score
                    scoreScore = score.getScore();
                }

            // read score.score > 0
            boolean scorePositive = (scoreScore) > (0);
            // Only values above zero get common_select; zero, negative values and a null score
            // (read as 0) get red, so 5 turns common_select while 0 and -3 turn red.
            if((dirtyFlags & 0x6L) != 0) {
                if(scorePositive) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // read score.score > 0 ? R.color.common_select : R.color.red
                scoreTextColor = getColorFromResource(this.mScoreText, ((scorePositive) ? ((com.calvilix.common.R.color.common_select)) : ((com.calvilix.common.R.color.red))));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mSourceText, scoreSourceStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTimeText, scoreTimeStr);
            // Color and text are set in the same pass, so the color always matches the score just
            // bound.
            this.mScoreText.setTextColor(scoreTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mScoreText, scoreScoreStr);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Runs on a hidden change or a full refresh, independently of the score.
            this.mHideableView.setVisibility(hiddenVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
