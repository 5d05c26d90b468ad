/*
 * Backs the dream-add screen: on construction it locates the root LinearLayout, the included title
 * binding and the pager, then marks a full rebind. The rebind configures the title statically:
 * when flag 0x2 is set, executeBindings sets the title text, a "next" right-hand text, shows the
 * right and back controls and applies a transparent background from resources. After that it runs
 * the title's own pending bindings every time. mDirtyFlags holds the pending state and is only
 * touched inside synchronized(this). Bit 0x1 records changes reported by the title binding, and
 * bit 0x2 records a full rebind.
 */
package com.calvilix.dream.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calvilix.common.R;
import com.calvilix.dream.BR;

/**
 * 梦境添加
 * 
*/
public class ActivityDreamAddBindingImpl extends ActivityDreamAddBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The size 3 matches the binding slots: the root at 0, the included title at 1 and
        // view_pager at 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // Inside the root (slot 0), the include named common_title is bound into slot 1 using the
        // common module's common_title layout.
        sIncludes.setIncludes(0, 
            new String[] {"common_title"},
            new int[] {1},
            new int[] {R.layout.common_title});
        sViewsWithIds = new SparseIntArray();
        // view_pager has an id but no expressions, so it is found by id and stored in slot 2.
        sViewsWithIds.put(com.calvilix.dream.R.id.view_pager, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityDreamAddBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityDreamAddBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field: the included title, watched as local field id 0.
        super(bindingComponent, root, 1
            , (com.calvilix.common.databinding.CommonTitleBinding) bindings[1]
            , (com.calvilix.lib.view.CommonViewPager) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers commonTitle as a child so its changes come back through onFieldChange with
        // localFieldId 0.
        setContainedBinding(this.commonTitle);
        setRootTag(root);
        // Sets bit 0x2 so the first executeBindings applies the title setup.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 is replaced; 0x2 already forces the
                // full setup.
                mDirtyFlags = 0x2L;
        }
        // Also invalidates the nested title so its own bindings are rerun by executeBindingsOn.
        commonTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the title counts as pending here, even when this binding's own flags are
        // zero.
        if (commonTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner down so the title binding observes with the same lifecycle.
        commonTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables: nothing is stored, and any variableId returns true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCommonTitle((com.calvilix.common.databinding.CommonTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCommonTitle(com.calvilix.common.databinding.CommonTitleBinding CommonTitle, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1; any other field id returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else {
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the flags under the lock, so flags set while binding runs stay for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // For example, after construction the flags are 0x2 and the title setup runs; when only
        // the title reported a change (0x1), the setup is skipped.
        if ((dirtyFlags & 0x2L) != 0) {
            this.commonTitle.setTitle(getRoot().getResources().getString(com.calvilix.dream.R.string.dream_add_title));
            this.commonTitle.setRightText(getRoot().getResources().getString(R.string.next));
            this.commonTitle.setShowRight(true);
            this.commonTitle.setBackgroundColor(getColorFromResource(getRoot(), R.color.trans));
            this.commonTitle.setShowBack(true);
        }
        // Runs on every pass, whatever the flags.
        executeBindingsOn(commonTitle);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): commonTitle
        flag 1 (0x2L): null
    flag mapping end*/
}
