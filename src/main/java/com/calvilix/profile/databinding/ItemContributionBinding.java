/*
 * Declares the binding for the item_contribution layout, which keeps no view references and one
 * bindable Contribution variable. The concrete subclass implements setContribution, and
 * getContribution returns the stored value. Each static inflate and bind method resolves to
 * item_contribution, using DataBindingUtil's default component unless a component is passed in.
 */
package com.calvilix.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvilix.common.bean.Contribution;
import com.calvilix.profile.R;

public abstract class ItemContributionBinding extends ViewDataBinding {
  /**
   * Holds the value last set through setContribution; null until then.
   */
  @Bindable
  protected Contribution mContribution;

  /**
   * With no views to store, the constructor only forwards to ViewDataBinding.
   */
  protected ItemContributionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setContribution(@Nullable Contribution contribution);

  @Nullable
  public Contribution getContribution() {
    return mContribution;
  }

  @NonNull
  public static ItemContributionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemContributionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params and the view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemContributionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast relies on item_contribution producing a binding of this type.
    return (ItemContributionBinding)ViewDataBinding.<ItemContributionBinding>inflateInternal(inflater, R.layout.item_contribution, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemContributionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the layout's root gets no parent layout params.
    return (ItemContributionBinding)ViewDataBinding.<ItemContributionBinding>inflateInternal(inflater, R.layout.item_contribution, null, false, component);
  }

  public static ItemContributionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemContributionBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view from item_contribution instead of inflating a new one.
    return (ItemContributionBinding)bind(component, view, R.layout.item_contribution);
  }
}
