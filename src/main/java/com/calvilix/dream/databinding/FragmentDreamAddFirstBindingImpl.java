/*
 * Concrete binding for fragment_dream_add_first. A static table places one included common_info
 * layout and six id-only views into a 9-slot array built by mapBindings. The constructor
 * distributes those slots to the base fields and private holders, then invalidates. A single dirty
 * bit, 0x1, means full invalidate; when it is set, executeBindings writes a constant title, icon
 * and two flags into the nested info binding. Every pass then forwards to that binding.
 */
package com.calvilix.dream.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calvilix.dream.R;
import com.calvilix.common.databinding.CommonInfoBinding;

public class FragmentDreamAddFirstBindingImpl extends FragmentDreamAddFirstBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots: 0 is the root scroll view, 1 its linear layout, 2 the included info binding and 3
        // to 8 the id-only views.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // Inside the view in slot 1, the common_info include is bound into slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"common_info"},
            new int[] {2},
            new int[] {com.calvilix.common.R.layout.common_info});
        // Each id maps to the slot that the constructor later casts to the matching base field,
        // for example title to slot 6 as an EditText.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler_view, 3);
        sViewsWithIds.put(R.id.select_image, 4);
        sViewsWithIds.put(R.id.cover, 5);
        sViewsWithIds.put(R.id.title, 6);
        sViewsWithIds.put(R.id.title_length, 7);
        sViewsWithIds.put(R.id.tag_add, 8);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @Nullable
    private final CommonInfoBinding mboundView2;

    public FragmentDreamAddFirstBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentDreamAddFirstBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing is observed, which is why onFieldChange can always
        // return false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (com.calvilix.lib.view.CommonRecyclerView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.calvilix.lib.view.TabRadioButton) bindings[8]
            , (android.widget.EditText) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.calvilix.common.databinding.CommonInfoBinding) bindings[2];
        // Makes this binding the container of the nested one, so the nested binding's rebind
        // requests go through this binding.
        setContainedBinding(this.mboundView2);
        // Stores this binding on the root so a later bind on the same view returns it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag; setting it means the constant values are rewritten on
                // the next pass.
                mDirtyFlags = 0x1L;
        }
        // The nested binding keeps separate dirty flags, so it is invalidated on its own.
        mboundView2.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // True if either this binding or its nested info binding still has work to do.
        if (mboundView2.hasPendingBindings()) {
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
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the nested binding on the same lifecycle owner as this one.
        mboundView2.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock, so a new invalidation during the pass is kept for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reached on the first pass after construction and after each invalidateAll; other rebinds
        // only forward to the nested binding.
        if ((dirtyFlags & 0x1L) != 0) {
            this.mboundView2.setTitle(getRoot().getResources().getString(R.string.dream_cover));
            // AppCompatResources resolves the drawable through the root's context, which also
            // handles vector drawables on older platform versions.
            this.mboundView2.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.dream_add_1));
            this.mboundView2.setShowRedDot(true);
            this.mboundView2.setShowInfo(true);
        }
        // Applies the nested binding's pending changes in this same pass.
        executeBindingsOn(mboundView2);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
