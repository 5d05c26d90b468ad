/*
 * Binds expand_layout to an ExpandVM. The visibility of a plain View in the layout follows the
 * Integer held by the model's getState() LiveData, and the View is hidden when that value is 0 or
 * missing. Two observed slots feed the dirty bits: slot 0 for that LiveData (bit 0x1) and slot 1
 * for the model (bit 0x2), while 0x4 marks a full refresh. setViewModel, or a change in either
 * source, sets a bit and schedules executeBindings. That pass re-reads the state, re-registers the
 * LiveData and sets the visibility.
 */
package com.calvilix.im.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calvilix.im.BR;
import com.calvilix.im.R;

public class ExpandLayoutBindingImpl extends ExpandLayoutBinding   {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the container has an id mapping, at slot 2; the root is slot 0 and the bound View
        // slot 1.
        sViewsWithIds.put(R.id.container, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.view.View mboundView1;

    public ExpandLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ExpandLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 reserves the two observed slots used by setViewModel and
        // executeBindings.
        super(bindingComponent, root, 2
            , (android.widget.FrameLayout) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside the 0x7 mask in executeBindings, so a full refresh recomputes
                // the visibility.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.calvilix.im.viewmodel.ExpandVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.calvilix.im.viewmodel.ExpandVM ViewModel) {
        // Moves observation of slot 1 to the new model and drops the previous one; a null model
        // leaves the slot empty.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot numbers match the registrations: 0 from updateLiveDataRegistration and 1
                // from updateRegistration in setViewModel.
                return onIndexChange((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onViewModelChange((com.calvilix.im.viewmodel.ExpandVM) object, fieldId);
        }
        return false;
    }
    private boolean onIndexChange(androidx.lifecycle.MutableLiveData<java.lang.Integer> Index, int fieldId) {
        // Only a whole-object change (BR._all) marks the binding dirty; returning true tells the
        // caller a rebind is needed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onViewModelChange(com.calvilix.im.viewmodel.ExpandVM ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelIndexValue = 0;
        boolean viewModelIndexIsEmpty = false;
        com.calvilix.im.viewmodel.ExpandVM viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelIndex = null;

        // Any of the three bits forces the state to be re-read, since a new model may return a
        // different LiveData.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.state
                    viewModelIndex = viewModel.getState();
                }
                // Re-registers slot 0 on every pass so the observed LiveData is the one the
                // current model returns; with a null model the slot is cleared. LiveData changes
                // reach onIndexChange only while a lifecycle owner is set on this binding.
                updateLiveDataRegistration(0, viewModelIndex);


                if (viewModelIndex != null) {
                    // read safeUnbox(viewModel.index.getValue())
                    viewModelIndexValue = safeUnbox(viewModelIndex.getValue());
                }
                // A state of 0, a null value or a null model all give true here; a value of 3
                // gives false.
                viewModelIndexIsEmpty = viewModelIndexValue == 0;
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelIndexIsEmpty) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Example: state 3 makes the View VISIBLE, while state 0 or no model makes it GONE.
            this.mboundView1.setVisibility(((viewModelIndexIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE)));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
