/*
 * Maps the fragment_login_info view tree into FragmentLoginInfoBinding and keeps the portrait
 * image and the included title in step with the view model. mDirtyFlags records why a rebind is
 * needed: 0x1 when the included title binding reports a whole-object change, 0x2 when setViewModel
 * runs, and 0x4 on invalidateAll. executeBindings snapshots and clears those bits under the lock.
 * It reloads the portrait for 0x2 or 0x4, applies the fixed title setup for 0x4, and then runs the
 * title binding's own pending work. The constructor ends with invalidateAll, so the first pass
 * after construction applies the title setup.
 */
package com.calvilix.profile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.calvilix.profile.BR;

public class FragmentLoginInfoBindingImpl extends FragmentLoginInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ten slots: 0 the root, 1 the portrait image, 2 the included common_title binding, and 3
        // to 9 the id-mapped views listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // The view in slot 0 contains the common_title include, and its binding is placed in slot
        // 2.
        sIncludes.setIncludes(0, 
            new String[] {"common_title"},
            new int[] {2},
            new int[] {com.calvilix.common.R.layout.common_title});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.calvilix.profile.R.id.upload_portrait, 3);
        sViewsWithIds.put(com.calvilix.profile.R.id.nickname_edit, 4);
        sViewsWithIds.put(com.calvilix.profile.R.id.nickName, 5);
        sViewsWithIds.put(com.calvilix.profile.R.id.sex, 6);
        sViewsWithIds.put(com.calvilix.profile.R.id.male, 7);
        sViewsWithIds.put(com.calvilix.profile.R.id.female, 8);
        sViewsWithIds.put(com.calvilix.profile.R.id.submit, 9);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentLoginInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentLoginInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 1 because the included title binding is the single observed field,
        // local id 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.RadioButton) bindings[8]
            , (com.calvilix.lib.view.CommonImageView) bindings[1]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.EditText) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.RadioGroup) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (com.calvilix.common.databinding.CommonTitleBinding) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            );
        // Slots 0 and 1 are not listed in sViewsWithIds; once they are cast, their view tags are
        // cleared.
        this.portraitImage.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the included title binding to this one as its container.
        setContainedBinding(this.titleBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment discards earlier bits and leaves only the full-refresh bit 0x4.
                // The included binding is invalidated too, so its views are rebuilt in the same
                // pass.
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
        // Pending work in the included title binding counts as pending here, even when this
        // binding's own flags are clear.
        if (titleBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is recognised, and any other id returns false with no change. A
        // non-null value that is not a LoginViewModel throws ClassCastException at the cast.
        if (BR.viewModel == variableId) {
            setViewModel((com.calvilix.profile.viewmodel.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.calvilix.profile.viewmodel.LoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The OR keeps bits already pending. Right after construction the flags are 0x4, so
            // this makes them 0x6, and the next pass both reloads the portrait and applies the
            // title setup.
            mDirtyFlags |= 0x2L;
        }
        // Listeners on this binding learn that viewModel changed before the rebind is queued.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding receives the same owner, so it follows the same lifecycle as this
        // one.
        titleBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the included title binding; any other id reports no change.
                return onTitleChanged((com.calvilix.common.databinding.CommonTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onTitleChanged(com.calvilix.common.databinding.CommonTitleBinding TitleBinding, int fieldId) {
        // Only a whole-object change (BR._all) counts, and other field ids return false. The 0x1
        // bit lies outside the 0x6 and 0x4 masks in executeBindings, so the pass it causes acts
        // through executeBindingsOn only.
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
        java.lang.String viewModelLocalPortraitPath = null;
        // Copying and zeroing together under the lock means a setViewModel during the pass sets
        // fresh bits and queues another rebind rather than being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once into a local, so both blocks below see the same instance.
        com.calvilix.profile.viewmodel.LoginViewModel viewModel = mViewModel;

        // 0x6 is 0x2 | 0x4: the picked file is reread after setViewModel or a full refresh. A null
        // view model leaves the path null.
        if ((dirtyFlags & 0x6L) != 0) {
                if (viewModel != null) {
                    viewModelLocalPortraitPath = viewModel.getLocalPortraitPath();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The path goes to ImageLoader2 with the portrait view; it is null when no view model
            // is set.
            com.calvilix.lib.image.ImageLoader2.loadImage(this.portraitImage, null, viewModelLocalPortraitPath, 0, 0.0f, null);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // These values come only from resources and constants, so they are applied on the
            // full-refresh bit 0x4 and not when the view model changes.
            this.titleBinding.setTitle(getRoot().getResources().getString(com.calvilix.profile.R.string.profile_add_info));
            this.titleBinding.setShowBack(java.lang.Boolean.TRUE);
            this.titleBinding.setBackgroundColor(ViewDataBinding.getColorFromResource(getRoot(), com.calvilix.common.R.color.trans));
        }
        // Runs the included binding's pending bindings after its title, back flag and background
        // were set above.
        executeBindingsOn(titleBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
