/*
 * Concrete binding for fragment_dream_add_second. A static table declares three include slots and
 * three id-mapped views, and mapBindings fills a ten-slot array from the view tree. The private
 * constructor then hands those slots to the superclass fields and its own LinearLayout fields. The
 * three CommonInfoBinding includes are registered as contained bindings, and invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each pass on to all three. The shared
 * state is the mDirtyFlags bitmask, guarded by synchronized(this). Bit 0x4 triggers the one-time
 * setup of titles, icons and flags, while bits 0x1 and 0x2 come from change callbacks on listener
 * slots 0 and 1.
 */
package com.calvilix.dream.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.calvilix.common.R;
import com.calvilix.common.databinding.CommonInfoBinding;
import com.calvilix.dream.BR;

public class FragmentDreamAddSecondBindingImpl extends FragmentDreamAddSecondBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The size 10 must equal the count passed to mapBindings. Slots 0–3 are the root and three
        // nested LinearLayouts, 4–6 the includes, and 7–9 the views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // The include inside slot 1 (secondLayout) is stored at index 4, which the constructor
        // passes on as timeInfo.
        sIncludes.setIncludes(1, 
            new String[] {"common_info"},
            new int[] {4},
            new int[] {R.layout.common_info});
        // The include inside slot 2 (thirdLayout) lands at index 5 and becomes progressInfo.
        sIncludes.setIncludes(2, 
            new String[] {"common_info"},
            new int[] {5},
            new int[] {R.layout.common_info});
        // The include inside slot 3 (fourthLayout) lands at index 6 and becomes the private
        // recommendInfo.
        sIncludes.setIncludes(3, 
            new String[] {"common_info"},
            new int[] {6},
            new int[] {R.layout.common_info});
        // seek_bar goes to slot 7, recommend to slot 8 (cast to EditText and exposed as
        // recommendInput), and text_length to slot 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.calvilix.dream.R.id.seek_bar, 7);
        sViewsWithIds.put(com.calvilix.dream.R.id.recommend, 8);
        sViewsWithIds.put(com.calvilix.dream.R.id.text_length, 9);
    }
    // views
    @NonNull
    private final LinearLayout firstLayout;
    @NonNull
    private final LinearLayout secondLayout;
    @NonNull
    private final LinearLayout thirdLayout;
    @NonNull
    private final LinearLayout fourthLayout;
    /**
     * Third include, held privately, unlike timeInfo and progressInfo, which the superclass
     * exposes.
     */
    @Nullable
    private final CommonInfoBinding recommendInfo;

    public FragmentDreamAddSecondBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's tree once and returns the filled array, which the private
        // constructor reads by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentDreamAddSecondBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 reserves listener slots 0 and 1, the two cases onFieldChange
        // dispatches on.
        super(bindingComponent, root, 2
            , (android.widget.EditText) bindings[8]
            , (com.warkiz.widget.IndicatorSeekBar) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (com.calvilix.common.databinding.CommonInfoBinding) bindings[4]
            , (com.calvilix.common.databinding.CommonInfoBinding) bindings[5]
            );
        this.firstLayout = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag removes the marker mapBindings used to locate this view.
        this.firstLayout.setTag(null);
        this.secondLayout = (android.widget.LinearLayout) bindings[1];
        this.secondLayout.setTag(null);
        this.thirdLayout = (android.widget.LinearLayout) bindings[2];
        this.thirdLayout.setTag(null);
        this.fourthLayout = (android.widget.LinearLayout) bindings[3];
        this.fourthLayout.setTag(null);
        this.recommendInfo = (com.calvilix.common.databinding.CommonInfoBinding) bindings[6];
        // Each include is registered as contained, so its rebind requests run through this
        // binding's pass.
        setContainedBinding(this.recommendInfo);
        setContainedBinding(this.timeInfo);
        setContainedBinding(this.progressInfo);
        // Storing this binding on the root lets a later bind on the same view return this
        // instance.
        setRootTag(root);
        // The first invalidation schedules a pass that carries bit 0x4, so the static setup in
        // executeBindings runs once the views exist.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing replaces the all-ones initial value and any pending
                // 0x1 or 0x2 bits with 0x4 alone.
                mDirtyFlags = 0x4L;
        }
        // The includes keep their own dirty state, so each is invalidated separately.
        timeInfo.invalidateAll();
        progressInfo.invalidateAll();
        recommendInfo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A pending change anywhere counts. The method checks its own mask first, then the
            // three includes in order, and returns on the first hit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (timeInfo.hasPendingBindings()) {
            return true;
        }
        if (progressInfo.hasPendingBindings()) {
            return true;
        }
        if (recommendInfo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 sets bit 0x1 and slot 1 sets bit 0x2. Any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeFirstInfo((com.calvilix.common.databinding.CommonInfoBinding) object, fieldId);
            case 1 :
                return onChangeSecondInfo((com.calvilix.common.databinding.CommonInfoBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFirstInfo(CommonInfoBinding FirstInfo, int fieldId) {
        // Only a BR._all notification marks this binding dirty. A change to a single field id
        // returns false and leaves the mask alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSecondInfo(CommonInfoBinding SecondInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Each include receives the same owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        timeInfo.setLifecycleOwner(lifecycleOwner);
        progressInfo.setLifecycleOwner(lifecycleOwner);
        recommendInfo.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is read and cleared in one locked step. A change that arrives during the
            // pass therefore sets fresh bits for a later pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only bit 0x4 drives the setters. A pass where dirtyFlags is 0x1 gives 0x1 & 0x4 == 0, so
        // it skips them and only runs the include passes below.
        if ((dirtyFlags & 0x4L) != 0) {
            // Strings and drawables are resolved through the root's resources and context each
            // time this block runs.
            this.recommendInfo.setTitle(getRoot().getResources().getString(com.calvilix.dream.R.string.dream_recommend_title));
            this.recommendInfo.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), com.calvilix.dream.R.drawable.dream_add_1));
            this.recommendInfo.setShowRedDot(true);
            this.recommendInfo.setShowDivider(true);
            this.recommendInfo.setShowInfo(true);
            this.timeInfo.setTitle(getRoot().getResources().getString(com.calvilix.dream.R.string.dream_time));
            this.timeInfo.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), com.calvilix.dream.R.drawable.dream_add_1));
            this.progressInfo.setTitle(getRoot().getResources().getString(com.calvilix.dream.R.string.dream_progress_title));
            this.progressInfo.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), com.calvilix.dream.R.drawable.dream_add_1));
            this.progressInfo.setShowRedDot(true);
            this.progressInfo.setShowSwitch(true);
            this.progressInfo.setSubtitle(getRoot().getResources().getString(com.calvilix.dream.R.string.progress_0));
        }
        // The includes run after the setters above, so the values just set are applied in the same
        // pass, in the order timeInfo, progressInfo, recommendInfo.
        executeBindingsOn(timeInfo);
        executeBindingsOn(progressInfo);
        executeBindingsOn(recommendInfo);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
