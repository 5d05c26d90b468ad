/*
 * Shows the unnamed view in slot 1 only while count is above zero, and maps the other slots to the
 * public tab views. setCount sets bit 0x1 and invalidateAll sets 0x2; executeBindings recomputes
 * the visibility when either bit is set. The flags are copied and cleared under the lock before
 * any view is touched. setVariable accepts only BR.count.
 */
package com.calvilix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvilix.BR;
import com.calvilix.R;

public class WidgetButtomTabBindingImpl extends WidgetButtomTabBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rb_radio, 2);
        sViewsWithIds.put(R.id.rb_radio_home, 3);
        sViewsWithIds.put(R.id.rb_radio_space, 4);
        sViewsWithIds.put(R.id.rb_radio_square, 5);
        sViewsWithIds.put(R.id.rb_radio_chat, 6);
        sViewsWithIds.put(R.id.chat_mask, 7);
        // Seven ids fill slots 2 to 8; slot 0 is the root FrameLayout and slot 1 is the view whose
        // visibility follows count.
        sViewsWithIds.put(R.id.add, 8);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.view.View mboundView1;
    private long mDirtyFlags = -1L;

    public WidgetButtomTabBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots in total: the root, the count view and the seven views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private WidgetButtomTabBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass order differs from the slot order, so for example addButton comes from
        // slot 8 and radioGroup from slot 2.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[8]
            , (com.calvilix.lib.view.TabRadioButton) bindings[7]
            , (android.widget.RadioGroup) bindings[2]
            , (com.calvilix.lib.view.TabRadioButton) bindings[6]
            , (com.calvilix.lib.view.TabRadioButton) bindings[3]
            , (com.calvilix.lib.view.TabRadioButton) bindings[4]
            , (com.calvilix.lib.view.TabRadioButton) bindings[5]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full pass, which recomputes the visibility even when count never
                // changed.
                mDirtyFlags = 0x2L;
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
        // Only BR.count is accepted; other ids return false, and a value that is not an Integer
        // throws ClassCastException.
        if (BR.count == variableId) {
            setCount((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCount(@Nullable java.lang.Integer Count) {
        this.count = Count;
        synchronized(this) {
            // 0x1 marks a new count so the next pass rewrites the count view's visibility.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that BR.count changed, before the rebind is scheduled.
        notifyPropertyChanged(BR.count);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so the whole pass uses one value even if setCount runs meanwhile.
        java.lang.Integer count = this.count;
        boolean countGreaterThanZero = false;
        int countBadgeVISIBLEVisibleGONE = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                // read Count > 0
                countGreaterThanZero = (androidx.databinding.ViewDataBinding.safeUnbox(count) > 0);
            if((dirtyFlags & 0x3L) != 0) {
                if(countGreaterThanZero) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read Count > 0 ? View.VISIBLE : View.GONE
                countBadgeVISIBLEVisibleGONE = ((countGreaterThanZero) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Written only when 0x1 or 0x2 was set, so a pass without either leaves the view as it
            // was.
            this.mboundView1.setVisibility(countBadgeVISIBLEVisibleGONE);
        }
    }
}
