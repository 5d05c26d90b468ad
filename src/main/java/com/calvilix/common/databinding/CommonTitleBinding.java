/*
 * Binds the title bar layout R.layout.common_title. It holds the layout's four child views as
 * final fields and ten bindable values: the title text, the right-side text and icon, the back
 * icon, three visibility flags and three colours. Each value has a getter here, but its setter is
 * abstract, so the concrete subclass decides how a change reaches the views. The static inflate
 * and bind methods all end in ViewDataBinding.inflateInternal or bind with this one layout id,
 * using the default binding component unless one is passed.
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

public abstract class CommonTitleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView right;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final TextView tvTitle;

  /**
   * The boxed types let null mean "not set". CommonTitleBindingImpl maps a null colour, drawable
   * or right text to a resource default and a null flag to hidden.
   */
  @Bindable
  protected String title;

  @Bindable
  protected String rightText;

  @Bindable
  protected Boolean showBack;

  @Bindable
  protected Boolean showRight;

  @Bindable
  protected Boolean showDiv;

  @Bindable
  protected Drawable backDrawable;

  @Bindable
  protected Drawable rightDrawable;

  @Bindable
  protected Integer backgroundColor;

  @Bindable
  protected Integer textColor;

  @Bindable
  protected Integer rightTextColor;

  /**
   * Receives views the subclass has already taken from its bindings array. _localFieldCount is the
   * number of observable fields the binding tracks and is passed straight to ViewDataBinding.
   */
  protected CommonTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, TextView right, ImageView rightIcon, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.right = right;
    this.rightIcon = rightIcon;
    this.tvTitle = tvTitle;
  }

  /**
   * In CommonTitleBindingImpl each setter stores the value, marks its dirty bit and schedules a
   * rebind, so views change on the next pass rather than at once.
   */
  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return title;
  }

  public abstract void setRightText(@Nullable String rightText);

  @Nullable
  public String getRightText() {
    return rightText;
  }

  public abstract void setShowBack(@Nullable Boolean showBack);

  @Nullable
  public Boolean getShowBack() {
    return showBack;
  }

  public abstract void setShowRight(@Nullable Boolean showRight);

  @Nullable
  public Boolean getShowRight() {
    return showRight;
  }

  public abstract void setShowDiv(@Nullable Boolean showDiv);

  @Nullable
  public Boolean getShowDiv() {
    return showDiv;
  }

  public abstract void setBackDrawable(@Nullable Drawable backDrawable);

  @Nullable
  public Drawable getBackDrawable() {
    return backDrawable;
  }

  public abstract void setRightDrawable(@Nullable Drawable rightDrawable);

  @Nullable
  public Drawable getRightDrawable() {
    return rightDrawable;
  }

  public abstract void setBackgroundColor(@Nullable Integer backgroundColor);

  @Nullable
  public Integer getBackgroundColor() {
    return backgroundColor;
  }

  public abstract void setTextColor(@Nullable Integer textColor);

  @Nullable
  public Integer getTextColor() {
    return textColor;
  }

  public abstract void setRightTextColor(@Nullable Integer rightTextColor);

  @Nullable
  public Integer getRightTextColor() {
    return rightTextColor;
  }

  /**
   * Passes no parent and attachToRoot false, so the returned root view is detached and the caller
   * must add it.
   */
  @NonNull
  public static CommonTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CommonTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommonTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, inflateInternal adds the inflated view to root; with false, root
    // only supplies layout params.
    return ViewDataBinding.<CommonTitleBinding>inflateInternal(inflater, R.layout.common_title, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CommonTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CommonTitleBinding>inflateInternal(inflater, R.layout.common_title, null, false, component);
  }

  /**
   * Wraps a view that is already inflated instead of inflating a new one; the cast expects the
   * view to come from common_title.
   */
  public static CommonTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonTitleBinding bind(@NonNull View view, @Nullable Object component) {
    return (CommonTitleBinding)bind(component, view, R.layout.common_title);
  }
}
