/*
 * Binds a DreamMarker and a Dream into the marker screen. The dream's title goes to the included
 * title bar, and the marker's progress text and value go to the included info row. Each setter ORs
 * its own dirty bit and asks for a rebind. executeBindings takes and clears the bits, updates only
 * the parts those bits cover, then flushes both included bindings. Bit 0x10 marks a full pass that
 * also sets fixed values such as the icon, the switch and the title bar buttons.
 */
package com.calvilix.dream.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvilix.common.R;
import com.calvilix.dream.BR;

public class ActivityDreamMarkerBindingImpl extends ActivityDreamMarkerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are nine slots. Slot 1 includes common_title as slot 3 and slot 2 includes
        // common_info as slot 4; id-only views take slots 5 to 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, 
            new String[] {"common_title"},
            new int[] {3},
            new int[] {R.layout.common_title});
        sIncludes.setIncludes(2, 
            new String[] {"common_info"},
            new int[] {4},
            new int[] {R.layout.common_info});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.calvilix.dream.R.id.seek_bar, 5);
        sViewsWithIds.put(com.calvilix.dream.R.id.content, 6);
        sViewsWithIds.put(com.calvilix.dream.R.id.text_length, 7);
        sViewsWithIds.put(com.calvilix.dream.R.id.recycler_view, 8);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;

    public ActivityDreamMarkerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityDreamMarkerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 2: id 0 is commonInfo and id 1 is commonTitle, as dispatched in
        // onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.EditText) bindings[6]
            , (com.calvilix.lib.view.CommonRecyclerView) bindings[8]
            , (com.warkiz.widget.IndicatorSeekBar) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (com.calvilix.common.databinding.CommonInfoBinding) bindings[4]
            , (com.calvilix.common.databinding.CommonTitleBinding) bindings[3]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        setContainedBinding(this.commonInfo);
        setContainedBinding(this.commonTitle);
        setRootTag(root);
        // invalidateAll replaces the starting -1 flags with bit 0x10. Both executeBindings masks,
        // 0x14 and 0x18, include that bit, so the first pass fills every part.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        commonTitle.invalidateAll();
        commonInfo.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true when this binding or either included binding has work waiting; its own flags
     * are read under the shared lock.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (commonTitle.hasPendingBindings()) {
            return true;
        }
        if (commonInfo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Accepts BR.dreamMarker and BR.dream and returns false for any other id. A value of the wrong
     * type fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.dreamMarker == variableId) {
            setDreamMarker((com.calvilix.common.db.DreamMarker) variable);
        }
        else if (BR.dream == variableId) {
            setDream((com.calvilix.common.db.Dream) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Marks 0x4, which only the progress parts (mask 0x14) react to.
     */
    @Override
    public void setDreamMarker(@Nullable com.calvilix.common.db.DreamMarker DreamMarker) {
        this.mDreamMarker = DreamMarker;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.dreamMarker);
        super.requestRebind();
    }
    /**
     * Marks 0x8, which only the title (mask 0x18) reacts to.
     */
    @Override
    public void setDream(@Nullable com.calvilix.common.db.Dream Dream) {
        this.mDream = Dream;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.dream);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        commonTitle.setLifecycleOwner(lifecycleOwner);
        commonInfo.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCommonInfo((com.calvilix.common.databinding.CommonInfoBinding) object, fieldId);
            case 1 :
                return onChangeCommonTitle((com.calvilix.common.databinding.CommonTitleBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) marks a bit here: 0x1 for commonInfo, and 0x2 in the
     * title bar handler below.
     */
    private boolean onChangeCommonInfo(com.calvilix.common.databinding.CommonInfoBinding CommonInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCommonTitle(com.calvilix.common.databinding.CommonTitleBinding CommonTitle, int fieldId) {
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
        com.calvilix.common.db.DreamMarker dreamMarker = mDreamMarker;
        java.lang.String dreamMarkerProgressProgressString = null;
        int dreamMarkerProgress = 0;
        com.calvilix.common.db.Dream dream = mDream;
        java.lang.String dreamTitle = null;
        java.lang.String dreamMarkerProgressStr = null;

        // The progress texts are rebuilt on a marker change or a full pass. With a null marker,
        // progressStr stays null and progress stays 0, so the subtitle still reads "0" followed by
        // the progress string resource. Example: a progress of 45 gives "45" with that resource
        // text appended.
        if ((dirtyFlags & 0x14L) != 0) {

            if (dreamMarker != null) {
                // read dreamMarker.progressStr
                dreamMarkerProgressStr = dreamMarker.getProgressStr();
                // read dreamMarker.progress
                dreamMarkerProgress = dreamMarker.getProgress();
            }
            // read String.valueOf(dreamMarker.progress) + @string/progress
            dreamMarkerProgressProgressString = String.valueOf(dreamMarkerProgress) + getRoot().getResources().getString(com.calvilix.dream.R.string.progress);
        }
        // With a null dream the title stays null and the title bar's title is cleared.
        if ((dirtyFlags & 0x18L) != 0) {

            if (dream != null) {
                // read dream.title
                dreamTitle = dream.getTitle();
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.commonTitle.setTitle(dreamTitle);
        }
        // Fixed values are set only on the full pass. The icon is dream_add_1, resolved against
        // the root context, and the red dot and switch are shown. The title bar gets the
        // R.color.trans background, back and right buttons, and right text from R.string.complete.
        if ((dirtyFlags & 0x10L) != 0) {
            this.commonInfo.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), com.calvilix.dream.R.drawable.dream_add_1));
            this.commonInfo.setShowRedDot(true);
            this.commonInfo.setShowSwitch(true);
            this.commonTitle.setBackgroundColor(getColorFromResource(getRoot(), R.color.trans));
            this.commonTitle.setRightText(getRoot().getResources().getString(R.string.complete));
            this.commonTitle.setShowBack(true);
            this.commonTitle.setShowRight(true);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.commonInfo.setSubtitle(dreamMarkerProgressProgressString);
            this.commonInfo.setTitle(dreamMarkerProgressStr);
        }
        // The included bindings are flushed after their setters, so the title, subtitle and fixed
        // values land in the same pass.
        executeBindingsOn(commonTitle);
        executeBindingsOn(commonInfo);
    }
    // dirty flags: 0x1 commonInfo, 0x2 commonTitle, 0x4 dreamMarker, 0x8 dream, 0x10 initial binding
    private  long mDirtyFlags = -1L;
}
