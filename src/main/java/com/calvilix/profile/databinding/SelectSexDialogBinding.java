package com.calvilix.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvilix.profile.R;

public abstract class SelectSexDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView confirm;

  @NonNull
  public final RadioButton female;

  @NonNull
  public final RadioButton male;

  @NonNull
  public final RadioGroup sexGroup;

  protected SelectSexDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView confirm,
      RadioButton female,
      RadioButton male,
      RadioGroup sexGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirm = confirm;
    this.female = female;
    this.male = male;
    this.sexGroup = sexGroup;
  }

  @NonNull
  public static SelectSexDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static SelectSexDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SelectSexDialogBinding>inflateInternal(inflater, R.layout.select_sex_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static SelectSexDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static SelectSexDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SelectSexDialogBinding>inflateInternal(inflater, R.layout.select_sex_dialog, null, false, component);
  }

  public static SelectSexDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @Deprecated
  public static SelectSexDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (SelectSexDialogBinding)bind(component, view, R.layout.select_sex_dialog);
  }
}
