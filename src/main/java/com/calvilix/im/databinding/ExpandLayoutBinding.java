/*
 * Abstract binding for the expand_layout layout, holding its container FrameLayout and a nullable
 * ExpandVM view model. The static inflate and bind overloads all resolve to inflateInternal or
 * bind with R.layout.expand_layout, falling back to DataBindingUtil's default component.
 * setViewModel is left to a subclass, which observes the model and refreshes the layout from it.
 */
package com.calvilix.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvilix.im.R;
import com.calvilix.im.viewmodel.ExpandVM;

public abstract class ExpandLayoutBinding extends ViewDataBinding {
  protected ExpandLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }

  /**
   * Null until setViewModel runs; getViewModel returns it exactly as stored.
   */
  @Bindable
  protected ExpandVM mViewModel;

  @NonNull
  public final FrameLayout container;

  /**
   * Implementations must store the model in mViewModel, since getViewModel reads that field.
   */
  public abstract void setViewModel(@Nullable ExpandVM viewModel);

  @Nullable
  public ExpandVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ExpandLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ExpandLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ExpandLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ExpandLayoutBinding>inflateInternal(inflater, R.layout.expand_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ExpandLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false returns the view detached from any parent.
    return ViewDataBinding.<ExpandLayoutBinding>inflateInternal(inflater, R.layout.expand_layout, null, false, component);
  }

  public static ExpandLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ExpandLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ExpandLayoutBinding)bind(component, view, R.layout.expand_layout);
  }
}
