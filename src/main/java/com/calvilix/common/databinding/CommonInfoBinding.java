/*
 * Gives typed access to the arrow and info images and the name text view of the info row layout.
 * It also declares twelve bindable properties that the layout can read: flags, texts, an icon
 * given as a resource id or a drawable, and a text colour. Each property has an abstract setter
 * that the concrete subclass implements and a getter that returns the stored field as it is.
 * Static factories inflate the layout or attach to an inflated view, passing the default binding
 * component when none is given.
 */
package com.calvilix.common.databinding;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvilix.common.R;

public abstract class CommonInfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrow;

  @NonNull
  public final ImageView info;

  /**
   * The Boolean is boxed, so a flag that was never set reads back as null rather than false.
   */
  @Bindable
  protected Boolean showDivider;

  @Bindable
  protected String title;

  @Bindable
  protected String subtitle;

  /**
   * The resource id is kept apart from the drawable in icon; the two are set independently, and
   * either can be null.
   */
  @Bindable
  protected Integer iconResId;

  @Bindable
  protected Integer textColor;

  @Bindable
  protected Boolean showSwitch;

  @Bindable
  protected String hint;

  @Bindable
  protected Drawable icon;

  @Bindable
  protected Boolean showArrow;

  @Bindable
  protected Boolean showRedDot;

  @Bindable
  protected Boolean showInfo;

  @Bindable
  protected Boolean showBadge;

  @NonNull
  public final TextView name;

  /**
   * The views arrive in the order arrow, info, name; the concrete subclass must pass them in that
   * order.
   */
  protected CommonInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView arrow, ImageView info, TextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrow = arrow;
    this.info = info;
    this.name = name;
  }

  /**
   * An implementation must store the value in the matching field, because the getter returns that
   * field and nothing else; null is accepted.
   */
  public abstract void setShowDivider(@Nullable Boolean showDivider);

  @Nullable
  public Boolean getShowDivider() {
    return showDivider;
  }

  public abstract void setShowArrow(@Nullable Boolean showArrow);

  @Nullable
  public Boolean getShowArrow() {
    return showArrow;
  }

  public abstract void setShowInfo(@Nullable Boolean showInfo);

  @Nullable
  public Boolean getShowInfo() {
    return showInfo;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return title;
  }

  public abstract void setSubtitle(@Nullable String subtitle);

  @Nullable
  public String getSubtitle() {
    return subtitle;
  }

  public abstract void setIconResId(@Nullable Integer iconResId);

  @Nullable
  public Integer getIconResId() {
    return iconResId;
  }

  public abstract void setTextColor(@Nullable Integer textColor);

  @Nullable
  public Integer getTextColor() {
    return textColor;
  }

  public abstract void setShowSwitch(@Nullable Boolean showSwitch);

  @Nullable
  public Boolean getShowSwitch() {
    return showSwitch;
  }

  public abstract void setHint(@Nullable String hint);

  @Nullable
  public String getHint() {
    return hint;
  }

  /**
   * This drawable property is separate from iconResId, and setting one leaves the other unchanged
   * here.
   */
  public abstract void setIcon(@Nullable Drawable icon);

  @Nullable
  public Drawable getIcon() {
    return icon;
  }

  public abstract void setShowBadge(@Nullable Boolean showBadge);

  @Nullable
  public Boolean getShowBadge() {
    return showBadge;
  }

  public abstract void setShowRedDot(@Nullable Boolean showRedDot);

  @Nullable
  public Boolean getShowRedDot() {
    return showRedDot;
  }

  @NonNull
  public static CommonInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent the root comes back detached, so the caller adds it to a hierarchy.
    return inflateInternal(inflater, R.layout.common_info, null, false, component);
  }

  @NonNull
  public static CommonInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters for the root even when attachToParent is false.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommonInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return inflateInternal(inflater, R.layout.common_info, parent, attachToParent, component);
  }

  public static CommonInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from the info layout, since the base bind resolves
    // the binding by that layout id.
    return (CommonInfoBinding)bind(component, view, R.layout.common_info);
  }
}
