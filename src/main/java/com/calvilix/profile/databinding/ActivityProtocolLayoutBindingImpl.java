/*
 * Binds a content string to the protocol screen by writing it as the text of the included title
 * bar. The WebView is only located and handed to the base class for callers to use. setContent
 * sets bit 0x1 and requests a rebind. executeBindings then clears the flags, shows the back arrow
 * on a full refresh (bit 0x2), sets the title whenever either bit is set, and runs the title
 * binding.
 */
package com.calvilix.profile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.calvilix.common.R;
import com.calvilix.common.databinding.CommonTitleBinding;
import com.calvilix.profile.BR;

public class ActivityProtocolLayoutBindingImpl extends ActivityProtocolLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The array has three slots: the root in slot 0, the title include (under view index 0) in
        // slot 1, and the webview, found by id, in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"common_title"},
            new int[] {1},
            new int[] {R.layout.common_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.calvilix.profile.R.id.webview, 2);
    }
    // views
    @Nullable
    private final CommonTitleBinding mboundView0;
    @NonNull
    private final LinearLayout mboundView1;

    public ActivityProtocolLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityProtocolLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields are passed, so the base has no field ids to report to
        // onFieldChange.
        super(bindingComponent, root, 0
            , (WebView) bindings[2]
            );
        this.mboundView0 = (CommonTitleBinding) bindings[1];
        setContainedBinding(this.mboundView0);
        this.mboundView1 = (LinearLayout) bindings[0];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Sets bit 0x2, so the first pass shows the back arrow and writes the title, which is null
        // until content is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.content is accepted, and any other id returns false.
        if (BR.content == variableId) {
            setContent((String) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setContent(@Nullable String Content) {
        // A null value is stored as well, and it clears the title on the next pass.
        this.mContent = Content;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.content);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * No fields are observed, so this always returns false.
     */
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
        String content = mContent;

        // The back arrow is set only on a full refresh.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView0.setShowBack(true);
        }
        // The mask 0x3 covers a content change or a full refresh. For example, setContent("Terms")
        // sets 0x1, and the next pass writes "Terms" as the title.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView0.setTitle(content);
        }
        // Runs the title binding's pending work so the new title appears in this pass.
        executeBindingsOn(mboundView0);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): content
        flag 1 (0x2L): null
    flag mapping end*/
}
