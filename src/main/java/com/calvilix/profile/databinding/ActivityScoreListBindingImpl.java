/*
 * Shows a score as text under a title bar that has a back arrow and a transparent background. The
 * refresh and recycler views are only located and handed to the base class. setScore sets bit 0x2
 * and requests a rebind, and changes reported by the title binding set bit 0x1. executeBindings
 * clears the flags, formats the score, writes the title attributes on a full refresh (0x4) and the
 * score text when the score changed or a full refresh is pending, then runs the title binding.
 */
package com.calvilix.profile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.calvilix.common.R;
import com.calvilix.common.databinding.CommonTitleBinding;
import com.calvilix.lib.view.CommonRecyclerView;
import com.calvilix.lib.view.CommonRefreshLayout;
import com.calvilix.profile.BR;

public class ActivityScoreListBindingImpl extends ActivityScoreListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The array has six slots: the root in 0, the inner layout in 1, the score text in 2, the
        // title include under view index 1 in 3, refreshLayout in 4 and recycler_view in 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, 
            new String[] {"common_title"},
            new int[] {3},
            new int[] {R.layout.common_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.calvilix.profile.R.id.refreshLayout, 4);
        sViewsWithIds.put(com.calvilix.profile.R.id.recycler_view, 5);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final TextView mboundView2;

    public ActivityScoreListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the six-slot array from the inflated tree using the two static tables.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityScoreListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field, the title binding, which onFieldChange receives as local id 0.
        super(bindingComponent, root, 1
            , (CommonRecyclerView) bindings[5]
            , (CommonRefreshLayout) bindings[4]
            , (CommonTitleBinding) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setContainedBinding(this.titleBinding);
        setRootTag(root);
        // Sets bit 0x4, so the first pass writes the title and shows "0" for the still-null score.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are replaced with the full-refresh bit, which every block in
                // executeBindings includes in its mask.
                mDirtyFlags = 0x4L;
        }
        titleBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.score is accepted; a value that is not an Integer throws ClassCastException at
        // the cast.
        if (BR.score == variableId) {
            setScore((Integer) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    /**
     * Stores the score, sets bit 0x2, notifies observers of BR.score and requests a rebind.
     */
    @Override
    public void setScore(@Nullable Integer Score) {
        this.mScore = Score;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.score);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onTitleChanged((CommonTitleBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) sets bit 0x1 and returns true; other field ids return
     * false.
     */
    private boolean onTitleChanged(CommonTitleBinding Title, int fieldId) {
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
        titleBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock, so a score set during the pass is picked
        // up by the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Integer score = mScore;
        String javaLangStringValueOfScore = null;

        // The mask 0x6 means the score changed or a full refresh is pending. For example, null
        // unboxes to 0 and shows "0", and 42 shows "42".
        if ((dirtyFlags & 0x6L) != 0) {
            // read String.valueOf(score), 0 when missing
            javaLangStringValueOfScore = String.valueOf(ViewDataBinding.safeUnbox(score));
        }
        // Title text, back arrow and transparent background are written only on a full refresh.
        if ((dirtyFlags & 0x4L) != 0) {
            this.titleBinding.setTitle(getRoot().getResources().getString(com.calvilix.profile.R.string.score_title));
            this.titleBinding.setShowBack(true);
            this.titleBinding.setBackgroundColor(getColorFromResource(getRoot(), R.color.trans));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Uses the same 0x6 mask as the formatting step, so the text written is always the
            // value just computed.
            TextViewBindingAdapter.setText(this.mboundView2, javaLangStringValueOfScore);
        }
        // Runs the title binding's pending work so the title settings reach its views in this
        // pass.
        executeBindingsOn(titleBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): score
        flag 2 (0x4L): null
    flag mapping end*/
}
