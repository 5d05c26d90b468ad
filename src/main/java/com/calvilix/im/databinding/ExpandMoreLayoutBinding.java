/*
 * Abstract binding for the expand_more_layout layout, exposing its invite and secondary TextViews
 * and a nullable ExpandVM view model that a subclass applies through setViewModel. The static
 * inflate and bind overloads all resolve to inflateInternal or bind with
 * R.layout.expand_more_layout. They use DataBindingUtil's default component when none is passed.
 * The inflate overloads without a root return a detached view.
 */
package com.calvilix.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvilix.im.R;
import com.calvilix.im.viewmodel.ExpandVM;

public abstract class ExpandMoreLayoutBinding extends ViewDataBinding {
  protected ExpandMoreLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView inviteView, TextView secondaryView) {
    // _localFieldCount goes straight to ViewDataBinding and must match the observed slots the
    // subclass registers.
    super(_bindingComponent, _root, _localFieldCount);
    this.inviteView = inviteView;
    this.secondaryView = secondaryView;
  }

  /**
   * Null until setViewModel runs; getViewModel returns it exactly as stored.
   */
  @Bindable
  protected ExpandVM mViewModel;

  @NonNull
  public final TextView inviteView;

  @NonNull
  public final TextView secondaryView;

  /**
   * Implementations store the model in mViewModel so getViewModel can return it.
   */
  public abstract void setViewModel(@Nullable ExpandVM viewModel);

  @Nullable
  public ExpandVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ExpandMoreLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ExpandMoreLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ExpandMoreLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ExpandMoreLayoutBinding>inflateInternal(inflater, R.layout.expand_more_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ExpandMoreLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ExpandMoreLayoutBinding>inflateInternal(inflater, R.layout.expand_more_layout, null, false, component);
  }

  public static ExpandMoreLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ExpandMoreLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only when view is the root of an expand_more_layout layout.
    return (ExpandMoreLayoutBinding)bind(component, view, R.layout.expand_more_layout);
  }
}
