/*
 * Fills the recommend-header binding for a layout that holds three copies of the shared
 * common_info section, one each for remind, tag and info. The static tables tell mapBindings which
 * slots hold included bindings and which hold views found by id, and the constructor then
 * registers the three included child bindings. After a full invalidation, executeBindings gives
 * each child a fixed title, the add icon and a red dot. Every pass also flushes the children's own
 * pending work. Lifecycle owner, invalidation and pending-binding checks are forwarded to all
 * three children.
 */
package com.calvilix.dream.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.calvilix.common.R;
import com.calvilix.common.databinding.CommonInfoBinding;

public class FragmentSearchRecommendHeaderBindingImpl extends FragmentSearchRecommendHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The bindings array has twelve slots: 0 is the root, 1 to 3 are the parents of the
        // includes, 4 to 6 are the included common_info bindings, and 7 to 11 are views looked up
        // by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        String[] includeLayouts3 = new String[1];
        includeLayouts3[0] = "common_info";
        int[] includeIds3 = new int[1];
        int[] layoutIds3 = new int[1];
        includeIds3[0] = 4;
        layoutIds3[0] = R.layout.common_info;
        int rel_common_info = R.layout.common_info;
        // Example: slot 1 holds one include whose binding lands in slot 4, so the constructor
        // reads its parent layout from bindings[1] and remindInfo from bindings[4]. Slots 2 and 3
        // map to 5 and 6 in the same way.
        sIncludes.setIncludes(1, includeLayouts3, includeIds3, layoutIds3);
        String[] includeLayouts4 = new String[1];
        includeLayouts4[0] = "common_info";
        int[] includeIds4 = new int[1];
        int[] layoutIds4 = new int[1];
        includeIds4[0] = 5;
        layoutIds4[0] = R.layout.common_info;
        sIncludes.setIncludes(2, includeLayouts4, includeIds4, layoutIds4);
        String[] includeLayouts5 = new String[1];
        includeLayouts5[0] = "common_info";
        int[] includeIds5 = new int[1];
        int[] layoutIds5 = new int[1];
        includeIds5[0] = 6;
        layoutIds5[0] = rel_common_info;
        sIncludes.setIncludes(3, includeLayouts5, includeIds5, layoutIds5);

        // Each id is paired with the slot its view fills; for example the delete view goes to slot
        // 8, which the constructor passes up as deleteButton.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.calvilix.dream.R.id.remind, 7);
        sViewsWithIds.put(com.calvilix.dream.R.id.delete, 8);
        sViewsWithIds.put(com.calvilix.dream.R.id.recycler_remind, 9);
        sViewsWithIds.put(com.calvilix.dream.R.id.recycler_tag, 10);
        sViewsWithIds.put(com.calvilix.dream.R.id.recycler_info, 11);
    }
    @NonNull
    private final LinearLayout containerLayout;
    @NonNull
    private final RelativeLayout remindHeaderLayout;
    @Nullable
    private final CommonInfoBinding remindInfo;
    @NonNull
    private final LinearLayout tagLayout;
    @Nullable
    private final CommonInfoBinding tagInfo;
    @NonNull
    private final LinearLayout infoLayout;
    @Nullable
    private final CommonInfoBinding infoBinding;

    public FragmentSearchRecommendHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills the 12-slot array from the two static tables
        // before the private constructor reads it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentSearchRecommendHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means this binding observes no objects, which matches onFieldChange
        // returning false for every call.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[8]
            , (com.calvilix.lib.view.CommonRecyclerView) bindings[11]
            , (com.calvilix.lib.view.CommonRecyclerView) bindings[9]
            , (com.calvilix.lib.view.CommonRecyclerView) bindings[10]
            , (android.widget.LinearLayout) bindings[7]
            );
        this.containerLayout = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag removes the marker used during mapping, which leaves the view's tag
        // free.
        this.containerLayout.setTag(null);
        this.remindHeaderLayout = (android.widget.RelativeLayout) bindings[1];
        this.remindHeaderLayout.setTag(null);
        this.remindInfo = (com.calvilix.common.databinding.CommonInfoBinding) bindings[4];
        // Registers the included binding as a child of this one.
        setContainedBinding(this.remindInfo);
        this.tagLayout = (android.widget.LinearLayout) bindings[2];
        this.tagLayout.setTag(null);
        this.tagInfo = (com.calvilix.common.databinding.CommonInfoBinding) bindings[5];
        setContainedBinding(this.tagInfo);
        this.infoLayout = (android.widget.LinearLayout) bindings[3];
        this.infoLayout.setTag(null);
        this.infoBinding = (com.calvilix.common.databinding.CommonInfoBinding) bindings[6];
        setContainedBinding(this.infoBinding);
        // Attaches this binding to the root view so it can be found from that view later.
        setRootTag(root);
        // Must stay last: invalidateAll calls into all three included bindings, and those fields
        // are only assigned just above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag this binding uses; it means the fixed titles and icons
                // must be applied again. Assigning rather than OR-ing replaces the all-ones start
                // value.
                mDirtyFlags = 0x1L;
        }
        // Children are invalidated too, so a full refresh also reaches the views inside each
        // include.
        remindInfo.invalidateAll();
        tagInfo.invalidateAll();
        infoBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A pending state in this binding or in any child counts; the children are checked in
            // order and the first hit returns true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (remindInfo.hasPendingBindings()) {
            return true;
        }
        if (tagInfo.hasPendingBindings()) {
            return true;
        }
        if (infoBinding.hasPendingBindings()) {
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
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The same owner is passed to each included binding, so all three follow the lifecycle of
        // this header.
        remindInfo.setLifecycleOwner(lifecycleOwner);
        tagInfo.setLifecycleOwner(lifecycleOwner);
        infoBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared under the lock, so a bit set by another thread during
        // this pass stays set and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs only after invalidateAll: it sets each child's title string, the same add drawable
        // and a visible red dot. Strings and drawables are fetched through the root view, so they
        // follow its resources and context.
        if ((dirtyFlags & 0x1L) != 0) {
            this.remindInfo.setTitle(this.getRoot().getResources().getString(com.calvilix.dream.R.string.search_remind));
            this.remindInfo.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(this.getRoot().getContext(), com.calvilix.dream.R.drawable.dream_add_1));
            this.remindInfo.setShowRedDot(true);
            this.tagInfo.setTitle(this.getRoot().getResources().getString(com.calvilix.dream.R.string.search_tag));
            this.tagInfo.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(this.getRoot().getContext(), com.calvilix.dream.R.drawable.dream_add_1));
            this.tagInfo.setShowRedDot(true);
            this.infoBinding.setTitle(this.getRoot().getResources().getString(com.calvilix.dream.R.string.search_info));
            this.infoBinding.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(this.getRoot().getContext(), com.calvilix.dream.R.drawable.dream_add_1));
            this.infoBinding.setShowRedDot(true);
        }
        // Each child runs its pending bindings in this same pass, including the titles just set,
        // whether or not bit 0x1 was set.
        androidx.databinding.ViewDataBinding.executeBindingsOn(remindInfo);
        androidx.databinding.ViewDataBinding.executeBindingsOn(tagInfo);
        androidx.databinding.ViewDataBinding.executeBindingsOn(infoBinding);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
