/*
 * Implements the title bar binding by keeping one dirty bit per bindable value and pushing only
 * changed values into the views. Each setter stores its value, ORs its bit into mDirtyFlags under
 * the object lock, fires a property change and asks for a rebind. executeBindings later takes and
 * clears the bits in one locked step and updates each view whose mask matches. Bit 0x400 marks a
 * full rebind and is part of every mask. Null values fall back to resources, and the back button's
 * click handler calls onBackPressed on the root view's Activity.
 */
package com.calvilix.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvilix.common.BR;
import com.calvilix.common.R;
import com.calvilix.common.generated.callback.BackClickCallback;

/**
 * Implementing BackClickCallback.ClickListener lets this binding be handed to the
 * BackClickCallback it creates for the back button.
 */
public class CommonTitleBindingImpl extends CommonTitleBinding implements BackClickCallback.ClickListener {

    /**
     * Both are null: the layout includes no other binding layout and no view is looked up by plain
     * id, so all six slots come from mapBindings' tag lookup.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Slot 5 of the bindings array; its visibility follows showDiv.
     */
    @NonNull
    private final android.view.View mboundView5;
    /**
     * Created once in the constructor and attached to back only during a full rebind.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback17;

    /**
     * Starts with every bit set, but the constructor's invalidateAll narrows it to 0x400. The
     * setters own bits 0x1 to 0x200, one per value.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings returns six view slots with index 0 as the root layout; the private constructor
     * unpacks them.
     */
    public CommonTitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CommonTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from field order: back is 1, tvTitle 2, right 3 and rightIcon 4, with
        // 0 the root and 5 the divider. A local field count of 0 means no observable fields are
        // tracked.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.back.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.view.View) bindings[5];
        this.mboundView5.setTag(null);
        this.right.setTag(null);
        this.rightIcon.setTag(null);
        this.tvTitle.setTag(null);
        // Ties this binding to the root view so DataBindingUtil can find it from that view later.
        setRootTag(root);
        // listeners
        mCallback17 = new com.calvilix.common.generated.callback.BackClickCallback(this, 1);
        // Schedules the first full bind; without it neither the resource defaults nor the back
        // click listener would reach the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. The lone 0x400 bit is enough because every mask in
                // executeBindings includes it, so every view is updated on the next pass.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the full-rebind bit 0x400, means executeBindings still has
            // work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.rightDrawable == variableId) {
            setRightDrawable((android.graphics.drawable.Drawable) variable);
        }
        else if (BR.backDrawable == variableId) {
            setBackDrawable((android.graphics.drawable.Drawable) variable);
        }
        else if (BR.rightText == variableId) {
            setRightText((java.lang.String) variable);
        }
        else if (BR.backgroundColor == variableId) {
            setBackgroundColor((java.lang.Integer) variable);
        }
        else if (BR.showBack == variableId) {
            setShowBack((java.lang.Boolean) variable);
        }
        else if (BR.textColor == variableId) {
            setTextColor((java.lang.Integer) variable);
        }
        else if (BR.showRight == variableId) {
            setShowRight((java.lang.Boolean) variable);
        }
        else if (BR.showDiv == variableId) {
            setShowDiv((java.lang.Boolean) variable);
        }
        else if (BR.rightTextColor == variableId) {
            setRightTextColor((java.lang.Integer) variable);
        }
        else if (BR.title == variableId) {
            setTitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRightDrawable(@Nullable android.graphics.drawable.Drawable RightDrawable) {
        // The field is written outside the lock; the lock guards only mDirtyFlags, which
        // executeBindings reads and clears in its own locked step.
        this.rightDrawable = RightDrawable;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property observers first and then schedules the rebind. Repeated calls before
        // the pass just OR the same bit, so only the last value is drawn.
        notifyPropertyChanged(BR.rightDrawable);
        super.requestRebind();
    }
    @Override
    public void setBackDrawable(@Nullable android.graphics.drawable.Drawable BackDrawable) {
        // Bit 0x2, read by the back icon mask 0x402.
        this.backDrawable = BackDrawable;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.backDrawable);
        super.requestRebind();
    }
    @Override
    public void setRightText(@Nullable java.lang.String RightText) {
        // Bit 0x4, read by the right text mask 0x404.
        this.rightText = RightText;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.rightText);
        super.requestRebind();
    }
    @Override
    public void setBackgroundColor(@Nullable java.lang.Integer BackgroundColor) {
        // Bit 0x8 drives the root layout background through mask 0x408.
        this.backgroundColor = BackgroundColor;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.backgroundColor);
        super.requestRebind();
    }
    @Override
    public void setShowBack(@Nullable java.lang.Boolean ShowBack) {
        // Bit 0x10 drives the back button's visibility through mask 0x410.
        this.showBack = ShowBack;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.showBack);
        super.requestRebind();
    }
    @Override
    public void setTextColor(@Nullable java.lang.Integer TextColor) {
        // Bit 0x20 drives the title colour through mask 0x420.
        this.textColor = TextColor;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.textColor);
        super.requestRebind();
    }
    @Override
    public void setShowRight(@Nullable java.lang.Boolean ShowRight) {
        // Bit 0x40 drives the right text view's visibility through mask 0x440.
        this.showRight = ShowRight;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.showRight);
        super.requestRebind();
    }
    @Override
    public void setShowDiv(@Nullable java.lang.Boolean ShowDiv) {
        // Bit 0x80 drives the divider's visibility through mask 0x480.
        this.showDiv = ShowDiv;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.showDiv);
        super.requestRebind();
    }
    @Override
    public void setRightTextColor(@Nullable java.lang.Integer RightTextColor) {
        // Bit 0x100 drives the right text colour; its mask 0x500 is this bit plus the full-rebind
        // bit 0x400.
        this.rightTextColor = RightTextColor;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.rightTextColor);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        // Bit 0x200 drives the title text through mask 0x600. The title has no default, so a null
        // title is passed to the text view unchanged.
        this.title = Title;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the dirty bits in one locked step. A setter called during the pass then
        // sets a fresh bit and schedules another pass, so its change is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            // Reads every field once into locals. A setter that runs after these reads has already
            // set a new dirty bit, so its value is applied on the following pass.
            android.graphics.drawable.Drawable rightDrawable = this.rightDrawable;
            android.graphics.drawable.Drawable backDrawable = this.backDrawable;
            java.lang.String rightText = this.rightText;
            java.lang.Integer backgroundColor = this.backgroundColor;
            java.lang.Boolean showBack = this.showBack;
            java.lang.Integer textColor = this.textColor;
            java.lang.Boolean showRight = this.showRight;
            java.lang.Boolean showDiv = this.showDiv;
            java.lang.Integer rightTextColor = this.rightTextColor;
            java.lang.String title = this.title;

        // These computed values start at zero, false or null and matter only where their mask
        // below is set; each is used only under the same mask.
        int rightIconVISIBILITYVisibilityInt = 0;
        boolean rightDrawableJavaLangObjectNull = false;
        int backVISIBILITYVisibilityInt = 0;
        boolean showBackBoolean = false;
        boolean backDrawableJavaLangObjectNull = false;
        int TextColormTitleAndroidColorCommon_titleInt2 = 0;
        boolean rightTextNull = false;
        boolean textColorJavaLangObjectNull = false;
        boolean rightTextColorJavaLangIntegerNull = false;
        int rightVISIBILITYVisibilityInt = 0;
        java.lang.String rightTextStringConfirm = null;
        int divVISIBILITYVisibilityInt = 0;
        int backgroundColorRootLayoutAndroidColorCommon_title_bgInt1 = 0;
        boolean showRightBoolean = false;
        boolean backgroundColorJavaLangObjectNull = false;
        boolean showDivBoolean = false;
        int rightTextColorRightAndroidColorCommon_title_rightInt3 = 0;
        android.graphics.drawable.Drawable backM0AndroidAppAppCompatResourcesGetDrawableCommon_i0 = null;

        // Right icon: a null rightDrawable gives GONE and any drawable gives VISIBLE, so the icon
        // appears only once a drawable is set.
        if ((dirtyFlags & 0x401L) != 0) {

                // read rightDrawable == null
                rightDrawableJavaLangObjectNull = (rightDrawable) == (null);
                if((dirtyFlags & 0x401L) != 0) {
                    if(rightDrawableJavaLangObjectNull) {
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000L;
                    }
                }


                // read rightDrawable == null? GONE: VISIBLE
                rightIconVISIBILITYVisibilityInt = ((rightDrawableJavaLangObjectNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Back icon: a null backDrawable falls back to R.drawable.common_back, loaded through
        // AppCompatResources with back's context; otherwise the given drawable is used as it is.
        if ((dirtyFlags & 0x402L) != 0) {

                // read backDrawable == null
                backDrawableJavaLangObjectNull = (backDrawable) == (null);
                if((dirtyFlags & 0x402L) != 0) {
                    if(backDrawableJavaLangObjectNull) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }

                // read backDrawable == null? @drawable/common_back : backDrawable
                backM0AndroidAppAppCompatResourcesGetDrawableCommon_i0 = ((backDrawableJavaLangObjectNull) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(back.getContext(), R.drawable.common_back)) : (backDrawable));
        }
        // Divider: safeUnbox turns a null showDiv into false, so the divider stays GONE until
        // showDiv is set to TRUE.
        if ((dirtyFlags & 0x480L) != 0) {

                // read showDiv
                showDivBoolean = androidx.databinding.ViewDataBinding.safeUnbox(showDiv);
                if((dirtyFlags & 0x480L) != 0) {
                    if(showDivBoolean) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }


                // read showDiv? VISIBLE: GONE
                divVISIBILITYVisibilityInt = ((showDivBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Right text: a null value falls back to the R.string.confirm string from right's
        // resources. An empty string is kept, because only null is tested.
        if ((dirtyFlags & 0x404L) != 0) {

                // read rightText == null
                rightTextNull = (rightText) == (null);
                if((dirtyFlags & 0x404L) != 0) {
                    if(rightTextNull) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }

                // read rightText == null? @string/confirm : rightText
                rightTextStringConfirm = ((rightTextNull) ? (right.getResources().getString(R.string.confirm)) : (rightText));
        }
        // Background: a null value uses R.color.common_title_bg resolved against the root layout.
        // Otherwise the Integer is unboxed and used as the colour.
        if ((dirtyFlags & 0x408L) != 0) {

                // read backgroundColor == null
                backgroundColorJavaLangObjectNull = (backgroundColor) == (null);
                if((dirtyFlags & 0x408L) != 0) {
                    if(backgroundColorJavaLangObjectNull) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                // read backgroundColor == null? @color/common_title_bg : backgroundColor
                backgroundColorRootLayoutAndroidColorCommon_title_bgInt1 = ((backgroundColorJavaLangObjectNull) ? (getColorFromResource(mboundView0, R.color.common_title_bg)) : (androidx.databinding.ViewDataBinding.safeUnbox(backgroundColor)));
        }
        // Back visibility: a null showBack leaves showBackBoolean false, so showBack = null or
        // FALSE gives GONE and only TRUE gives VISIBLE.
        if ((dirtyFlags & 0x410L) != 0) {

                if (showBack != null) {
                    // read showBack
                    showBackBoolean = androidx.databinding.ViewDataBinding.safeUnbox(showBack);
                }
                if((dirtyFlags & 0x410L) != 0) {
                    if(showBackBoolean) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }


                // read !showBack? GONE: VISIBLE
                backVISIBILITYVisibilityInt = ((!showBackBoolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Title colour: a null value uses R.color.common_title resolved against tvTitle; otherwise
        // the Integer is unboxed.
        if ((dirtyFlags & 0x420L) != 0) {

                // read textColor == null
                textColorJavaLangObjectNull = (textColor) == (null);
                if((dirtyFlags & 0x420L) != 0) {
                    if(textColorJavaLangObjectNull) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }

                // read textColor == null? @color/common_title : textColor
                TextColormTitleAndroidColorCommon_titleInt2 = ((textColorJavaLangObjectNull) ? (getColorFromResource(tvTitle, R.color.common_title)) : (androidx.databinding.ViewDataBinding.safeUnbox(textColor)));
        }
        // Right text visibility: as with the divider, a null value unboxes to false, so the view
        // is hidden unless showRight is TRUE.
        if ((dirtyFlags & 0x440L) != 0) {

                // read showRight
                showRightBoolean = androidx.databinding.ViewDataBinding.safeUnbox(showRight);
                if((dirtyFlags & 0x440L) != 0) {
                    if(showRightBoolean) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }


                // read showRight? VISIBLE: GONE
                rightVISIBILITYVisibilityInt = ((showRightBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Right text colour: a null value uses R.color.common_title_right resolved against right;
        // a non-null Integer is unboxed by the conditional.
        if ((dirtyFlags & 0x500L) != 0) {

                // read rightTextColor == null
                rightTextColorJavaLangIntegerNull = (rightTextColor) == (null);
                if((dirtyFlags & 0x500L) != 0) {
                    if(rightTextColorJavaLangIntegerNull) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }

                // read rightTextColor == null? @color/common_title_right : rightTextColor
                rightTextColorRightAndroidColorCommon_title_rightInt3 = ((rightTextColorJavaLangIntegerNull) ? (getColorFromResource(right, R.color.common_title_right)) : (rightTextColor));
        }
        // batch finished
        if ((dirtyFlags & 0x402L) != 0) {

                // Applies either the caller's drawable or the common_back fallback, only when
                // backDrawable changed or on a full rebind.
                androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.back, backM0AndroidAppAppCompatResourcesGetDrawableCommon_i0);
        }
        if ((dirtyFlags & 0x410L) != 0) {

                this.back.setVisibility(backVISIBILITYVisibilityInt);
        }
        if ((dirtyFlags & 0x400L) != 0) {

                // Attached only on a full rebind, because mCallback17 never changes after
                // construction.
                this.back.setOnClickListener(mCallback17);
        }
        if ((dirtyFlags & 0x408L) != 0) {

                // The colour int is wrapped in a ColorDrawable because the background adapter
                // takes a Drawable.
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(backgroundColorRootLayoutAndroidColorCommon_title_bgInt1));
        }
        if ((dirtyFlags & 0x480L) != 0) {

                this.mboundView5.setVisibility(divVISIBILITYVisibilityInt);
        }
        if ((dirtyFlags & 0x500L) != 0) {

                this.right.setTextColor(rightTextColorRightAndroidColorCommon_title_rightInt3);
        }
        if ((dirtyFlags & 0x404L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.right, rightTextStringConfirm);
        }
        if ((dirtyFlags & 0x440L) != 0) {

                this.right.setVisibility(rightVISIBILITYVisibilityInt);
        }
        if ((dirtyFlags & 0x401L) != 0) {

                // Image and visibility share one mask, so a null drawable both clears the image
                // and hides the view.
                androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.rightIcon, rightDrawable);
                this.rightIcon.setVisibility(rightIconVISIBILITYVisibilityInt);
        }
        if ((dirtyFlags & 0x600L) != 0) {

                // Runs on bit 0x200 or on a full rebind; the raw title, null included, goes to the
                // view.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, title);
        }
        if ((dirtyFlags & 0x420L) != 0) {

                this.tvTitle.setTextColor(TextColormTitleAndroidColorCommon_titleInt2);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId and the clicked view are not read; the only callback created here uses id 1.
        android.view.View root = getRoot();
        // the back button closes the hosting activity
        if (((android.app.Activity)root.getContext()) != null) {
            ((android.app.Activity)root.getContext()).onBackPressed();
        }
    }

}
