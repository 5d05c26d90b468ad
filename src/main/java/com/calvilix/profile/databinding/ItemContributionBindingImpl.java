/*
 * Binds one Contribution bean to a row of three text views: the source text, the amount text and
 * the time text. The amount is coloured red when the numeric contribution is above zero and
 * text_black otherwise. setContribution (or setVariable with BR.item) stores the bean, raises bit
 * 0x1 in mDirtyFlags under the object lock and asks for a rebind. invalidateAll instead sets bit
 * 0x2. executeBindings later takes and clears the flags in one locked step, reads the bean into
 * locals, and writes all four view properties together when either bit is set.
 */
package com.calvilix.profile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calvilix.common.R;
import com.calvilix.profile.BR;

public class ItemContributionBindingImpl extends ItemContributionBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ItemContributionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns an array of 4 views, indexed by the
        // numbers the layout assigns. This row needs no included layouts and no extra id map, so
        // both static tables are null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemContributionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields are registered, which matches onFieldChange returning false
        // for every call.
        super(bindingComponent, root, 0
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each captured view's tag is cleared once it is stored. setRootTag then marks the root,
        // so a later bind on the same view can find this binding.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Ending the constructor with invalidateAll makes the first frame bind even before any
        // Contribution is set. With a null bean, all three texts are null and the amount colour is
        // text_black.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing replaces the all-ones start value of mDirtyFlags
                // with just 0x2. That bit still falls inside the 0x3 mask that executeBindings
                // tests.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock that setContribution and executeBindings use, so a flag
            // raised on another thread is seen here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.item is recognised. Any other id returns false and leaves the bean untouched, so
        // the caller can tell the id was not consumed.
        if (BR.item == variableId) {
            setContribution((com.calvilix.common.bean.Contribution) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContribution(@Nullable com.calvilix.common.bean.Contribution Contribution) {
        // The bean is stored first, then bit 0x1 marks it for the next executeBindings pass.
        // notifyPropertyChanged reports the change under BR.item, the same id setVariable accepts.
        this.mContribution = Contribution;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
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
            // Copying and clearing happen in one locked step. A setter that runs while binding is
            // in progress raises a fresh bit for another pass instead of having it wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        float contributionFloat = 0.0f;
        java.lang.String contributionDescription = null;
        int contributionTextColor = 0;
        java.lang.String sourceDescription = null;
        java.lang.String contributionDateDescription = null;
        com.calvilix.common.bean.Contribution contribution = mContribution;
        boolean contributionPositiveBoolean = false;

        // Mask 0x3 covers both the bean bit and the invalidate bit, so either path recomputes
        // every value below.
        if ((dirtyFlags & 0x3L) != 0) {



                if (contribution != null) {
                    // read contribution.contributionStr
                    contributionDescription = contribution.getContributionStr();
                    // read contribution.timeStr
                    contributionDateDescription = contribution.getTimeStr();
                    // read contribution.sourceStr
                    sourceDescription = contribution.getSourceStr();
                    // read contribution.contribution
                    contributionFloat = contribution.getContribution();
                }
            // read contribution.contribution > 0
            contributionPositiveBoolean = contributionFloat > 0;
            if((dirtyFlags & 0x3L) != 0) {
                if(contributionPositiveBoolean) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


            // read contribution.contribution > 0 ? @color/red : @color/text_black
            contributionTextColor = com.calvilix.profile.databinding.ItemContributionBindingImpl.getColorFromResource(mboundView2, contributionPositiveBoolean ? R.color.red : R.color.text_black);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // All four writes share one mask, so source, colour, amount and time always change
            // together from a single snapshot of the bean.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, sourceDescription);
            this.mboundView2.setTextColor(contributionTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, contributionDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, contributionDateDescription);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): contribution
        flag 1 (0x2L): null
        flag 2 (0x4L): contribution.contribution > 0 ? @color/red : @color/text_black
        flag 3 (0x8L): contribution.contribution > 0 ? @color/red : @color/text_black
    flag mapping end*/
}
