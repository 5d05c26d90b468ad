/*
 * Concrete binding for fragment_dream_add_complete. A static table describes which slots hold
 * included common_info layouts and which hold id-only switches. mapBindings walks the root into a
 * 13-slot array, and the constructor hands those slots to the base fields and to private holders.
 * The five nested info bindings get constant titles and badge flags, written only when dirty bit
 * 0x4 (full invalidate) is set. Every rebind then forwards to each nested binding. Bits 0x1 and
 * 0x2 record info changes reported by the first two nested bindings.
 */
package com.calvilix.dream.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calvilix.dream.R;
import com.calvilix.common.databinding.CommonInfoBinding;
import com.calvilix.dream.BR;

public class FragmentDreamAddCompleteBindingImpl extends FragmentDreamAddCompleteBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 13 is the bindings array size: slots 0 to 4 are layout containers, 5 to 9 are included
        // bindings and 10 to 12 are the id-only switches.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        // Reads as: inside the view in slot 1, one common_info include is bound into slot 5; the
        // next two calls map slot 2 to 6 and slot 3 to 7.
        sIncludes.setIncludes(1, 
            new String[] {"common_info"},
            new int[] {5},
            new int[] {com.calvilix.common.R.layout.common_info});
        sIncludes.setIncludes(2, 
            new String[] {"common_info"},
            new int[] {6},
            new int[] {com.calvilix.common.R.layout.common_info});
        sIncludes.setIncludes(3, 
            new String[] {"common_info"},
            new int[] {7},
            new int[] {com.calvilix.common.R.layout.common_info});
        // The container in slot 4 holds two includes, in slots 8 and 9, which the constructor
        // passes on as remindPeriodInfo and remindTimeInfo.
        sIncludes.setIncludes(4, 
            new String[] {"common_info", "common_info"},
            new int[] {8, 9},
            new int[] {com.calvilix.common.R.layout.common_info, com.calvilix.common.R.layout.common_info});
        // Views that have ids but no binding expressions; mapBindings stores each at the given
        // slot, here the three switches at 10, 11 and 12.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.isMain, 10);
        sViewsWithIds.put(R.id.isOpen, 11);
        sViewsWithIds.put(R.id.isRedmind, 12);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Field names do not follow slot numbers: mboundView2 holds slot 5, mboundView3 slot 2,
     * mboundView4 slot 6, mboundView5 slot 3 and mInfo slot 7.
     */
    @NonNull
    private final RelativeLayout mboundView1;
    @Nullable
    private final CommonInfoBinding mboundView2;
    @NonNull
    private final RelativeLayout mboundView3;
    @Nullable
    private final CommonInfoBinding mboundView4;
    @NonNull
    private final RelativeLayout mboundView5;
    @Nullable
    private final CommonInfoBinding mInfo;

    public FragmentDreamAddCompleteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentDreamAddCompleteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local field ids are declared, and onFieldChange handles exactly ids 0 and 1.
        super(bindingComponent, root, 2
            , (com.suke.widget.SwitchButton) bindings[10]
            , (com.suke.widget.SwitchButton) bindings[11]
            , (com.suke.widget.SwitchButton) bindings[12]
            , (android.widget.LinearLayout) bindings[4]
            , (com.calvilix.common.databinding.CommonInfoBinding) bindings[8]
            , (com.calvilix.common.databinding.CommonInfoBinding) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag removes the marker that mapBindings used to find this view, so it no
        // longer looks like an unbound view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.calvilix.common.databinding.CommonInfoBinding) bindings[5];
        // Makes this binding the container of the nested one, so the nested binding's rebind
        // requests go through this binding.
        setContainedBinding(this.mboundView2);
        this.mboundView3 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.calvilix.common.databinding.CommonInfoBinding) bindings[6];
        setContainedBinding(this.mboundView4);
        this.mboundView5 = (android.widget.RelativeLayout) bindings[3];
        this.mboundView5.setTag(null);
        this.mInfo = (com.calvilix.common.databinding.CommonInfoBinding) bindings[7];
        setContainedBinding(this.mInfo);
        this.remindContainer.setTag(null);
        setContainedBinding(this.remindPeriodInfo);
        setContainedBinding(this.remindTimeInfo);
        // Stores this binding on the root so later bind or getBinding calls on the same view
        // return it.
        setRootTag(root);
        // Marks everything dirty so the constant titles are written on the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops any pending 0x1 or 0x2 bits; 0x4 alone drives the title
                // writes in executeBindings.
                mDirtyFlags = 0x4L;
        }
        // Each nested binding keeps its own dirty flags, so each is invalidated separately.
        mboundView2.invalidateAll();
        mboundView4.invalidateAll();
        mInfo.invalidateAll();
        remindPeriodInfo.invalidateAll();
        remindTimeInfo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are checked under the lock first, then each nested binding in turn; the
            // first pending one returns true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView2.hasPendingBindings()) {
            return true;
        }
        if (mboundView4.hasPendingBindings()) {
            return true;
        }
        if (mInfo.hasPendingBindings()) {
            return true;
        }
        if (remindPeriodInfo.hasPendingBindings()) {
            return true;
        }
        if (remindTimeInfo.hasPendingBindings()) {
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
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passing the owner down keeps any lifecycle-aware observers in the nested layouts on the
        // same owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView2.setLifecycleOwner(lifecycleOwner);
        mboundView4.setLifecycleOwner(lifecycleOwner);
        mInfo.setLifecycleOwner(lifecycleOwner);
        remindPeriodInfo.setLifecycleOwner(lifecycleOwner);
        remindTimeInfo.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 maps to mboundView2 and id 1 to mboundView4; any other id returns false, so
        // no rebind is scheduled.
        switch (localFieldId) {
            case 0 :
                return onChangeMboundView2(((com.calvilix.common.databinding.CommonInfoBinding) object), fieldId);
            case 1 :
                return onChangeMboundView4(((com.calvilix.common.databinding.CommonInfoBinding) object), fieldId);
        }
        return false;
    }
    private boolean onChangeMboundView2(com.calvilix.common.databinding.CommonInfoBinding MboundView2, int fieldId) {
        // Only a change to the nested binding's info property counts; returning true makes the
        // base class schedule a rebind.
        if (fieldId == BR.info) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMboundView4(com.calvilix.common.databinding.CommonInfoBinding MboundView4, int fieldId) {
        // Same rule as above, recorded in bit 0x2 instead.
        if (fieldId == BR.info) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock, so a change that arrives during binding
        // sets fresh bits for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only a full invalidate rewrites the constants. After construction the flags are 0x4, so
        // titles and badges are written; a later info change in mboundView2 sets only 0x1, which
        // skips this block and just forwards.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView2.setTitle(getRoot().getResources().getString(R.string.dream_main));
            this.mboundView2.setShowRedDot(true);
            this.mboundView2.setShowBadge(true);
            this.mboundView4.setTitle(getRoot().getResources().getString(R.string.dream_open));
            this.mboundView4.setShowRedDot(true);
            this.mboundView4.setShowBadge(true);
            this.mInfo.setTitle(getRoot().getResources().getString(R.string.dream_remind));
            this.mInfo.setShowBadge(true);
            this.remindPeriodInfo.setTitle(getRoot().getResources().getString(R.string.dream_remind_period));
            this.remindTimeInfo.setTitle(getRoot().getResources().getString(R.string.dream_remind_time));
        }
        // Runs each nested binding's pending work now, in the same pass, rather than waiting for
        // its own scheduled frame.
        executeBindingsOn(mboundView2);
        executeBindingsOn(mboundView4);
        executeBindingsOn(mInfo);
        executeBindingsOn(remindPeriodInfo);
        executeBindingsOn(remindTimeInfo);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
