/*
 * Wires the settings layout to a Dream. At construction it locates views by id and the four
 * included layouts (one title bar and three info rows), registers the included bindings as
 * children and marks everything dirty. Setting a Dream or invalidating sets bits in mDirtyFlags
 * and requests a rebind. executeBindings then takes and clears the flags, pushes the dream title
 * into the title bar, applies the fixed row labels and title-bar setup on a full invalidation, and
 * runs the child bindings. Lifecycle owners and pending-binding checks are forwarded to every
 * child.
 */
package com.calvilix.dream.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.calvilix.dream.R;
import com.calvilix.dream.BR;

public class ActivityDreamSettingBindingImpl extends ActivityDreamSettingBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Thirteen slots: the root at 0, four container layouts at 1 to 4, their included bindings
        // at 5 to 8, and the id-mapped views at 9 to 12.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        // Container slot 1 holds the common_title include; its binding goes in slot 5 and is
        // passed up as titleBinding.
        sIncludes.setIncludes(1, 
            new String[] {"common_title"},
            new int[] {5},
            new int[] {com.calvilix.common.R.layout.common_title});
        // Containers 2, 3 and 4 each include one common_info row, bound in slots 6, 7 and 8.
        sIncludes.setIncludes(2, 
            new String[] {"common_info"},
            new int[] {6},
            new int[] {com.calvilix.common.R.layout.common_info});
        sIncludes.setIncludes(3, 
            new String[] {"common_info"},
            new int[] {7},
            new int[] {com.calvilix.common.R.layout.common_info});
        sIncludes.setIncludes(4, 
            new String[] {"common_info"},
            new int[] {8},
            new int[] {com.calvilix.common.R.layout.common_info});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.isMain, 9);
        sViewsWithIds.put(R.id.isOpen, 10);
        sViewsWithIds.put(R.id.recommend, 11);
        sViewsWithIds.put(R.id.text_length, 12);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.RelativeLayout mboundView2;
    @Nullable
    private final com.calvilix.common.databinding.CommonInfoBinding mboundView21;
    @NonNull
    private final android.widget.RelativeLayout mboundView3;
    @Nullable
    private final com.calvilix.common.databinding.CommonInfoBinding mboundView31;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @Nullable
    private final com.calvilix.common.databinding.CommonInfoBinding mboundView41;

    public ActivityDreamSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityDreamSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable local field is tracked: the title binding, handled as field 0 in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (com.suke.widget.SwitchButton) bindings[9]
            , (com.suke.widget.SwitchButton) bindings[10]
            , (android.widget.EditText) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (com.calvilix.common.databinding.CommonTitleBinding) bindings[5]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView21 = (com.calvilix.common.databinding.CommonInfoBinding) bindings[6];
        // Each included row binding is registered as a child of this binding, so its pending work
        // runs through the executeBindingsOn calls at the end of executeBindings.
        setContainedBinding(this.mboundView21);
        this.mboundView3 = (android.widget.RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView31 = (com.calvilix.common.databinding.CommonInfoBinding) bindings[7];
        setContainedBinding(this.mboundView31);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView41 = (com.calvilix.common.databinding.CommonInfoBinding) bindings[8];
        setContainedBinding(this.mboundView41);
        setContainedBinding(this.titleBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidate bit and also falls inside mask 0x6, so the title is
                // re-read as well. The children are invalidated too, so their own views refresh.
                mDirtyFlags = 0x4L;
        }
        titleBinding.invalidateAll();
        mboundView21.invalidateAll();
        mboundView31.invalidateAll();
        mboundView41.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any included binding counts as pending here; the title bar is checked
        // first, then the three rows.
        if (titleBinding.hasPendingBindings()) {
            return true;
        }
        if (mboundView21.hasPendingBindings()) {
            return true;
        }
        if (mboundView31.hasPendingBindings()) {
            return true;
        }
        if (mboundView41.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.settingDream is accepted, and its value is cast to Dream, so a different type
        // under that id throws ClassCastException. Any other id returns false.
        if (BR.settingDream == variableId) {
            setDream((com.calvilix.common.db.Dream) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDream(@Nullable com.calvilix.common.db.Dream Dream) {
        this.mDream = Dream;
        synchronized(this) {
            // Bit 0x2 marks the dream as changed; together with the full-invalidate bit it makes
            // up mask 0x6 in executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.settingDream);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded to each included binding so they all observe the same lifecycle.
        titleBinding.setLifecycleOwner(lifecycleOwner);
        mboundView21.setLifecycleOwner(lifecycleOwner);
        mboundView31.setLifecycleOwner(lifecycleOwner);
        mboundView41.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the title binding; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((com.calvilix.common.databinding.CommonTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitle(com.calvilix.common.databinding.CommonTitleBinding Title, int fieldId) {
        // Only a change reported for all fields (BR._all) sets bit 0x1; a single-property change
        // returns false and schedules nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a setter that runs during this
            // pass leaves its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidXAppcompatXwidgetToolbarTitle = null;
        com.calvilix.common.db.Dream dream = mDream;

        // Example: after setDream alone the flags are 0x2. Since 0x2 & 0x6 is nonzero the title is
        // read, but 0x2 & 0x4 is zero, so the row setup below is skipped. A null dream leaves the
        // title null, and that null is still passed to the title bar.
        if ((dirtyFlags & 0x6L) != 0) {

                if (dream != null) {
                    // read dream.title
                    androidXAppcompatXwidgetToolbarTitle = dream.getTitle();
                }
        }
        // Runs only after invalidateAll, which the constructor also calls. The three rows get
        // their labels and red dots, and the recommend row also gets its icon, divider and info.
        // The title bar gets its right-hand text, a back button and a transparent background.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView21.setTitle(getRoot().getResources().getString(R.string.dream_main));
            this.mboundView21.setShowRedDot(true);
            this.mboundView31.setTitle(getRoot().getResources().getString(R.string.dream_open));
            this.mboundView31.setShowRedDot(true);
            this.mboundView41.setTitle(getRoot().getResources().getString(R.string.dream_recommend_title));
            this.mboundView41.setShowRedDot(true);
            this.mboundView41.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.dream_add_1));
            this.mboundView41.setShowDivider(true);
            this.mboundView41.setShowInfo(true);
            this.titleBinding.setRightText(getRoot().getResources().getString(com.calvilix.common.R.string.complete));
            this.titleBinding.setShowRight(true);
            this.titleBinding.setBackgroundColor(getColorFromResource(getRoot(), com.calvilix.common.R.color.trans));
            this.titleBinding.setShowBack(true);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.titleBinding.setTitle(androidXAppcompatXwidgetToolbarTitle);
        }
        // The child bindings run last so the values set above are applied in this same pass; bit
        // 0x1 has no branch of its own and relies on this step.
        executeBindingsOn(titleBinding);
        executeBindingsOn(mboundView21);
        executeBindingsOn(mboundView31);
        executeBindingsOn(mboundView41);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
