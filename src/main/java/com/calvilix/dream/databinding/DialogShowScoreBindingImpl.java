/*
 * Fills a card dialog with a message and a score shown as a number. setScore and setMessage store
 * the value, set their own bit in mDirtyFlags under the lock and request a rebind. executeBindings
 * clears the mask and updates only the text view whose bit, or the invalidate-all bit 0x4, is set.
 * The ad view is only handed to the parent class and is never updated here.
 */
package com.calvilix.dream.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calvilix.dream.BR;
import com.calvilix.dream.R;

public class DialogShowScoreBindingImpl extends DialogShowScoreBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The ad view gets slot 3 of the four-slot bindings array.
        sViewsWithIds.put(R.id.ad, 3);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public DialogShowScoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills slots 0 to 3: the card root, the two text views, then the ad view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogShowScoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Sets the mask to 0x4, so the first pass writes both texts.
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

    /**
     * A wrong type throws ClassCastException; an unknown id changes nothing and returns false.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.score == variableId) {
            setScore((Integer) variable);
        }
        else if (BR.message == variableId) {
            setMessage((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setScore(@Nullable Integer Score) {
        this.mScore = Score;
        // Only the bit write is locked; the field itself was written just before.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.score);
        // Several setter calls made before the queued pass runs are handled in one pass, with
        // their bits ORed together.
        super.requestRebind();
    }
    @Override
    public void setMessage(@Nullable String Message) {
        this.mMessage = Message;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.message);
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
            // Reading and zeroing under one lock means a setter that runs mid-pass triggers a
            // later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String scoreString = null;
        java.lang.Integer score = mScore;
        java.lang.String message = mMessage;

        // 0x5 is the score bit 0x1 or invalidate-all 0x4; safeUnbox maps a null score to 0, so the
        // view shows 0, and a score of 42 becomes the text 42.
        if ((dirtyFlags & 0x5L) != 0) {

                // read String.valueOf(safeUnbox(score))
                scoreString = java.lang.String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(score));
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            // Runs when bit 0x2 or 0x4 is set; a null message leaves the view empty.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, message);
        }
        // After setMessage alone the mask is 0x2, and 0x2 & 0x5 = 0, so the score text stays as it
        // was.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, scoreString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): score
        flag 1 (0x2L): message
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
