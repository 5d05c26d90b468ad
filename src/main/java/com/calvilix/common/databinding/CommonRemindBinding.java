/*
 * Declares the binding for the common_remind layout: one public TextView, a bindable count and
 * static inflate and bind helpers. Helpers without a component argument pass DataBindingUtil's
 * default component. The forms that take one go straight to inflateInternal or bind with the
 * layout id. setCount is abstract, so storing the value and scheduling a rebind fall to the
 * subclass.
 */
package com.calvilix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvilix.common.R;

public abstract class CommonRemindBinding extends ViewDataBinding {
  @NonNull
  public final TextView remindText;

  /**
   * Holds the last value given to setCount; getCount returns it as is, including null.
   */
  @Bindable
  protected Integer mCount;

  /**
   * The TextView arrives already mapped from the layout; the constructor only stores it.
   */
  protected CommonRemindBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView chatRemind) {
    super(_bindingComponent, _root, _localFieldCount);
    this.remindText = chatRemind;
  }

  public abstract void setCount(@Nullable Integer count);

  @Nullable
  public Integer getCount() {
    return mCount;
  }

  @NonNull
  public static CommonRemindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CommonRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates common_remind with data binding; root and attachToRoot have the usual LayoutInflater
   * meaning.
   */
  @Deprecated
  @NonNull
  public static CommonRemindBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CommonRemindBinding>inflateInternal(inflater, R.layout.common_remind, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CommonRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CommonRemindBinding>inflateInternal(inflater, R.layout.common_remind, null, false, component);
  }

  public static CommonRemindBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the binding returned for this view to CommonRemindBinding, using common_remind as the
   * expected layout.
   */
  @Deprecated
  public static CommonRemindBinding bind(@NonNull View view, @Nullable Object component) {
    return (CommonRemindBinding)bind(component, view, R.layout.common_remind);
  }
}
