/*
 * Binds twelve nullable values onto a row made of nine mapped views: a title, a hint, a subtitle,
 * an icon, two colours and several show flags. Each setter stores its value in the inherited
 * field, sets its own dirty bit under the instance lock, notifies property observers and requests
 * a rebind. executeBindings later reads and clears the dirty bits in one locked step. It then
 * works out view values only for the dirty groups and pushes them into the views. Bit 0x1000 is
 * the full-rebind bit and is part of every group mask, so invalidateAll recomputes every view.
 */
package com.calvilix.common.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.calvilix.common.R;
import com.calvilix.common.BR;

public class CommonInfoBindingImpl extends CommonInfoBinding {

    /**
     * Both tables are null, so the nine-slot bindings array is filled without an id-to-slot table
     * and no included layouts are resolved.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIds;

    static {
        includedLayouts = null;
        viewIds = null;
    }

    @NonNull
    private final TextView titleText;
    @NonNull
    private final TextView valueText;
    @NonNull
    private final LinearLayout paddedLayout;
    @NonNull
    private final RelativeLayout relativeLayout;
    @NonNull
    private final LinearLayout rootLayout;

    /**
     * Each variable has one bit, from 0x1 to 0x800 in setter order, and 0x1000 requests a full
     * rebind. The starting value of -1 marks everything pending until the constructor's
     * invalidateAll narrows it to 0x1000.
     */
    private long dirtyFlags = -1L;

    @NonNull
    private final View lineView;
    /**
     * mapBindings walks the inflated tree and returns a nine-slot array. The private constructor
     * depends on the index of each slot.
     */
    public CommonInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includedLayouts, viewIds));
    }

    /**
     * Slot 0 is the root LinearLayout, and slots 3, 6 and 2 go to the base constructor in that
     * order. The rest go to private fields. Each tag is cleared after mapping. invalidateAll then
     * schedules a first full bind, so the views get their defaults even if no setter is ever
     * called.
     */
    private CommonInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (ImageView) bindings[6]
            , (TextView) bindings[2]
            );
        this.arrow.setTag(null);
        this.info.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.relativeLayout = (RelativeLayout) bindings[1];
        this.relativeLayout.setTag(null);
        this.titleText = (TextView) bindings[4];
        this.titleText.setTag(null);
        this.valueText = (TextView) bindings[5];
        this.valueText.setTag(null);
        this.paddedLayout = (LinearLayout) bindings[7];
        this.paddedLayout.setTag(null);
        this.lineView = (View) bindings[8];
        this.lineView.setTag(null);
        this.name.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Returns true while any bit, including the full-rebind bit, has not yet been consumed by
     * executeBindings. The read takes the same lock that the setters use to update the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Assigns the flags rather than ORing them, so any earlier per-variable bits are replaced by
     * 0x1000, which every group check in executeBindings includes.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    /**
     * Routes a generic variable id to its typed setter. A value of the wrong type throws
     * ClassCastException at the cast. An unknown id changes nothing and returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.title == variableId) {
            setTitle((String) variable);
        }
        else if (BR.hint == variableId) {
            setHint((String) variable);
        }
        else if (BR.showInfo == variableId) {
            setShowInfo((Boolean) variable);
        }
        else if (BR.showBadge == variableId) {
            setShowBadge((Boolean) variable);
        }
        else if (BR.textColor == variableId) {
            setTextColor((Integer) variable);
        }
        else if (BR.showSwitch == variableId) {
            setShowSwitch((Boolean) variable);
        }
        else if (BR.showArrow == variableId) {
            setShowArrow((Boolean) variable);
        }
        else if (BR.iconResId == variableId) {
            setIconResId((Integer) variable);
        }
        else if (BR.showRedDot == variableId) {
            setShowRedDot((Boolean) variable);
        }
        else if (BR.icon == variableId) {
            setIcon((Drawable) variable);
        }
        else if (BR.subtitle == variableId) {
            setSubtitle((String) variable);
        }
        else if (BR.showDivider == variableId) {
            setShowDivider((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x1 is checked only by the name-text step. After this setter alone, the next pass
     * rewrites just that text.
     */
    @Override
    public void setTitle(@Nullable String Name) {
        this.title = Name;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }
    /**
     * Bit 0x2; the same hint is applied to both titleText and valueText.
     */
    @Override
    public void setHint(@Nullable String HintValue) {
        this.hint = HintValue;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.hint);
        super.requestRebind();
    }
    /**
     * Bit 0x4 drives lineView: true shows it, and false or null hides it with GONE.
     */
    @Override
    public void setShowInfo(@Nullable Boolean IsShowLine) {
        this.showInfo = IsShowLine;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.showInfo);
        super.requestRebind();
    }
    /**
     * Bit 0x8; true gives rootLayout the round_rect_card_8 drawable, and false or null sets its
     * background to null.
     */
    @Override
    public void setShowBadge(@Nullable Boolean IsBackDrawable) {
        this.showBadge = IsBackDrawable;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.showBadge);
        super.requestRebind();
    }
    /**
     * Bit 0x10; the value is used as a colour int for relativeLayout's background, and null falls
     * back to the trans colour resource.
     */
    @Override
    public void setTextColor(@Nullable Integer BackColor) {
        this.textColor = BackColor;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.textColor);
        super.requestRebind();
    }
    /**
     * Bit 0x20 switches two views in opposite ways. True hides titleText and shows valueText, and
     * false or null does the reverse.
     */
    @Override
    public void setShowSwitch(@Nullable Boolean HideMargin) {
        this.showSwitch = HideMargin;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.showSwitch);
        super.requestRebind();
    }
    /**
     * Bit 0x40 sets the visibility of the inherited info view, which is hidden when the value is
     * false or null.
     */
    @Override
    public void setShowArrow(@Nullable Boolean IsShowInfo) {
        this.showArrow = IsShowInfo;
        synchronized(this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.showArrow);
        super.requestRebind();
    }
    /**
     * Bit 0x80; the value is used as the text colour int of both text views, and null uses the
     * white colour resource.
     */
    @Override
    public void setIconResId(@Nullable Integer ValueColor) {
        this.iconResId = ValueColor;
        synchronized(this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.iconResId);
        super.requestRebind();
    }
    /**
     * Bit 0x100; true hides the inherited arrow view, and false or null shows it.
     */
    @Override
    public void setShowRedDot(@Nullable Boolean IsHideArrow) {
        this.showRedDot = IsHideArrow;
        synchronized(this) {
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.showRedDot);
        super.requestRebind();
    }
    /**
     * Bit 0x200; the drawable becomes the start compound drawable of the name view, and null
     * removes it.
     */
    @Override
    public void setIcon(@Nullable Drawable Icon) {
        this.icon = Icon;
        synchronized(this) {
            dirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.icon);
        super.requestRebind();
    }
    /**
     * Bit 0x400; the same string becomes the text of both titleText and valueText.
     */
    @Override
    public void setSubtitle(@Nullable String Value) {
        this.subtitle = Value;
        synchronized(this) {
            dirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.subtitle);
        super.requestRebind();
    }
    /**
     * Bit 0x800 selects the left and right padding of paddedLayout: common_margin when true,
     * default_gap_0 otherwise.
     */
    @Override
    public void setShowDivider(@Nullable Boolean IsLinePadding) {
        this.showDivider = IsLinePadding;
        synchronized(this) {
            dirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.showDivider);
        super.requestRebind();
    }

    /**
     * No observable fields are registered by this class, so it reports that no field change needs
     * a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Works in two phases. It first computes values for each dirty group, then applies them to the
     * views, checking the same masks in both phases.
     */
    @Override
    protected void executeBindings() {
        // Copying and clearing inside one lock means each setter's bit is handled by exactly one
        // pass. A setter that runs after this point sets fresh bits and requests another rebind,
        // so its change is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The fields are read after the lock is released. A value set in between may be shown in
        // this pass and shown again in the next one.
        java.lang.String title = this.title;
        java.lang.String hint = this.hint;
        java.lang.Boolean showInfo = this.showInfo;
        java.lang.Boolean showBadge = this.showBadge;
        java.lang.Integer textColor = this.textColor;
        java.lang.Boolean showSwitch = this.showSwitch;
        java.lang.Boolean showArrow = this.showArrow;
        java.lang.Integer iconResId = this.iconResId;
        java.lang.Boolean showRedDot = this.showRedDot;
        android.graphics.drawable.Drawable icon = this.icon;
        java.lang.String subtitle = this.subtitle;
        java.lang.Boolean showDivider = this.showDivider;
        // These defaults stay in place only for groups that are not dirty. Such groups are also
        // skipped in the apply phase, so the defaults never reach a view.
        int showSwitchViewGONEViewVISIBLE = 0;
        int showInfoViewGONE = 0;
        float showDividerPadding = 0;
        boolean showSwitchBoolean = false;
        int showSwitchViewVISIBLEViewGONE = 0;
        android.graphics.drawable.Drawable rootLayoutBackground = null;
        boolean showInfoBoolean = false;
        boolean showBadgeBoolean = false;
        boolean showRedDotBoolean = false;
        int titleTextColor = 0;
        int valueTextColor = 0;
        boolean showArrowBoolean = false;
        int showArrowViewVISIBLEViewGONE = 0;
        int showRedDotViewGONEViewVISIBLE = 0;
        boolean textColorIsNull = false;
        boolean iconResIdIsNull = false;
        boolean showDividerBoolean = false;
        int textColor1 = 0;

        // Each block tests its variable's bit together with 0x1000. A null Boolean leaves the
        // primitive false. Example: showInfo null gives showInfoBoolean false, so lineView becomes
        // GONE.
        if ((dirtyFlags & 0x1004L) != 0) {

                if (showInfo != null) {
                    // read showInfo.booleanValue()
                    showInfoBoolean = showInfo.booleanValue();
                }
            if((dirtyFlags & 0x1004L) != 0) {
                if(showInfoBoolean) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
            }
                // read showInfo.booleanValue() ? View.VISIBLE : View.GONE
                showInfoViewGONE = ((showInfoBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The card drawable is loaded through rootLayout's context each time this group is
        // recomputed.
        if ((dirtyFlags & 0x1008L) != 0) {

                if (showBadge != null) {
                    // read showBadge.booleanValue()
                    showBadgeBoolean = showBadge.booleanValue();
                }
            if((dirtyFlags & 0x1008L) != 0) {
                if(showBadgeBoolean) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }


                // read showBadge.booleanValue() ? @drawable/round_rect_card_8 : null
                rootLayoutBackground = ((showBadgeBoolean) ? (AppCompatResources.getDrawable(this.rootLayout.getContext(), R.drawable.round_rect_card_8)) : (null));
        }
        // Example: textColor 0xFFFF0000 is used as it is. Null reads R.color.trans through
        // relativeLayout. Either value is wrapped as a ColorDrawable in the apply phase.
        if ((dirtyFlags & 0x1010L) != 0) {



                // read (textColor) == (null)
                textColorIsNull = (textColor) == (null);

            if((dirtyFlags & 0x1010L) != 0) {
                if(textColorIsNull) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }


                // read (textColor) == (null) ? @color/trans : textColor
                textColor1 = ((textColorIsNull) ? (ViewDataBinding.getColorFromResource(relativeLayout, R.color.trans)) : (textColor));
        }
        // Both visibilities come from one flag, so after this group is applied exactly one of
        // titleText and valueText is VISIBLE.
        if ((dirtyFlags & 0x1020L) != 0) {



                if (showSwitch != null) {
                    // read showSwitch.booleanValue()
                    showSwitchBoolean = showSwitch.booleanValue();
                }
            if((dirtyFlags & 0x1020L) != 0) {
                if(showSwitchBoolean) {
                        dirtyFlags |= 0x40100000L;
                }
                else {
                        dirtyFlags |= 0x20080000L;
                }
            }
                // read showSwitch.booleanValue() ? View.GONE : View.VISIBLE
                showSwitchViewGONEViewVISIBLE = ((showSwitchBoolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read showSwitch.booleanValue() ? View.VISIBLE : View.GONE
                showSwitchViewVISIBLEViewGONE = ((showSwitchBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x1040L) != 0) {



                if (showArrow != null) {
                    // read showArrow.booleanValue()
                    showArrowBoolean = showArrow.booleanValue();
                }
            if((dirtyFlags & 0x1040L) != 0) {
                if(showArrowBoolean) {
                        dirtyFlags |= 0x100000000L;
                }
                else {
                        dirtyFlags |= 0x80000000L;
                }
            }
                // read showArrow.booleanValue() ? View.VISIBLE : View.GONE
                showArrowViewVISIBLEViewGONE = ((showArrowBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Each fallback colour is read through its own view. When iconResId is non-null, both text
        // views get the same int.
        if ((dirtyFlags & 0x1080L) != 0) {



                // read (iconResId) == (null)
                iconResIdIsNull = (iconResId) == (null);
            if((dirtyFlags & 0x1080L) != 0) {
                if(iconResIdIsNull) {
                        dirtyFlags |= 0x50000L;
                }
                else {
                        dirtyFlags |= 0x28000L;
                }
            }
                // read (iconResId) == (null) ? @color/white : iconResId
                titleTextColor = ((iconResIdIsNull) ? (ViewDataBinding.getColorFromResource(titleText, R.color.white)) : (iconResId));
                valueTextColor = ((iconResIdIsNull) ? (ViewDataBinding.getColorFromResource(valueText, R.color.white)) : (iconResId));
        }
        if ((dirtyFlags & 0x1100L) != 0) {



                if (showRedDot != null) {
                    // read showRedDot.booleanValue()
                    showRedDotBoolean = showRedDot.booleanValue();
                }
            if((dirtyFlags & 0x1100L) != 0) {
                if(showRedDotBoolean) {
                        dirtyFlags |= 0x4000000L;
                }
                else {
                        dirtyFlags |= 0x2000000L;
                }
            }
                // read showRedDot.booleanValue() ? View.GONE : View.VISIBLE
                showRedDotViewGONEViewVISIBLE = ((showRedDotBoolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // getDimension returns pixels as a float, and the same value is used for both sides.
        // Example: true gives common_margin in pixels on the left and on the right.
        if ((dirtyFlags & 0x1800L) != 0) {



                if (showDivider != null) {
                    // read showDivider.booleanValue()
                    showDividerBoolean = showDivider.booleanValue();
                }
            if((dirtyFlags & 0x1800L) != 0) {
                if(showDividerBoolean) {
                        dirtyFlags |= 0x10000000L;
                }
                else {
                        dirtyFlags |= 0x8000000L;
                }
            }


                // read showDivider.booleanValue() ? @dimen/common_margin : @dimen/default_gap_0
                showDividerPadding = ((showDividerBoolean) ? (paddedLayout.getResources().getDimension(R.dimen.common_margin)) : (paddedLayout.getResources().getDimension(com.calvilix.lib.R.dimen.default_gap_0)));
        }
        // Each view is touched only when its group's bit or 0x1000 is set, so variables that have
        // not changed cause no view calls.
        if ((dirtyFlags & 0x1100L) != 0) {

            this.arrow.setVisibility(showRedDotViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x1040L) != 0) {

            this.info.setVisibility(showArrowViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1008L) != 0) {

            ViewBindingAdapter.setBackground(this.rootLayout, rootLayoutBackground);
        }
        if ((dirtyFlags & 0x1010L) != 0) {

            ViewBindingAdapter.setBackground(this.relativeLayout, Converters.convertColorToDrawable(textColor1));
        }
        if ((dirtyFlags & 0x1080L) != 0) {

            this.titleText.setTextColor(titleTextColor);
            this.valueText.setTextColor(valueTextColor);
        }
        // subtitle and hint both go to titleText and valueText, while showSwitch decides which of
        // the two is visible.
        if ((dirtyFlags & 0x1400L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, subtitle);
            TextViewBindingAdapter.setText(this.valueText, subtitle);
        }
        if ((dirtyFlags & 0x1002L) != 0) {

            this.titleText.setHint(hint);
            this.valueText.setHint(hint);
        }
        if ((dirtyFlags & 0x1020L) != 0) {

            this.titleText.setVisibility(showSwitchViewGONEViewVISIBLE);
            this.valueText.setVisibility(showSwitchViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1800L) != 0) {

            ViewBindingAdapter.setPaddingLeft(this.paddedLayout, showDividerPadding);
            ViewBindingAdapter.setPaddingRight(this.paddedLayout, showDividerPadding);
        }
        if ((dirtyFlags & 0x1004L) != 0) {

            this.lineView.setVisibility(showInfoViewGONE);
        }
        // Example: if only setTitle ran since the last pass, the flags are 0x1 and only this check
        // passes.
        if ((dirtyFlags & 0x1001L) != 0) {

            TextViewBindingAdapter.setText(this.name, title);
        }
        if ((dirtyFlags & 0x1200L) != 0) {

            TextViewBindingAdapter.setDrawableStart(this.name, icon);
        }
    }
}
