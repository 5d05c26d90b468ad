/*
 * Binds the phone login screen layout by mapping the inflated view tree into typed fields,
 * tracking what needs refreshing in a dirty-flag bitmask and applying it in executeBindings.
 * Setting the checked variable marks bit 0x2 and schedules a rebind, which swaps the start
 * drawable of loginTitle. The first full pass (bit 0x4) wires the two click listeners and
 * configures the included title bar. Clicks come back through _internalCallbackOnClick, which asks
 * ProfileRouter to open a protocol page with code 1 or 2. The included title binding is
 * invalidated, checked for pending work, given the lifecycle owner and rebound together with this
 * one.
 */
package com.calvilix.profile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calvilix.common.R;
import com.calvilix.common.router.ProfileRouter;
import com.calvilix.profile.BR;

public class FragmentLoginPhoneBindingImpl extends FragmentLoginPhoneBinding implements com.calvilix.profile.generated.callback.ClickCallback.ClickListener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Ten binding slots, indices 0 to 9; slot 0, the root layout, includes the common_title
        // layout, whose binding lands in slot 4.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, new String[]{"common_title"}, new int[]{4}, new int[]{com.calvilix.common.R.layout.common_title});
        sViewsWithIds = new android.util.SparseIntArray();
        // Views found by id fill slots 5 to 9; slots 1 to 3 are the tagged views read by index in
        // the constructor.
        sViewsWithIds.put(com.calvilix.profile.R.id.phone_input, 5);
        sViewsWithIds.put(com.calvilix.profile.R.id.phone_vcode, 6);
        sViewsWithIds.put(com.calvilix.profile.R.id.count_down, 7);
        sViewsWithIds.put(com.calvilix.profile.R.id.login, 8);
        sViewsWithIds.put(com.calvilix.profile.R.id.remind, 9);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView loginModeText;
    @NonNull
    private final android.widget.TextView passwordLoginText;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback42;
    @Nullable
    private final android.view.View.OnClickListener mCallback43;


    public FragmentLoginPhoneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view once and fills a 10-element array from the include and
        // id tables above; the private constructor then casts each slot to its type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentLoginPhoneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; only field 0, the title binding, is
        // handled in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (com.calvilix.profile.fragment.CuntdownButton) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[6]
            , (android.widget.LinearLayout) bindings[9]
            , (com.calvilix.common.databinding.CommonTitleBinding) bindings[4]
            );
        // mapBindings located these views by their tags; once the views are held in fields the
        // tags are cleared.
        this.loginTitle.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.loginModeText = (android.widget.TextView) bindings[2];
        this.loginModeText.setTag(null);
        this.passwordLoginText = (android.widget.TextView) bindings[3];
        this.passwordLoginText.setTag(null);
        // Registers the title binding as a child of this one so it is rebound through this
        // binding.
        setContainedBinding(this.titleBinding);
        setRootTag(root);
        // listeners
        mCallback42 = new com.calvilix.profile.generated.callback.ClickCallback(this, 2);
        mCallback43 = new com.calvilix.profile.generated.callback.ClickCallback(this, 1);
        // Replaces the all-ones starting flags with 0x4 and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x4 is set, yet the drawable branch tests 0x6, so a full invalidation also
                // recomputes the drawable from the current checked value.
                mDirtyFlags = 0x4L;
        }
        titleBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work here or in the included title both count; the title is asked only when
            // this binding's own flags are clear.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.checked is accepted and any other id returns false; a non-Boolean passed for
        // checked fails the cast.
        if (BR.checked == variableId) {
            setChecked((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setChecked(@Nullable java.lang.Boolean Checked) {
        // The field is written before the flag is set, so executeBindings, which reads mChecked
        // after taking the flags, sees the new value.
        this.mChecked = Checked;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.checked);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((com.calvilix.common.databinding.CommonTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitle(com.calvilix.common.databinding.CommonTitleBinding Title, int fieldId) {
        // Only a whole-object change (BR._all) marks bit 0x1 and returns true; any other field id
        // returns false.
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
            // Flags are copied and cleared under the lock, so a setter call made while binding
            // runs sets a bit in the fresh mask and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean checked = mChecked;
        android.graphics.drawable.Drawable androidxDatabindingViewDataBindingSafeUnboxCheckedCheckedIntegerTrueCheckedIntegerFalseAndroidDrawableIconJcXuanzhongAndroidDrawableIconJcWeixuan = null;

        // Runs for a checked change (0x2) or a full pass (0x4). safeUnbox turns null into false,
        // so null or false picks icon_jc_weixuan and only true picks icon_jc_xuanzhong, both
        // resolved with loginTitle's context.
        if ((dirtyFlags & 0x6L) != 0) {
                    // read androidx.databinding.ViewDataBinding.safeUnbox(checked)
                    androidxDatabindingViewDataBindingSafeUnboxCheckedCheckedIntegerTrueCheckedIntegerFalseAndroidDrawableIconJcXuanzhongAndroidDrawableIconJcWeixuan = androidx.databinding.ViewDataBinding.safeUnbox(checked) ? androidx.appcompat.content.res.AppCompatResources.getDrawable(loginTitle.getContext(), R.drawable.icon_jc_xuanzhong) : androidx.appcompat.content.res.AppCompatResources.getDrawable(loginTitle.getContext(), R.drawable.icon_jc_weixuan);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.loginTitle, androidxDatabindingViewDataBindingSafeUnboxCheckedCheckedIntegerTrueCheckedIntegerFalseAndroidDrawableIconJcXuanzhongAndroidDrawableIconJcWeixuan);
        }
        // Runs only on a full pass: listeners, title text login_phone, back button shown and
        // background from color resource trans.
        if ((dirtyFlags & 0x4L) != 0) {
            this.loginModeText.setOnClickListener(mCallback43);
            this.passwordLoginText.setOnClickListener(mCallback42);
            this.titleBinding.setTitle(getRoot().getResources().getString(com.calvilix.profile.R.string.login_phone));
            this.titleBinding.setShowBack(true);
            this.titleBinding.setBackgroundColor(androidx.databinding.ViewDataBinding.getColorFromResource(getRoot(), com.calvilix.common.R.color.trans));
        }
        // The title runs its pending work after receiving the values set above, so they are
        // applied in this pass.
        executeBindingsOn(titleBinding);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId 1 comes from loginModeText and 2 from passwordLoginText; any other id does
        // nothing.
        switch(sourceId) {
            case 1: {
                ProfileRouter Router = ProfileRouter.INSTANCE;
                boolean RouterProfileOpenProtocolJavaLangObjectNull = false;
                android.content.Context PROTOCOL_AGREEMENTgetRootGetContext = getRoot().getContext();
                int PROTOCOL_AGREEMENT = 1;


                RouterProfileOpenProtocolJavaLangObjectNull = (Router != null);
                // Protocol code 1 is passed with the root view's context; the call is skipped when
                // ProfileRouter.INSTANCE is null.
                if (RouterProfileOpenProtocolJavaLangObjectNull) {


                    Router.openProtocol(PROTOCOL_AGREEMENTgetRootGetContext, PROTOCOL_AGREEMENT);
                }
                break;
            }
            case 2: {
                ProfileRouter Router = ProfileRouter.INSTANCE;
                boolean RouterProfileOpenProtocolJavaLangObjectNull = false;
                android.content.Context PROTOCOL_PRIVATEgetRootGetContext = getRoot().getContext();
                // Same flow as case 1 but with protocol code 2.
                int PROTOCOL_PRIVATE = 2;


                RouterProfileOpenProtocolJavaLangObjectNull = (Router != null);
                if (RouterProfileOpenProtocolJavaLangObjectNull) {


                    Router.openProtocol(PROTOCOL_PRIVATEgetRootGetContext, PROTOCOL_PRIVATE);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
