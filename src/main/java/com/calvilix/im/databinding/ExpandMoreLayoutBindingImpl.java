/*
 * Binds the expand-more layout to an ExpandVM so that tapping either of two frames asks the model
 * to select the first or second type. The constructor maps the inflated views into a five-slot
 * array and clears their binding tags. It then builds two OnClickCallback listeners with source
 * ids 1 and 2, and the first executeBindings pass, requested by invalidateAll, attaches them to
 * the frames. Later model changes only mark a dirty bit, because each click looks up the current
 * model when it fires instead of keeping one from bind time.
 */
package com.calvilix.im.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvilix.im.BR;
import com.calvilix.im.R;
import com.calvilix.im.generated.callback.OnClickCallback;
import com.calvilix.im.viewmodel.ExpandVM;

/**
 * Binding for the expand-more layout. It is also the listener behind its own OnClickCallback
 * objects, which route clicks back to _internalCallbackOnClick by source id.
 */
public class ExpandMoreLayoutBindingImpl extends ExpandMoreLayoutBinding implements com.calvilix.im.generated.callback.OnClickCallback.ClickListener {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * Maps ids of views that carry no binding expressions to their slots in the array built by
     * mapBindings: invite goes to slot 3 and zxh to slot 4, and the constructor passes both to the
     * superclass as its two TextViews.
     */
    private static final SparseIntArray viewIdIndexMap;

    static {
        viewIdIndexMap = new SparseIntArray();
        viewIdIndexMap.put(R.id.invite, 3);
        viewIdIndexMap.put(R.id.zxh, 4);
    }

    @NonNull
    private final LinearLayout linearRoot;
    @NonNull
    private final FrameLayout firstFrame;
    @NonNull
    private final FrameLayout secondFrame;
    private final View.OnClickListener clickListenerTwo;
    private final View.OnClickListener clickListenerOne;

    /**
     * Dirty bits: 0x1 means the view model was replaced or raised a state change, and 0x2 means a
     * full rebind is due. The field starts at -1 with every bit set, and invalidateAll in the
     * constructor narrows it to 0x2.
     */
    private long dirtyFlags = -1L;

    public ExpandMoreLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree into an array of 5 entries: slots 0 to 2 are the
        // root and the two clickable frames, and slots 3 and 4 come from viewIdIndexMap.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewIdIndexMap));
    }

    private ExpandMoreLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; slot 0 is the view model registered in
        // setViewModel.
        super(bindingComponent, root, 1
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            );
        this.linearRoot = (LinearLayout) bindings[0];
        // Clearing the tag removes the marker mapBindings used to find this view, so the tag is
        // free for other code.
        this.linearRoot.setTag(null);
        this.firstFrame = (FrameLayout) bindings[1];
        this.firstFrame.setTag(null);
        this.secondFrame = (FrameLayout) bindings[2];
        this.secondFrame.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListenerTwo = new com.calvilix.im.generated.callback.OnClickCallback(this, 2);
        this.clickListenerOne = new com.calvilix.im.generated.callback.OnClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns instead of ORing, so a pending 0x1 is dropped in favour of the
                // full-rebind bit.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, 0x1 or 0x2, counts as a pending rebind.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id returns false, telling the caller the
        // variable does not belong to this layout. A value for that id that is not an ExpandVM
        // makes the cast throw.
        if (BR.viewModel == variableId) {
            setViewModel((ExpandVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ExpandVM ViewModel) {
        // Moves the observer in local field slot 0 from the previous model to this one, or only
        // removes it when null, so state changes of the new model reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // executeBindings never reads 0x1. Clicks still reach the new model because _internalCallbackOnClick
            // reads this.mViewModel at click time.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observed field, registered in setViewModel.
                return onVmChanged((ExpandVM) object, fieldId);
        }
        return false;
    }
    private boolean onVmChanged(ExpandVM ViewModel, int fieldId) {
        // Only a change of the model's state property marks the binding dirty and returns true,
        // which lets the library schedule a rebind. Any other property id is ignored.
        if (fieldId == BR.state) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the flags under the lock means a change that arrives during this
        // pass sets fresh bits and leads to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Listeners are attached only on a full rebind. They never need replacing, because each
        // one holds this binding and not a model.
        if ((dirtyFlags & 0x2L) != 0) {
            this.firstFrame.setOnClickListener(clickListenerOne);
            this.secondFrame.setOnClickListener(clickListenerTwo);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                ExpandVM viewModel = this.mViewModel;
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                // A click before setViewModel, or after the model was set to null, does nothing.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.selectFirstType();
                }
                break;
            }
            case 2: {
                ExpandVM viewModel = this.mViewModel;
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                // Source id 2 comes from the listener on secondFrame.
                if (viewModelJavaLangObjectNull) {
                    viewModel.selectSecondType();
                }
                break;
            }
        }
    }
}
